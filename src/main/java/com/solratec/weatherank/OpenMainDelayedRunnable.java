/*
 * SplashScreen posts this one second after start when a stored registration id exists; it starts
 * MainActivity and finishes the splash screen.
 */
package com.solratec.weatherank;

import android.content.Intent;

class OpenMainDelayedRunnable implements Runnable {

    final SplashScreen splash;

    OpenMainDelayedRunnable(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.startActivity(new Intent(splash, MainActivity.class));
        splash.finish();
    }
}
