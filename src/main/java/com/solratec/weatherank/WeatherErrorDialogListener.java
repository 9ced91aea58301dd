/*
 * Button handler for WeatherFetchTask's error dialog. It reaches the MainActivity through the
 * task's activity field and finishes it.
 */
package com.solratec.weatherank;

import android.content.DialogInterface;

class WeatherErrorDialogListener implements DialogInterface.OnClickListener {

    final WeatherFetchTask fetchTask;

    WeatherErrorDialogListener(WeatherFetchTask fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fetchTask.activity.finish();
    }
}
