package com.dorsaza.data;

/**
 * Plain mutable holder; every field stays null until assigned.
 */
public class WeatherRecord {
	public String title;
	public String subtitle;
	public String summary;
	public String source;
	public String date;
	public String url;
}
