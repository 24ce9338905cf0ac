/*
 * A plain record shared by the list, map and history screens. Every reading is kept as the text
 * the service sent, so callers parse the numbers themselves, as the tests do with qualityLevel and
 * dateTime. Being Serializable lets whole lists of records travel in Intent extras.
 */
package com.dorsaza.model;

import java.io.Serializable;

/**
 * One city's or one station's air-quality reading as the service gives it: the hourly values,
 * the day* daily values, and for a station history row its day and value. A field the reply does
 * not carry stays null (0 for the coordinates).
 */
public class AirQualityRecord implements Serializable {
	public String stationId;
	public String stationName;
	public String cityName;
	/**
	 * Filled from the reply's JingDu value, and left at 0.0 when that value comes back empty.
	 */
	public double longitude;
	public double latitude;

	public String so2;
	public String no2;
	/**
	 * Comma-separated. The station list shows part 0 as the concentration and joins parts 2 and 1
	 * as the IAQI text.
	 */
	public String pm10;
	public String o3;
	public String o3EightHour;
	public String pm25;
	public String co;
	public String qualityIndex;
	public String qualityStatus;
	/**
	 * A single digit that the screens use directly as an index into their level colours and level
	 * art.
	 */
	public String qualityLevel;
	public String primaryPollutant;
	public String aqi;
	public String iaqi;
	public String windSpeed;
	/**
	 * The date and time are separated by a T, which the screens replace with a space; characters
	 * 11 and 12 hold the hour.
	 */
	public String dateTime;
	public String stationOrder;
	public String comprehensiveIndex;

	public String daySo2;
	public String dayNo2;
	public String dayPm10;
	public String dayO3;
	public String dayO3EightHour;
	public String dayPm25;
	public String dayCo;
	public String dayQualityIndex;
	public String dayQualityStatus;
	public String dayQualityLevel;
	public String dayPrimaryPollutant;
	public String dayAqi;
	public String dayWindSpeed;
	public String dayDateTime;
	public String dayStationOrder;

	public String weatherUrl;
	public String backgroundUrl;

	/** "Today" or "Yesterday" for a station history row. */
	public String dayType;
	public String value;
}
