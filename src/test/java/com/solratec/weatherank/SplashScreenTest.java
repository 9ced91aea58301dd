/*
 * Checks the splash screen: it opens MainActivity after one second, registers for messaging and
 * keeps the registration id with the app version in the SplashScreen preferences. It also covers
 * reuse of a stored id, a failed send and a device without Play Services. Tests that call
 * Start.host get the StandInServer as proxy and the Play Services package installed, and they wait
 * with Start.await while registration runs in the background.
 */
package com.solratec.weatherank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.solratec.weatherank.gcm.GcmRegistrationTask;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The id is stored under registration_id and the version it belongs to under appVersion.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("SplashScreen", Context.MODE_PRIVATE);

    private SplashScreen startSplash() {
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    /**
     * Nothing may start before the delay; once one second has passed, MainActivity must be started
     * and the splash finishing.
     */
    private void assertOpensMainAfterOneSecond(Activity splash) {
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * The stored appVersion is compared with this installed version code.
     */
    private int versionCode() throws Exception {
        return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
    }

    @Test
    public void firstStartRegistersStoresIdAndOpensMain() throws Exception {
        // The count of earlier registrations gives the index at which this start's registration
        // must appear.
        int received = Start.host().registrations.size();
        SplashScreen splash = startSplash();
        assertTrue(splash.getApplication() instanceof Analytics);
        assertOpensMainAfterOneSecond(splash);
        // Registration runs off the main thread, so the test polls until the id is stored.
        Start.await(() -> prefs.contains("registration_id"));
        String id = prefs.getString("registration_id", "");
        assertTrue(id.startsWith("YOUR_SENDER_ID-"));
        assertEquals(versionCode(), prefs.getInt("appVersion", -1));
        assertEquals(id, Start.server.registrations.get(received));
    }

    @Test
    public void storedIdCountsOnlyForItsVersion() throws Exception {
        Start.host();
        // A stored id with the current version must be reused as is.
        prefs.edit().putString("registration_id", "stored").putInt("appVersion", versionCode()).commit();
        SplashScreen splash = startSplash();
        assertEquals("stored", splash.registrationId);
        assertOpensMainAfterOneSecond(splash);

        // Any other stored version, here versionCode() + 1, makes the id count as absent:
        // registrationId is empty and a new registration replaces both the id and the version.
        prefs.edit().putInt("appVersion", versionCode() + 1).commit();
        splash = startSplash();
        assertEquals("", splash.registrationId);
        Start.await(() -> !prefs.getString("registration_id", "").equals("stored"));
        assertTrue(Start.server.registrations.contains(prefs.getString("registration_id", "")));
        assertEquals(versionCode(), prefs.getInt("appVersion", -1));
    }

    @Test
    public void failedSendStoresNoIdSoNextStartRegisters() throws Exception {
        Start.host();
        int closedPort;
        // Binding port 0 and closing the socket leaves a port with nothing listening, so the send
        // through the proxy fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("http.proxyPort", String.valueOf(closedPort));
        try {
            // execute().get() blocks until the task ends; a failed send must give a result
            // starting with "Error".
            assertTrue(((String) new GcmRegistrationTask(app, null, versionCode()).execute().get()).startsWith("Error"));
        } finally {
            Start.server.useAsProxy();
        }
        // A failed send must store no id, so the next start registers again.
        assertFalse(prefs.contains("registration_id"));
        assertEquals("", startSplash().registrationId);
        Start.await(() -> prefs.contains("registration_id"));
        assertTrue(Start.server.registrations.contains(prefs.getString("registration_id", "")));
    }

    @Test
    public void missingPlayServicesShowsDialogAndOpensNothing() {
        // host() is not called, so no Play Services package is installed and a dialog must show.
        SplashScreen splash = startSplash();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Idling two seconds, past the splash delay, shows that no activity starts at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(prefs.getString("registration_id", null));
    }
}
