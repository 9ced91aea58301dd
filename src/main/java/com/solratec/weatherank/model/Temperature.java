/*
 * Current, minimum and maximum temperature for one WeatherBundle; only the current value has a
 * getter, while the minimum and maximum can only be set.
 */
package com.solratec.weatherank.model;

public class Temperature {
	 final WeatherBundle bundle;
	 private float temp;
	 private float tempMin;
	 private float tempMax;
	 
	 public Temperature (WeatherBundle bundle){
		 this.bundle = bundle;
	 }
	public float getTemp() {
		return temp;
	}
	public void setTemp(float temp) {
		this.temp = temp;
	}
	public void setTempMin(float tempMin) {
		this.tempMin = tempMin;
	}
	public void setTempMax(float tempMax) {
		this.tempMax = tempMax;
	}
}
