/*
 * Main weather screen: it picks a theme from preferences and builds the toolbar and navigation
 * drawer. Only when a network connection is present does it start analytics and ads, bind the
 * views and launch a WeatherFetchTask for the saved city. That task later writes into the
 * package-visible TextView and ImageView fields, which bindViews fills. Without a connection it
 * shows a dialog whose button finishes the activity, and those view fields stay null. Back presses
 * ask for exit confirmation and may show an interstitial ad.
 */
package com.solratec.weatherank;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ac;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.v;

import java.util.Random;

public class MainActivity extends android.support.v7.app.e {

    /**
     * Static, so the chosen index is shared by every instance of the activity. pickRandomMessage
     * sets it in the range 0 to 6.
     */
    private static int messageIndex;
    private AdView adView;
    private String themeChoice;
    private com.google.android.gms.ads.f interstitialAd;
    private String city;
    private static int requestCityCode = 1;
    private SharedPreferences prefs;
    TextView cityText;
    TextView temperatureText;
    TextView pressureText;
    TextView windText;
    private String[] messages;
    ImageView conditionIcon;
    TextView sunriseText;
    TextView humidityText;
    TextView sunsetText;
    TextView conditionText;
    private TextView messageText;

    /**
     * Looks up every display view once. The ids belong to activity_main_appbar, so this only works
     * after setContentView has run.
     */
    private void bindViews() {
        cityText = (TextView) findViewById(R.id.cityText);
        temperatureText = (TextView) findViewById(R.id.temp);
        humidityText = (TextView) findViewById(R.id.hum);
        pressureText = (TextView) findViewById(R.id.press);
        windText = (TextView) findViewById(R.id.windSpeed);
        conditionIcon = (ImageView) findViewById(R.id.condIcon);
        sunriseText = (TextView) findViewById(R.id.sunriseSpeed);
        sunsetText = (TextView) findViewById(R.id.sunsetSpeed);
        conditionText = (TextView) findViewById(R.id.cloudSpeed);
        messageText = (TextView) findViewById(R.id.tex_view_min_result);
    }

    /**
     * Also refreshes the prefs field, which onCreate has already set, and stores the city both in
     * the field and as the return value. The default is "Ankara,TR".
     */
    private String loadCity() {
        prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        city = prefs.getString("city_choose", "Ankara,TR");
        return city;
    }

    /**
     * A bound of 7 yields 0 to 6, so the R.array.mevl string array needs at least seven entries,
     * or the lookup in onCreate throws ArrayIndexOutOfBoundsException.
     */
    private int pickRandomMessage() {
        messageIndex = new Random().nextInt(7);
        return messageIndex;
    }

    /**
     * True only when an active network exists and reports both available and connected. A null
     * active network gives false without reaching the other two checks.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();

    }

    private void showInterstitialIfReady() {
        // The ad is only set up when the network was available at start
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.b();
        }
    }

    /**
     * Fetches APP_TRACKER from the Analytics application, so Analytics must be the declared
     * application class, or this cast throws ClassCastException.
     */
    public void setupAnalytics() {
        // Get tracker.
        v t = ((Analytics) getApplication()).getTracker(TrackerType.APP_TRACKER);
        t.c(true);
        // Set screen name.
        t.a("Anasayfa Ankara");
        // Send a hit.
        t.a(new com.google.android.gms.analytics.p().a());
    }

    /**
     * The banner and the interstitial share one request object. setupAds runs only from onCreate's
     * connected branch, so otherwise adView stays null, which the lifecycle methods check for.
     */
    public void setupAds() {
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().b(AdRequest.a).b("F490E5E6F0FCC17DA26437AB7D30D8ED").a();
        adView.a(adRequest);

        interstitialAd = new com.google.android.gms.ads.f(this);
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.a(adRequest);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city request code is handled; any other result just passes through to the
        // superclass.
        if (requestCode == requestCityCode) {
            loadCity();
        }
    }

    @Override
    public void onBackPressed() {

        // The No button has a null listener, so it only dismisses the dialog, while Yes finishes
        // the activity through ConfirmExitListener.
        new ac(this).a(R.string.text_close).b(R.string.text_close_message).a(R.string.text_close_yes, new ConfirmExitListener(this)).b(R.string.text_close_no, null).b();
        // The dialog is shown first and the interstitial check runs right after it, in the same
        // call.
        if (isNetworkAvailable()) {
            showInterstitialIfReady();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Built before super.onCreate, but used only for the no-network dialog.
        ac errorDialogBuilder = new ac(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        themeChoice = prefs.getString("list_preference", "1");
        // setTheme has to come before super.onCreate and setContentView for the theme to reach the
        // inflated layout. The value "2" selects AppTheme2, and any other value selects AppTheme.
        if (this.themeChoice.equals("2") ) {
            setTheme(R.style.AppTheme2);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_appbar);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        // The toolbar colour is set by hand only for theme 2; otherwise the toolbar keeps the
        // colour from the layout.
        if (themeChoice.equals("2") ) {
        toolbar.setBackgroundColor(getResources().getColor(R.color.primaryColor2));

        }
        a(toolbar);
        g().a(true);
        // The drawer fragment is declared in the layout, so it can be found only after
        // setContentView. setUp receives the same toolbar that was just passed to a().
        NavigationDrawerFragment drawerFragment = (NavigationDrawerFragment) f().a(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
        // The city is read before the network check, so it is set whichever branch runs.
        city = loadCity();
        messages = getResources().getStringArray(R.array.mevl);
        pickRandomMessage();
        if (isNetworkAvailable()) {

            setupAnalytics();
            setupAds();
            bindViews();
            // messageIndex was set by pickRandomMessage just above, and the leading space is part
            // of the shown text.
            messageText.setText(" " + messages[messageIndex]);
            // The city is the task's only parameter; fetchWeather reads it as params[0].
            new WeatherFetchTask(this).execute(this.city);
        } else {
            // With no connection, a fixed message is shown whose button finishes the activity via
            // AlertExitListener; no fetch is started.
            errorDialogBuilder.b("Uygulamayı kullanabilmek için internet bağlantınızın aktif olması gerekmektedir").a(true).a("Uyarı").a("Tamam", new AlertExitListener(this)).a().show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // adView is null when onCreate took the no-network branch, so each ad lifecycle call is
        // guarded.
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }


    /**
     * Has the public void(View) shape that a layout android:onClick attribute requires. It reuses
     * the whole back-press flow, including the interstitial check.
     */
    public void onExit(View v) {
        this.onBackPressed();
    }


    public void onInfo(View view) {
        Intent i = new Intent(this, SubActivity.class);
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_about) {
            // The About dialog's only button has a null listener, so it just closes the dialog.
            // The item still falls through to the superclass.
            new ac(this).a(R.string.action_about).b(R.string.action_about_text).b(R.string.action_ok, null).b();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.c();
        }
    }

    public void onSettings(View view)
    {
        Intent i = new Intent(this, SettingsActivity.class);
        startActivity(i);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Report the activity start to analytics
        com.google.android.gms.analytics.l.a((Context) this).a(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Report the activity stop to analytics
        com.google.android.gms.analytics.l.a((Context) this).c(this);
    }

}
