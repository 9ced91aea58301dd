/*
 * Part of a WeatherBundle that holds nothing but the reference to its bundle.
 */
package com.solratec.weatherank.model;

public class Coord {
	 final WeatherBundle bundle;
	
	 
	 public Coord(WeatherBundle bundle){
		 this.bundle = bundle;
	 }
}
