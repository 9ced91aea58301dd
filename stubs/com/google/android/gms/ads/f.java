// Stand-in for the ad service's interstitial: loaded once requested, used up when shown; it logs both.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class f {

    private String adUnitId;
    private boolean loaded;

    public f(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdRequest request) {
        Log.i(AdView.TAG, "interstitial request " + adUnitId + " " + request);
        // Marks the ad loaded at once, with no network and no failure, whereas the real
        // interstitial loads asynchronously and may fail.
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void b() {
        if (loaded) {
            loaded = false;
            Log.i(AdView.TAG, "interstitial shown " + adUnitId);
        }
    }
}
