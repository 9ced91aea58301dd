/*
 * About screen that applies the same theme choice as MainActivity, shows a toolbar with a home
 * button, and turns one text view into a clickable link.
 */
package com.solratec.weatherank;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

public class SubActivity extends android.support.v7.app.e {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        String themeChoice = prefs.getString("list_preference", "1");
        // The theme must be set before super.onCreate. "2" selects AppTheme2, and any other or
        // missing value selects AppTheme.
        if (themeChoice.equals("2")) {
            setTheme(R.style.AppTheme2);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        if (themeChoice.equals("2") ) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.primaryColor2));

        }
        a(toolbar);
        g().c(true);
        g().b(true);
        //Add Link on Sub Activity
        TextView linkTextView = (TextView) findViewById(R.id.tv_solratec);
        // Html.fromHtml turns the anchor into a link span, and the LinkMovementMethod set below is
        // what makes that span respond to taps.
        linkTextView.setText(Html.fromHtml("<a href=https://profile.example/in/author>Autor:developer</a>"));
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // android.R.id.home is the toolbar's home button. It finishes the screen, and the item
        // still passes on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
