/*
 * A plain holder filled one field at a time; the numbered fields 1 to 5 run from the first
 * forecast day to the fifth. It has no behaviour, and any field the parser did not set stays null.
 */
package com.dorsaza.weather;

/**
 * Five days of forecast as WeatherParser reads them from the feed: dates, weather text,
 * temperatures ("25℃~18℃") and each half-day's icon code, an index into IconResources.iconIds
 * (99 at night: as by day).
 */
public class ResultData {
	public String date_1;
	public String date_2;
	public String date_3;
	public String date_4;
	public String date_5;
	public String weather1;
	public String weather2;
	public String weather3;
	public String weather4;
	public String weather5;
	public String info1;
	public String info2;
	public String info3;
	public String info4;
	public String info5;
	public String weatherDay1Raw;
	public String weatherNight1Raw;
	public String weatherDay2;
	public String weatherNight2;
	public String weatherDay3;
	public String weatherNight3;
	public String weatherDay4;
	public String weatherNight4;
	public String weatherDay5;
	public String weatherNight5;
	/**
	 * The icon codes are stored as text, so they must be parsed into numbers before they can be
	 * used as indexes.
	 */
	public String primaryIconCode;
	public String primaryIconSubCode;
	public String secondaryIconCode;
	public String secondaryIconSubCode;
	public String iconOneCode;
	public String iconOneSubCode;
	public String iconTwoCode;
	public String iconTwoSubCode;
	public String iconThreeCode;
	public String iconThreeSubCode;
}
