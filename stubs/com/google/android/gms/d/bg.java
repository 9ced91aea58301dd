// Stand-in for Play Services' logger.
package com.google.android.gms.d;

import android.util.Log;

final class bg {

    /** Logs a warning. */
    static void c(String message) {
        Log.w("GAv4", message);
    }
}
