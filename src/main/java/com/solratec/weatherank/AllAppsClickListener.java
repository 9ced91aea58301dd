/*
 * Opens the app store's search for the publisher's apps by starting an ACTION_VIEW intent from the
 * settings activity given to the constructor.
 */
package com.solratec.weatherank;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * "All apps" in settings, which opens the app store's list of the developer's apps.
 */
class AllAppsClickListener implements Preference.OnPreferenceClickListener {

    final SettingsActivity activity;

    AllAppsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Solratec")));
        // Returning true tells the preference that the click was handled.
        return true;
    }
}
