/*
 * Groups the parts of one weather result. Each part is built eagerly with this bundle as its
 * owner, while icon and info start null until they are assigned.
 */
package com.solratec.weatherank.model;

import android.graphics.Bitmap;

public class WeatherBundle {
	public Bitmap icon;
	public final WeatherDetails details = new WeatherDetails(this);
	public final Temperature temperature = new Temperature(this);
	public final Wind wind = new Wind(this);
	public Coord coord  = new Coord(this);
	public Sys sys = new Sys(this);
	public final Clouds clouds = new Clouds(this);
	public final Visibility visibility = new Visibility(this);
	public WeatherInfo info;

}
