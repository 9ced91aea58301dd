package com.solratec.weatherank.model;

public class Visibility {
	 final WeatherBundle bundle;
	 private int meters;
	 public Visibility (WeatherBundle bundle){
		 this.bundle = bundle;
	 }
	public void setMeters(int meters) {
		this.meters = meters;
	}
}
