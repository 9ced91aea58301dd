// Stand-in for the analytics service's tracker: logs each hit it sends, with its screen name.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class v {

    private final String name;
    private String screenName;
    private boolean advertisingIdCollection;

    v(String name) {
        this.name = name;
    }

    public void c(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    /** Names the screen that later hits belong to. */
    public void a(String screenName) {
        this.screenName = screenName;
    }

    /** Sends a hit. */
    public void a(Map<String, String> hit) {
        Log.i(l.TAG, "hit " + hit + " screen=" + screenName + " tracker=" + name
                + " advertisingIdCollection=" + advertisingIdCollection);
    }
}
