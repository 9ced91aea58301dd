/*
 * Checks the navigation drawer on the main screen. The string user_learned_drawer in the testpref
 * preferences decides whether the drawer opens by itself at start. The toolbar button toggles the
 * drawer and its content description, and the drawer's single row shows a toast. Each open or
 * close is followed by idling the main looper, because the drawer listener is told only through a
 * posted callback.
 */
package com.solratec.weatherank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void navigationButtonTogglesDrawerWhoseRowShowsToast() throws Exception {
        // With "true" stored, the drawer must start closed; the second test covers "false".
        RuntimeEnvironment.getApplication().getSharedPreferences("testpref", Context.MODE_PRIVATE).edit().putString("user_learned_drawer", "true").commit();
        MainActivity main = Start.openMain();
        View drawer = main.findViewById(R.id.fragment_navigation_drawer);
        View button = Start.navigationButton(main.findViewById(R.id.app_bar));
        assertEquals(View.GONE, drawer.getVisibility());
        // The description names the action the button will take: drawer_open while closed,
        // drawer_close while open.
        assertEquals(main.getString(R.string.drawer_open), button.getContentDescription());

        button.performClick();
        // Idling runs the posted open callback, which updates the description checked below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(main.getString(R.string.drawer_close), button.getContentDescription());
        ViewGroup list = main.findViewById(R.id.drawerList);
        // The list must hold exactly one row, whose click shows action_about_text as a toast.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Hava Durumu", ((TextView) row.findViewById(R.id.listText)).getText().toString());
        row.performClick();
        assertEquals(main.getString(R.string.action_about_text), ShadowToast.getTextOfLatestToast());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, drawer.getVisibility());
    }

    @Test
    public void drawerOpensOnStartUntilLearnedAndStoresThatItWas() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("testpref", Context.MODE_PRIVATE);
        prefs.edit().putString("user_learned_drawer", "false").commit();
        MainActivity main = Start.openMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_navigation_drawer).getVisibility());
        // Opening the drawer at first start must store "true" as a string, so the next start keeps
        // it closed.
        assertEquals("true", prefs.getString("user_learned_drawer", null));
    }
}
