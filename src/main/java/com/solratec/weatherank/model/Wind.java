/*
 * Wind speed and direction for one WeatherBundle; deg can be set but has no getter.
 */
package com.solratec.weatherank.model;

public class Wind {
	 final WeatherBundle bundle;
	 private float speed;
	 private float deg;
	 
	 public Wind (WeatherBundle bundle){
		 this.bundle = bundle;
	 }
	public float getSpeed() {
		return speed;
	}
	public void setSpeed(float speed) {
		this.speed = speed;
	}
	public void setDeg(float deg) {
		this.deg = deg;
	}
}
