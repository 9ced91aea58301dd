/*
 * Drives the main screen's controls under Robolectric: the back-press exit dialog, the toolbar's
 * about item, the info screen and its up arrow, and the theme preference. Dialogs are read through
 * ShadowAlertDialog, always the most recently built one. Button clicks go through click, which
 * drains the main looper so their effects can be checked.
 */
package com.solratec.weatherank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Menu;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

    private static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idling the main looper lets the work the click queued run before the caller checks the
     * dialog or the activity.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitDialogYesFinishesAndNoDoesNot() throws Exception {
        MainActivity main = Start.openMain();
        main.onBackPressed();
        assertEquals("Çıkış", shadowOf(latestDialog()).getTitle().toString());
        assertEquals("Uygulamadan çıkmak istiyor musunuz?", shadowOf(latestDialog()).getMessage().toString());
        // The negative button must dismiss the dialog and leave the activity running.
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(latestDialog().isShowing());
        assertFalse(main.isFinishing());

        // A second back press must build a new dialog, which latestDialog then returns.
        main.onBackPressed();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutMenuItemShowsAboutDialog() throws Exception {
        MainActivity main = Start.openMain();
        // The menu belongs to the Toolbar with id app_bar, so it is reached through that view and
        // not through an options menu.
        Menu menu = ((Toolbar) main.findViewById(R.id.app_bar)).getMenu();
        assertEquals(main.getString(R.string.action_about), menu.findItem(R.id.action_about).getTitle().toString());
        // performIdentifierAction runs the item's handler as a tap would.
        menu.performIdentifierAction(R.id.action_about, 0);
        assertEquals(main.getString(R.string.action_about), shadowOf(latestDialog()).getTitle().toString());
        assertEquals(main.getString(R.string.action_about_text), shadowOf(latestDialog()).getMessage().toString());
        assertEquals(main.getString(R.string.action_ok), latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void infoOpensSubActivityWhoseUpArrowFinishesIt() throws Exception {
        MainActivity main = Start.openMain();
        // onInfo is called with a null view, so the handler must not rely on its argument.
        main.onInfo(null);
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), info.getComponent().getClassName());
        // Robolectric records started activities without launching them, so the recorded intent is
        // replayed into a new SubActivity.
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, info).setup().get();
        TextView link = sub.findViewById(R.id.tv_solratec);
        // The link is tappable only with both one URLSpan in the text and LinkMovementMethod as
        // its movement method.
        assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class).length);
        assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);

        // The up arrow is the toolbar's ImageButton child, found by Start.navigationButton.
        Start.navigationButton(sub.findViewById(R.id.app_bar)).performClick();
        assertTrue(sub.isFinishing());
    }

    @Test
    public void secondThemeColoursTheToolbar() throws Exception {
        // Storing "2" under list_preference before the screen opens must switch the toolbar
        // background to primaryColor2.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("list_preference", "2").commit();
        MainActivity main = Start.openMain();
        Toolbar toolbar = main.findViewById(R.id.app_bar);
        assertEquals(main.getColor(R.color.primaryColor2), ((ColorDrawable) toolbar.getBackground()).getColor());
    }
}
