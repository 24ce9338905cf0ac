/*
 * Plain holder for one station's air-quality reading, with every field a public string.
 */
package com.dorsaza.data;

public class WeatherRecord {
	public String cityName;
	public String stationName;
	public String qualityStatus;
	public String dateTime;
	public String aqi;
	public String qualityLevel;
}
