// Stand-in for the Play Services availability check: looks for the Play Services package on the device.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

public final class d {

    static final int SERVICE_MISSING = 1;

    /** 0 when Play Services are installed, else why not. */
    public static int a(Context context) {
        try {
            // Only the package's presence is checked, so 1 is the only failure; the real check
            // also reports an outdated or disabled install.
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }

    /** Whether the user can fix what the code tells. */
    public static boolean b(int code) {
        return code == SERVICE_MISSING;
    }

    /** A dialog telling what is wrong. */
    public static Dialog a(int code, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play Hizmetleri yüklü değil (" + code + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
