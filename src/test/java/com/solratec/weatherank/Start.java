/*
 * Runs the app under Robolectric from its launcher activity and prints the main screen, and gives
 * the other tests their shared helpers. host() must come before any activity that uses the network
 * or Play Services, and openMain calls it first. await drives the main looper while the app's
 * background threads finish, and settled is the usual condition for it.
 */
package com.solratec.weatherank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

/**
 * Starts the app as Android would, under Robolectric, and prints what its main screen shows. It is the host's part
 * only, run by the README's start command, and the test helpers' too: the stand-in servers, Play Services on the
 * device, and waiting for the app's background work.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Created on the first host() call and kept, so its registrations can hold entries from
     * earlier tests; SplashScreenTest counts them first for that reason.
     */
    static StandInServer server;

    /** Starts the stand-in servers once, points the app's HTTP at them and puts Play Services on the device. */
    static StandInServer host() throws IOException {
        if (server == null) {
            server = new StandInServer();
        }
        // Called on every host() call, so a proxy port that a test changed is pointed back at this
        // server.
        server.useAsProxy();
        // Installed on every call, since Robolectric gives each test a fresh package manager;
        // tests that skip host() see Play Services missing.
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        return server;
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Each pass sleeps 10 ms so background threads can post, then idles the main looper to
        // deliver what they posted; after 1000 passes, about 10 s, it returns silently and the
        // caller's assertions report the failure.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether the weather is shown or a dialog is. */
    static boolean settled(MainActivity main) {
        // && binds tighter than ||, so this is true when cityText is bound and non-empty, or when
        // any dialog exists.
        return main.cityText != null && main.cityText.length() > 0 || ShadowAlertDialog.getLatestAlertDialog() != null;
    }

    /** Creates MainActivity and waits for its weather or dialog. */
    static MainActivity openMain() throws Exception {
        host();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> settled(main));
        return main;
    }

    /** The toolbar's navigation button. */
    static View navigationButton(Toolbar toolbar) {
        // Returns the first ImageButton child, or null when the toolbar has none.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void start() throws Exception {
        host();
        Application app = RuntimeEnvironment.getApplication();
        // -Dcity sets the stored city; when it is empty the stored or default choice stays.
        String city = System.getProperty("city", "");
        if (!city.isEmpty()) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("city_choose", city).commit();
        }
        // The launch intent comes from the manifest, so this starts at whatever the real launcher
        // activity is.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName() + " in " + app.getClass().getSimpleName());
        // Idling one second covers the splash delay before it starts the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = (MainActivity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        await(() -> settled(main));
        System.out.println("Registrations received by the stand-in: " + server.registrations);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog means no weather was shown, so it is printed instead of the fields.
        if (dialog != null) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
            return;
        }
        // ids and names pair up by index and must stay the same length and order.
        int[] ids = {R.id.cityText, R.id.temp, R.id.hum, R.id.press, R.id.windSpeed, R.id.cloudSpeed, R.id.sunriseSpeed, R.id.sunsetSpeed, R.id.tex_view_min_result};
        String[] names = {"City", "Temperature", "Humidity", "Pressure", "Wind", "Condition", "Sunrise", "Sunset", "Message"};
        for (int i = 0; i < ids.length; i++) {
            System.out.println(names[i] + ": " + ((TextView) main.findViewById(ids[i])).getText());
        }
        System.out.println("Icon set: " + (main.conditionIcon.getDrawable() != null));
    }
}
