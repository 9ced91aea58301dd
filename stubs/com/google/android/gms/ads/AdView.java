// Stand-in for the ad service's banner: a plain grey box that logs what it is asked to do.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    static final String TAG = "Ads";

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /** Loads a banner. */
    public void a(AdRequest request) {
        Log.i(TAG, "banner request " + request);
    }

    public void a() {
        Log.i(TAG, "banner destroyed");
    }

    public void b() {
        Log.i(TAG, "banner paused");
    }

    public void c() {
        Log.i(TAG, "banner resumed");
    }
}
