/*
 * Toolbar navigation click handler that finishes the SettingsActivity it was built with, as the
 * back key does.
 */
package com.solratec.weatherank;

import android.view.View;

class SettingsBackClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsBackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
