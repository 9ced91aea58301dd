/*
 * Application subclass that lazily builds and caches one analytics tracker per TrackerType, so
 * repeated calls for the same type return the same object.
 */
package com.solratec.weatherank;

import android.app.Application;

import com.google.android.gms.analytics.v;

import java.util.HashMap;

public class Analytics extends Application {

    private static final String PROPERTY_ID = "UA-00000000-0";

    final HashMap<TrackerType, v> mTrackers = new HashMap<>();

    /**
     * Synchronized so that two threads asking for a missing type build only one tracker. Any type
     * other than APP_TRACKER and GLOBAL_TRACKER falls to the e-commerce XML.
     */
    synchronized v getTracker(TrackerType trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            com.google.android.gms.analytics.l analytics = com.google.android.gms.analytics.l.a(this);
            v t;

            if (trackerId == TrackerType.APP_TRACKER) {
                t = analytics.a(PROPERTY_ID);
            } else if (trackerId == TrackerType.GLOBAL_TRACKER) {
                t = analytics.a(R.xml.global_tracker);
            } else {
                t = analytics.a(R.xml.ecommerce_tracker);
            }
            mTrackers.put(trackerId, t);
        }
        return mTrackers.get(trackerId);
    }
}
