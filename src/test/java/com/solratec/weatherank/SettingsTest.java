/*
 * Checks the settings screen reached from the main screen's settings handler: its toolbar, the two
 * store links and the up arrow. Also checks that a city chosen there is the one the next main
 * screen fetches. Started activities are only recorded by Robolectric, so each intent is read back
 * and, where needed, replayed into a new activity.
 */
package com.solratec.weatherank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.ViewGroup;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static SettingsActivity openSettings() throws Exception {
        MainActivity main = Start.openMain();
        // onSettings is called with a null view, so the handler must not use its argument.
        main.onSettings(null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /**
     * Calls the preference's click listener directly, as a tap would, and returns the intent it
     * started, or null when none was started.
     */
    private static Intent click(SettingsActivity settings, String key) {
        Preference preference = settings.findPreference(key);
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void settingsShowToolbarOpenTheStoreAndBackArrowFinishes() throws Exception {
        SettingsActivity settings = openSettings();
        // The list sits three parents below the root whose first child is the toolbar; a change to
        // that layout breaks this lookup.
        ViewGroup root = (ViewGroup) settings.findViewById(android.R.id.list).getParent().getParent().getParent();
        Toolbar toolbar = (Toolbar) root.getChildAt(0);
        assertEquals("Ayarlar", toolbar.getTitle().toString());

        Intent rate = click(settings, "rateus");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store URI carries the package name, com.solratec.weatherank.
        assertEquals("market://details?id=com.solratec.weatherank", rate.getDataString());
        Intent all = click(settings, "allapps");
        assertEquals(Intent.ACTION_VIEW, all.getAction());
        assertEquals("market://search?q=pub:Solratec", all.getDataString());

        Start.navigationButton(toolbar).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cityChosenInSettingsIsFetchedByNextMainScreen() throws Exception {
        ((ListPreference) openSettings().findPreference("city_choose")).setValue("Antalya,TR");
        MainActivity next = Start.openMain();
        assertEquals("Antalya", next.cityText.getText().toString());
        assertEquals("29°", next.temperatureText.getText().toString());
    }
}
