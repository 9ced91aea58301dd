/*
 * Converts a weather JSON document into a WeatherBundle: coordinates, sunrise and sunset, city
 * name, the first condition entry, the main readings, wind, cloudiness and the dt timestamp. Every
 * field is required, because the JSONObject getters throw JSONException on a missing key or wrong
 * type, and the exception leaves this method. A null input string gives null rather than an empty
 * bundle.
 */
package com.solratec.weatherank;

import com.solratec.weatherank.model.WeatherBundle;
import com.solratec.weatherank.model.WeatherInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherParser {
    public static WeatherBundle parseWeather(String data) throws JSONException {

        // details, temperature, wind, clouds and visibility are used without being assigned here,
        // so the bundle must arrive with them already created; only info is set below.
        WeatherBundle bundle = new WeatherBundle();
        if (data != null) {
        JSONObject jObj = new JSONObject(data);
        WeatherInfo weatherInfo = new WeatherInfo();
        JSONObject coord = getObject("coord", jObj);

        weatherInfo.setLat(
                getFloat("lat", coord));

        weatherInfo.setLon(
                getFloat("lon", coord));

        JSONObject sys = getObject("sys", jObj);

        weatherInfo.setCountry(
                getString("country", sys));
        weatherInfo.setSunrise(
                getInt("sunrise", sys));
        weatherInfo.setSunset(
                getInt("sunset", sys));

        weatherInfo.setCity(
                getString("name", jObj));

        bundle.info = weatherInfo;

        JSONArray jArr = jObj.getJSONArray("weather");
        // Only index 0 of the weather array is read, and an empty array throws JSONException.
        JSONObject weatherObj = jArr.getJSONObject(0);

        bundle.details.setWeatherId(
                getInt("id", weatherObj));

        bundle.details.setDescription(
                getString("description", weatherObj));

        bundle.details.setMain(
                getString("main", weatherObj));

        bundle.details.setIcon(
                getString("icon", weatherObj));

        JSONObject main = getObject("main", jObj);

        bundle.details.setHumidity(
                getInt("humidity", main));

        bundle.details.setPressure(
                getInt("pressure", main));

        bundle.temperature.setTempMax(
                getFloat("temp_max", main));

        bundle.temperature.setTempMin(
                getFloat("temp_min", main));

        bundle.temperature.setTemp(
                getFloat("temp", main));

        JSONObject wind = getObject("wind", jObj);

        bundle.wind.setSpeed(
                getFloat("speed", wind));

        bundle.wind.setDeg(
                getFloat("deg", wind));

        JSONObject clouds = getObject("clouds", jObj);

        bundle.clouds.setCloudiness(
                getInt("all", clouds));

        bundle.visibility.setTime(
                jObj.getInt("dt"));
    } else {

            bundle = null;
        }
        return bundle;
    }
    private static JSONObject getObject(String tagName, JSONObject jObj) throws JSONException {
        return jObj.getJSONObject(tagName);
    }

    private static String getString(String tagName, JSONObject jObj) throws JSONException {
        return jObj.getString(tagName);
    }

    /**
     * getDouble also accepts integer JSON numbers, and the float cast keeps about seven
     * significant digits, so 39.92083 is stored only approximately.
     */
    private static float  getFloat(String tagName, JSONObject jObj) throws JSONException {
        return (float) jObj.getDouble(tagName);
    }

    /**
     * getInt also accepts numeric strings and truncates fractional numbers, for example a pressure
     * of 1013.7 becomes 1013.
     */
    private static int  getInt(String tagName, JSONObject jObj) throws JSONException {
        return jObj.getInt(tagName);
    }
}
