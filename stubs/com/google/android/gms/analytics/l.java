// Stand-in for the analytics service: one per application, handing out trackers and logging activity starts and stops.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class l {

    static final String TAG = "Analytics";
    private static l instance;
    private final Context context;

    private l(Context context) {
        this.context = context;
    }

    public static synchronized l a(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new l(application);
        }
        return instance;
    }

    /** A tracker for this property id. */
    public v a(String propertyId) {
        return new v(propertyId);
    }

    /** A tracker configured by this XML resource. */
    public v a(int configResId) {
        // The XML is never read; only the resource's entry name becomes the tracker's name, while
        // the real service takes the tracking id and settings from that file.
        return new v(context.getResources().getResourceEntryName(configResId));
    }

    public void a(Activity activity) {
        Log.i(TAG, "activity start " + activity.getClass().getSimpleName());
    }

    public void c(Activity activity) {
        Log.i(TAG, "activity stop " + activity.getClass().getSimpleName());
    }
}
