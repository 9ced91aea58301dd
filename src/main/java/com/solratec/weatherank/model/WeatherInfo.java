/*
 * Location and sunrise and sunset times for a weather result. Unlike the other model classes it is
 * Serializable and holds no WeatherBundle reference, so it can be serialized on its own.
 */
package com.solratec.weatherank.model;

import java.io.Serializable;

public class WeatherInfo implements Serializable{
	private String country;
	private String city;
	private float lon;
	private float lat;
	/**
	 * Kept as the long passed to setSunrise; no unit conversion happens here.
	 */
	private long sunrise;
	private long sunset;
	public long getSunrise() {
		return sunrise;
	}
	public void setLon(float lon) {
		this.lon = lon;
	}
	public void setSunrise(long sunrise) {
		this.sunrise = sunrise;
	}
	public void setCity(String city) {
		this.city = city;
		
	}
	public long getSunset() {
		return sunset;
	}
	public void setLat(float lat) {
		this.lat = lat;
	}
	public void setSunset(long sunset) {
		this.sunset = sunset;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getCity() {
		return city;
	}
}
