/*
 * Settings screen that inserts a toolbar above the framework's preference list, loads
 * R.xml.preferences and attaches click handlers to the rateus and allapps entries.
 */
package com.solratec.weatherank;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

public class SettingsActivity extends PreferenceActivity {

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //ADDING TOOLBAR TO ROOT VIEW ON CONTENT VIEW
        View content = findViewById(android.R.id.list);
        // Walks three parents up from the list view; the cast below throws ClassCastException if
        // that view is not a LinearLayout.
        ViewParent root = content.getParent().getParent().getParent();

        Toolbar bar;
        LinearLayout rootview = (LinearLayout) root;

        bar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.app_bar, rootview, false);
        rootview.addView(bar, 0); // insert at top
        bar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        bar.setTitle(R.string.settings_button);
        bar.setNavigationOnClickListener(new SettingsBackClickListener(this));

        addPreferencesFromResource(R.xml.preferences);
        // findPreference returns null when the key is absent from R.xml.preferences, so both keys
        // must exist there, or the listener calls throw NullPointerException.
        Preference rateUs = findPreference("rateus");
        rateUs.setOnPreferenceClickListener(new RateUsClickListener(this));

        Preference allApps = findPreference("allapps");
        allApps.setOnPreferenceClickListener(new AllAppsClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
