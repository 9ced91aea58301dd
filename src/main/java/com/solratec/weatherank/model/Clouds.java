/*
 * Cloudiness value for one WeatherBundle, which it keeps a reference to.
 */
package com.solratec.weatherank.model;

public class Clouds {
 final WeatherBundle bundle;
 private int cloudiness;
 public Clouds (WeatherBundle bundle){
	 this.bundle = bundle;
 }
public void setCloudiness(int cloudiness) {
	this.cloudiness = cloudiness;
}
}
