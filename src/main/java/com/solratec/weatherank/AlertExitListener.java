/*
 * Dialog button handler that closes the MainActivity it was built with, whichever button index was
 * pressed.
 */
package com.solratec.weatherank;

import android.content.DialogInterface;

class AlertExitListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    AlertExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
