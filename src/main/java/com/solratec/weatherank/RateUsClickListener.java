/*
 * Opens this app's store page by starting an ACTION_VIEW intent from the settings activity given
 * to the constructor.
 */
package com.solratec.weatherank;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * "Rate us" in settings, which opens this app's page in the app store.
 */
class RateUsClickListener implements Preference.OnPreferenceClickListener {

    final SettingsActivity activity;

    RateUsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        return true;
    }
}
