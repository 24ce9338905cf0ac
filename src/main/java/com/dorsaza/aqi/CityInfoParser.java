/*
 * Downloads the CityInfoIndex XML through the inherited fetchText and turns each CityInfoIndex
 * element into an AirQualityRecord with a pull parser. A record is created on the opening
 * CityInfoIndex tag, filled from child tags matched case-insensitively, and appended on the
 * closing tag, so data outside such an element is ignored. Failures before parsing propagate as
 * IOException. Parser errors are logged and end the loop early, so the method returns the records
 * completed up to that point.
 */
package com.dorsaza.aqi;

import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.model.SoapConstants;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CityInfoParser extends TextFetcher{
	private static final String fallbackUrl = null;

	public static ArrayList fetchCityInfo() throws IOException{
		String xml = fetchText(SoapConstants.SERVICE_URL + "/CityInfoIndex");// 拼接url
		/********************************************************************XML文件解析*/
		ArrayList list = new ArrayList();
		
		
		// The text is encoded as UTF-8 bytes to match the encoding passed to setInput below.
		ByteArrayInputStream input = new ByteArrayInputStream(xml.getBytes("UTF-8"));// 将字符串转换成byte

		XmlPullParser parser = Xml.newPullParser();// 初始化PULL解析器
		try {
			parser.setInput(input, "UTF-8");// 设置输入流 并指明编码方式

			// Holds the record being built. It is null between elements, which is how child tags
			// outside a CityInfoIndex element are skipped.
			AirQualityRecord model = null;
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {// 当前事件不等于文档结束时 当前事件相当于解析到文档末尾
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:// 如果当前事件为文档开始时 可以在里面初始化相关的变量

					break;

				case XmlPullParser.START_TAG:// 如果当前注释开始时
					String name = parser.getName();
					// If another CityInfoIndex opens before the current one closes, the unfinished
					// record is replaced and never added.
					if (name.equalsIgnoreCase("CityInfoIndex")) {
						model = new AirQualityRecord();
					} else if (model != null) {
						if (name.equalsIgnoreCase("BackGroundURL")) {
							// XmlPullParser 的nextText() 要求当前标签必须是开始标签
							// 否则抛出异常
							model.backgroundUrl = parser.nextText();
						} else if (name.equalsIgnoreCase("WeatherURL")) {
							// Each matched tag consumes its text with nextText, which leaves the
							// parser on that tag's END_TAG. Unmatched tags are not read, and their
							// content passes through the loop as ordinary events.
							model.weatherUrl = parser.nextText();
						} else if (name.equalsIgnoreCase("ZhanID")) {
							model.stationId = parser.nextText();
						} else if (name.equalsIgnoreCase("ZhanName")) {
							model.stationName = parser.nextText();
						} else if (name.equalsIgnoreCase("SO2")) {
							model.so2 = parser.nextText();
						} else if (name.equalsIgnoreCase("NO2")) {
							model.no2 = parser.nextText();
						} else if (name.equalsIgnoreCase("PM10")) {
							model.pm10 = parser.nextText();
						} else if (name.equalsIgnoreCase("O3")) {
							model.o3 = parser.nextText();
							Log.e("model.O3", model.o3);
						} else if (name.equalsIgnoreCase("O3_8")) {
							model.o3EightHour = parser.nextText();
							Log.e("model.O3_8", model.o3EightHour);
						} else if (name.equalsIgnoreCase("PH2_5")) {
							model.pm25 = parser.nextText();
						} else if (name.equalsIgnoreCase("CO")) {
							model.co = parser.nextText();
						} else if (name.equalsIgnoreCase("QuailtyZhiShu")) {
							model.qualityIndex = parser.nextText();
						} else if (name
								.equalsIgnoreCase("QuailtyZhuangKuang")) {
							model.qualityStatus = parser.nextText();
						} else if (name.equalsIgnoreCase("ShouYaoWRW")) {
							model.primaryPollutant = parser.nextText();
						} else if (name.equalsIgnoreCase("JingDu")) {
							// parseDouble throws NumberFormatException on empty or non-numeric
							// text. Neither catch below handles it, so it leaves the method and
							// the partial list is lost.
							model.longitude = Double.parseDouble(parser
									.nextText());
						} else if (name.equalsIgnoreCase("WeiDu")) {
							model.latitude = Double.parseDouble(parser
									.nextText());
						} else if (name.equalsIgnoreCase("CityName")) {
							model.cityName = parser.nextText();
						} else if (name
								.equalsIgnoreCase("KongQiQualityLevel")) {
							model.qualityLevel = parser.nextText();
						} else if (name.equalsIgnoreCase("StationOrder")) {
							model.stationOrder = parser.nextText();
						} else if (name.equalsIgnoreCase("Aqi")) {
							// These aqi and dayAqi strings are what AqiComparator and
							// DayAqiComparator later parse as integers.
							model.aqi = parser.nextText();
						} else if (name.equalsIgnoreCase("vel")) {
							model.windSpeed = parser.nextText();
						} else if (name.equalsIgnoreCase("date_Time")) {
							model.dateTime = parser.nextText();
						} else if (name.equalsIgnoreCase("IsIAQI")) {
							model.iaqi = parser.nextText();
						} else if (name.equalsIgnoreCase("ZHZS")) {
							model.comprehensiveIndex = parser.nextText();
						} else if (name.equalsIgnoreCase("DaySO2")) {
							model.daySo2 = parser.nextText();
						} else if (name.equalsIgnoreCase("DayNO2")) {
							model.dayNo2 = parser.nextText();
						} else if (name.equalsIgnoreCase("DayPM10")) {
							model.dayPm10 = parser.nextText();
						} else if (name.equalsIgnoreCase("DayO3")) {
							model.dayO3 = parser.nextText();
						} else if (name.equalsIgnoreCase("DayO3_8")) {
							model.dayO3EightHour = parser.nextText();
						} else if (name.equalsIgnoreCase("DayPM2_5")) {
							model.dayPm25 = parser.nextText();
						} else if (name.equalsIgnoreCase("DayCO")) {
							model.dayCo = parser.nextText();
						} else if (name
								.equalsIgnoreCase("DayQuailtyZhiShu")) {
							model.dayQualityIndex = parser.nextText();
						} else if (name
								.equalsIgnoreCase("DayQuailtyZhuangKuang")) {
							model.dayQualityStatus = parser.nextText();
						} else if (name.equalsIgnoreCase("DayShouYaoWRW")) {
							model.dayPrimaryPollutant = parser.nextText();
						} else if (name
								.equalsIgnoreCase("DayKongQiQualityLevel")) {
							model.dayQualityLevel = parser.nextText();
						} else if (name.equalsIgnoreCase("DayStationOrder")) {
							model.dayStationOrder = parser.nextText();
						} else if (name.equalsIgnoreCase("DayAqi")) {
							model.dayAqi = parser.nextText();
						} else if (name.equalsIgnoreCase("DayVel")) {
							model.dayWindSpeed = parser.nextText();
						} else if (name.equalsIgnoreCase("DayDate_Time")) {
							model.dayDateTime = parser.nextText();
						}

					}

					break;

				case XmlPullParser.END_TAG:// 如果当前注释结束时
					// At END_TAG, getName returns the closing element's name, and the model check
					// keeps a stray closing tag from adding null.
					if (parser.getName()
							.equalsIgnoreCase("CityInfoIndex")
							&& model != null) {
						list.add(model);
						model = null;

					}
					break;
				}
				eventType = parser.next();// 当前事件时下一事件 只有当前事件不等于文档结束时 上面才继续循环
			}

		} catch (XmlPullParserException e) {
			// A malformed document stops parsing here, and the list keeps only the records whose
			// closing tag was already reached.
			Log.e("XmlPullParserException", e.toString());
		} catch (IOException e) {
			Log.e("IOException", e.toString());
		}
		Log.e("list", list.size()+"");
		return list;
	}
}
