/*
 * Startup screen that checks Google Play services, then either requests a GCM registration id or
 * reuses one stored for the current app version. In both cases it opens MainActivity after a
 * one-second delay. The stored id and its version live in a private preference file named after
 * this class. If the services check fails, no delayed launch is posted.
 */
package com.solratec.weatherank;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.b.a;
import com.solratec.weatherank.gcm.GcmRegistrationTask;

public class SplashScreen extends Activity {

    a gcm;
    String registrationId;

    /**
     * Returns an empty string both for a missing id and for an id saved under another versionCode,
     * so the caller treats either case as needing registration.
     */
    private String getStoredRegistrationId(Context context) {
        final SharedPreferences prefs = getGcmPreferences(context);
        String registrationId = prefs.getString("registration_id", "");
        if (registrationId.isEmpty()) {
            Log.i("IKE GCM", "Registration id bulunamad\ufffd.");
            return "";
        }

        // A stored registration only counts for the app version it was saved with.
        int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
        // The Integer.MIN_VALUE default above means a missing stored version does not match a
        // normal versionCode.
        int currentVersion = getAppVersion(getApplicationContext());
        if (registeredVersion != currentVersion) {
            Log.i("IKE GCM", "App version de\ufffdi\ufffdmi\ufffd.");
            return "";
        }

        return registrationId;
    }

    /**
     * A non-zero result means services are not ready. If b(resultCode) is true, a dialog with
     * request code 9000 is shown; otherwise the activity finishes. Either way false is returned,
     * and onCreate does nothing more.
     */
    private boolean checkPlayServices() {
        int resultCode = com.google.android.gms.common.d.a(this);
        if (resultCode != 0) {
            if (com.google.android.gms.common.d.b(resultCode)) {
                // bilgi dialog gösteriyoruz
                com.google.android.gms.common.d.a(resultCode, this, 9000)
                        .show();
            } else {
                Log.i("IKE GCM", "Google Play Servis Y\ufffdkleyin.");
                finish();
            }
            return false;
        }

        return true;
    }

    private SharedPreferences getGcmPreferences(Context context) {

        return getSharedPreferences(SplashScreen.class.getSimpleName(), Context.MODE_PRIVATE);

    }

    /**
     * Looks up this app's own package and turns the checked NameNotFoundException into a
     * RuntimeException, so callers need no handler.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Paket versiyonu bulunamad\ufffd: " + e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        if (checkPlayServices()) {
            gcm = a.a(getApplicationContext());
            registrationId = getStoredRegistrationId(getApplicationContext());
            // Empty means no id or a version mismatch. The registration task starts, and the main
            // screen still opens after 1000 ms without waiting for the task to finish.
            if (registrationId.isEmpty()) {
                GcmRegistrationTask task = new GcmRegistrationTask(
                        getApplicationContext(), gcm, getAppVersion(getApplicationContext()));
                task.execute();

                new Handler().postDelayed(new OpenMainRunnable(this), 1000);

            } else {

                    // Ana Ekrana Geçiş
                    new Handler().postDelayed(new OpenMainDelayedRunnable(this), 1000);

            }
        }

    }
}
