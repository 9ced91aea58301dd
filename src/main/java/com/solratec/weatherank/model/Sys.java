/*
 * Part of a WeatherBundle that holds only the reference to its bundle.
 */
package com.solratec.weatherank.model;

public class Sys {
	 final WeatherBundle bundle;
	 
	 public Sys (WeatherBundle bundle){
		 this.bundle = bundle;
	 }
}
