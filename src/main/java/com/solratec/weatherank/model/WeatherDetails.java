/*
 * Condition fields for one WeatherBundle: id, main and description text, icon name, temperature,
 * humidity and pressure, each stored exactly as its setter receives it, with no checks.
 */
package com.solratec.weatherank.model;

public class WeatherDetails {

	final WeatherBundle bundle;
	/**
	 * Has a setter but no getter, so it cannot be read back from outside.
	 */
	private int weatherId;
	private String main;
	private String description;
    /**
     * A name string, separate from the decoded Bitmap kept in WeatherBundle.icon.
     */
    private String icon;
	private float temp;
	private float humidity;
	private float pressure;
	
	public WeatherDetails (WeatherBundle bundle){
		this.bundle = bundle;
	}
	public String getDescription() {
		return description;
	}
	public void setTemp(float temp) {
		this.temp = temp;
	}
	public void setWeatherId(int weatherId) {
		this.weatherId = weatherId;
	}
	public String getIcon() {
		return icon;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setHumidity(float humidity) {
		this.humidity = humidity;
	}
	public void setMain(String main) {
		this.main = main;
	}
	public String getMain() {
		return main;
	}
	public void setPressure(float pressure) {
		this.pressure = pressure;
	}
	public float getPressure() {
		return pressure;
	}
	public float getTemp() {
		return temp;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public float getHumidity() {
		return humidity;
	}
	
}
