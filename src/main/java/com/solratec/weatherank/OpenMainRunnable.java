/*
 * SplashScreen posts this when a registration has to be requested. It builds the intent from the
 * application context, opens MainActivity, then finishes the splash screen.
 */
package com.solratec.weatherank;

import android.content.Intent;

class OpenMainRunnable implements Runnable {

    final SplashScreen splash;

    OpenMainRunnable(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.startActivity(new Intent(splash.getApplicationContext(), MainActivity.class));
        splash.finish();
    }
}
