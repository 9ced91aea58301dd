/*
 * Holds a meters value and a time value for one WeatherBundle.
 */
package com.solratec.weatherank.model;

public class Visibility {
	 final WeatherBundle bundle;
	 private int meters;
	 private int time;
	 public Visibility (WeatherBundle bundle){
		 this.bundle = bundle;
	 }
	public void setMeters(int meters) {
		this.meters = meters;
	}
	public void setTime(int time) {
		this.time = time;
	}
}
