/*
 * Background task that downloads the current weather for one city, parses it into a WeatherBundle
 * and fetches its condition icon, then fills MainActivity's views on the UI thread. A null bundle,
 * from a null download or a JSONException, makes it show an error dialog whose button finishes the
 * activity.
 */
package com.solratec.weatherank;

import android.os.AsyncTask;
import android.support.v7.app.ab;
import android.support.v7.app.ac;

import com.solratec.weatherank.model.WeatherBundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;

class WeatherFetchTask extends AsyncTask<String, Void, WeatherBundle> {

    final MainActivity activity;
    ab dialog;
    private ac dialogBuilder;

    WeatherFetchTask( MainActivity activity) {
        this.activity = activity;
        // The builder is created with the activity context when the task is constructed, and only
        // showWeather uses it.
        dialogBuilder = new ac(activity);

    }

    @Override
    protected WeatherBundle doInBackground(String... params) {
        return fetchWeather(params);
    }

    protected WeatherBundle fetchWeather(String... params) {

        WeatherBundle weather;

        // A null result from the fetcher is passed on to parseWeather, which returns null for it.
        String data = (new WeatherFetcher()).fetchWeather(params[0]);

        try {
            weather = WeatherParser.parseWeather(data);

            if (weather != null) {
                // The icon comes from a second WeatherFetcher, using the icon code parsed from the
                // first entry of the weather array.
                weather.icon = (new WeatherFetcher()).fetchIcon(weather.details.getIcon());
            }



        } catch (JSONException e) {
            e.printStackTrace();
            weather = null;
        }

        return weather;
    }

    @Override
    protected void onPostExecute(WeatherBundle result) {

        showWeather(result);
    }

    protected void showWeather(WeatherBundle result) {
        if(result != null) {
            super.onPostExecute(result);

            activity.cityText.setText(result.info.getCity());
            // The cast truncates toward zero, for example 21.8 shows as 21° and -0.5 as 0°.
            activity.temperatureText.setText((int) result.temperature.getTemp() + "\u00B0");
            activity.humidityText.setText("% " + result.details.getHumidity());
            activity.pressureText.setText(" " + result.details.getPressure() + " hPa");
            // Multiplying by 3.6 turns metres per second into km/h before truncating, for example
            // 5.5 gives 19.8, shown as 19 km/h.
            activity.windText.setText(" " + (int) (result.wind.getSpeed() * 3.6) + " km/h");
            activity.conditionText.setText(" " + result.details.getMain());
            // The 1000L factor converts the seconds to milliseconds in long arithmetic, and the
            // time is formatted in the device time zone.
            activity.sunriseText.setText(" " + new SimpleDateFormat("HH:mm").format(new Date(result.info.getSunrise() * 1000L)));
            activity.sunsetText.setText(" " + new SimpleDateFormat("HH:mm").format(new Date(result.info.getSunset() * 1000L)));
            activity.conditionIcon.setImageBitmap(result.icon);
        } else {
            dialog = dialogBuilder.b("Veri sağlayıcıda problem var,Sorun bende değil,Lütfen tekrar deneyin").a(true).a("Hata").a("Tamam", new WeatherErrorDialogListener(this)).a();
            dialog.show();
        }
    }
}
