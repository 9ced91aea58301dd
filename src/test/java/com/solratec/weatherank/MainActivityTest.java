/*
 * Checks the weather screen end to end against the StandInServer: the values shown for two cities,
 * the error dialog for an unknown city or an incomplete reply, the offline dialog, and
 * WeatherParser and WeatherFetcher on their own. serving briefly points http.proxyPort at a local
 * HttpServer with a fixed reply and restores the StandInServer afterwards. Dialog tests end with
 * assertDialogButtonFinishes, which presses the positive button and expects the activity to
 * finish.
 */
package com.solratec.weatherank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The city is stored under city_choose before Start.openMain builds the activity.
     */
    private MainActivity openMainFor(String city) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("city_choose", city).commit();
        return Start.openMain();
    }

    /**
     * Turns epoch seconds into HH:mm in the default time zone with a leading space, the way
     * sunrise and sunset are shown; 1781578800 becomes a Date at 1781578800000 ms.
     */
    private static String hhmm(long seconds) {
        return " " + new SimpleDateFormat("HH:mm").format(new Date(seconds * 1000L));
    }

    @Test
    public void twoCitiesShowTheirOwnWeather() throws Exception {
        // With no city_choose stored, the screen is expected to show Ankara's values.
        MainActivity ankara = Start.openMain();
        assertEquals("Ankara", ankara.cityText.getText().toString());
        assertEquals("21°", ankara.temperatureText.getText().toString());
        assertEquals("% 35.0", ankara.humidityText.getText().toString());
        assertEquals(" 1015.0 hPa", ankara.pressureText.getText().toString());
        assertEquals(" 12 km/h", ankara.windText.getText().toString());
        assertEquals(" Clear", ankara.conditionText.getText().toString());
        assertEquals(hhmm(1781578800), ankara.sunriseText.getText().toString());
        assertEquals(hhmm(1781633400), ankara.sunsetText.getText().toString());
        assertNotNull(ankara.conditionIcon.getDrawable());

        MainActivity izmir = openMainFor("Izmir,TR");
        assertEquals("Izmir", izmir.cityText.getText().toString());
        assertEquals("25°", izmir.temperatureText.getText().toString());
        assertEquals(" Rain", izmir.conditionText.getText().toString());
    }

    /**
     * Matches only the start of the message, presses the positive button, and idles so the click's
     * queued work runs before isFinishing is checked.
     */
    private static void assertDialogButtonFinishes(String message, MainActivity main) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith(message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /** Answers every request with body while check runs. */
    private static void serving(String body, ThrowingRunnable check) throws Throwable {
        // Port 0 lets the system pick a free loopback port; a backlog of 0 means the default.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path gets the same body with status 200 and its exact byte length.
        failing.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        failing.start();
        // Changing http.proxyPort sends the app's proxied HTTP here; the finally block points it
        // back at the StandInServer even when check throws, so later tests are unaffected.
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
        try {
            check.run();
        } finally {
            failing.stop(0);
            Start.server.useAsProxy();
        }
    }

    @Test
    public void unknownCityOrAnswerLackingAKeyShowsErrorDialogWhoseButtonFinishes() throws Throwable {
        MainActivity main = openMainFor("Atlantis");
        // An unknown city must leave cityText empty and show the provider dialog.
        assertEquals("", main.cityText.getText().toString());
        assertDialogButtonFinishes("Veri sağlayıcıda problem var", main);

        // A reply that has name and cod but lacks the other keys must end in the same dialog.
        serving("{\"name\":\"Ankara\",\"cod\":200}", () -> {
            // The activity is built directly because Start.openMain calls host(), which would
            // point the proxy back at the StandInServer.
            MainActivity lacking = Robolectric.buildActivity(MainActivity.class).setup().get();
            Start.await(() -> Start.settled(lacking));
            assertDialogButtonFinishes("Veri sağlayıcıda problem var", lacking);
        });
    }

    @Test
    public void offlineShowsDialogAndFetchesNothing() throws Exception {
        // With no active network, cityText must stay null; settled still ends the wait because a
        // dialog is shown.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = Start.openMain();
        assertNull(main.cityText);
        assertDialogButtonFinishes("Uygulamayı kullanabilmek için", main);
    }

    @Test
    public void parserGivesNullForNoDataAndThrowsOnMissingKey() throws Exception {
        // No data gives null, while JSON lacking an expected key throws JSONException.
        assertNull(WeatherParser.parseWeather(null));
        assertThrows(JSONException.class, () -> WeatherParser.parseWeather("{\"coord\":{\"lat\":1}}"));
    }

    @Test
    public void fetcherRejectsResponseMentioningError() throws Throwable {
        // host() sets up the proxy, since no activity is opened here.
        Start.host();
        assertNotNull(new WeatherFetcher().fetchWeather("Ankara,TR"));
        // A 200 reply whose body contains "Error" must make fetchWeather return null.
        serving("{\"message\":\"Error: invalid API key\"}", () -> assertNull(new WeatherFetcher().fetchWeather("Ankara,TR")));
    }
}
