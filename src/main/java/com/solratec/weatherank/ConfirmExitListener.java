/*
 * Click handler for the exit-confirmation dialog's positive button. MainActivity.onBackPressed
 * wires it up, and a click finishes that activity.
 */
package com.solratec.weatherank;

import android.content.DialogInterface;

class ConfirmExitListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ConfirmExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
