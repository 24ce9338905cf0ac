package com.dorsaza.airquality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import a.a.a.h;

import com.dorsaza.TestService;
import com.dorsaza.aqi.CityInfoParser;
import com.dorsaza.aqi.TextFetcher;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.model.LabelValue;
import com.dorsaza.model.NameValuePair;
import com.dorsaza.model.SoapConstants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Each SOAP method the screens use, called and parsed as their loaders do, against the service. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRoundTripTest {

	@BeforeClass
	public static void startService() {
		TestService.start();
	}

	/** Params as name, value, ...; none gives null, as the loaders without parameters send. */
	static h call(String method, String... nameValue) {
		List<NameValuePair> params = nameValue.length == 0 ? null : new ArrayList<>();
		for (int i = 0; i < nameValue.length; i += 2) {
			NameValuePair p = new NameValuePair();
			p.name = nameValue[i];
			p.value = nameValue[i + 1];
			params.add(p);
		}
		return SoapClient.callSoap("http://tempuri.org/", method, SoapConstants.SERVICE_URL, params);
	}

	@Test
	public void stationsLiveByIndicatorAndByCity() {
		List<AirQualityRecord> live = ResponseParser.parseStationList(call("GetAirStationLive"));
		List<AirQualityRecord> pm10 = ResponseParser.parseStationList(call("FindeAirAutomaticStationByZhiBiao", "zhibiaoName", "PM10"));
		assertTrue(live.size() > 14);
		assertEquals(live.size(), pm10.size());
		boolean differs = false;
		for (int i = 0; i < live.size(); i++) {
			AirQualityRecord a = live.get(i), p = pm10.get(i);
			assertEquals(a.stationId, p.stationId);
			assertTrue(a.stationOrder.matches("\\d+/\\d+") && a.qualityLevel.matches("[1-6]"));
			assertTrue(Integer.parseInt(p.aqi) <= Integer.parseInt(a.aqi));
			differs |= !p.aqi.equals(a.aqi);
		}
		assertTrue("the PM10 map shows PM10's index, not the AQI", differs);

		List<AirQualityRecord> shenyang = ResponseParser.parseStationList(call("selectAirStationByCityName", "CityName", "沈阳"));
		assertTrue(shenyang.size() > 1);
		for (AirQualityRecord r : shenyang) {
			assertEquals("沈阳", r.cityName);
			// The station list reads each pollutant as concentration,quality,IAQI,level.
			for (String v : new String[] { r.so2, r.no2, r.pm10, r.o3, r.pm25, r.co, r.o3EightHour })
				assertTrue(v, v.matches("[\\d.]+(mg|μg)/m3,[^,]+,\\d+,[1-6]"));
		}
	}

	@Test
	public void cityHistoryStatisticsAndRanking() {
		List<AirQualityRecord> day = ResponseParser.parseAirQualityList(call("CityAqiHistory", "cityName", "沈阳", "type", "1d"));
		assertEquals(24, day.size());
		// The history dial takes row i as hour i.
		for (int i = 0; i < 24; i++)
			assertEquals(i, Integer.parseInt(day.get(i).dateTime.substring(11, 13)));
		assertEquals(72, ResponseParser.parseAirQualityList(call("CityAqiHistory", "cityName", "沈阳", "type", "3d")).size());
		List<AirQualityRecord> week = ResponseParser.parseAirQualityList(call("CityAqiHistory", "cityName", "沈阳", "type", "7d"));
		assertEquals(7, week.size());
		assertTrue(week.get(0).dateTime.compareTo(week.get(6).dateTime) < 0);

		List<LabelValue> stat = ResponseParser.parseStatList(call("GetCityAQIStatic", "CityName", "沈阳", "Index", "1m"));
		assertEquals("优", stat.get(0).label);
		int days = 0;
		for (LabelValue lv : stat)
			days += Integer.parseInt(lv.value);
		assertEquals(30, days);

		List<AirQualityRecord> rank = ResponseParser.parseRecordList(call("SelectCityAqi"));
		assertEquals(14, rank.size());
		for (int i = 0; i < 14; i++) {
			assertEquals((i + 1) + "/14", rank.get(i).stationOrder);
			assertTrue(i == 0 || Integer.parseInt(rank.get(i - 1).aqi) <= Integer.parseInt(rank.get(i).aqi));
		}
	}

	@Test
	public void stationHistoryGivesYesterdayThenToday() {
		String station = ((AirQualityRecord) ResponseParser.parseStationList(call("selectAirStationByCityName", "CityName", "大连")).get(0)).stationId;
		List<AirQualityRecord> rows = ResponseParser.parseRecordList(call("GetStationHistory", "StationName", station, "Index", "PM2.5"));
		int yesterday = 0;
		for (AirQualityRecord r : rows) {
			Float.parseFloat(r.value);
			if (r.dayType.equals("Yesterday"))
				yesterday++;
			else
				assertEquals("Today", r.dayType);
		}
		assertEquals(24, yesterday);
		assertTrue(rows.size() > 24);
	}

	@Test
	public void cityInfoListsEveryCityWithItsFeeds() throws Exception {
		List<AirQualityRecord> cities = CityInfoParser.fetchCityInfo();
		assertEquals(14, cities.size());
		assertEquals("沈阳", cities.get(0).cityName);
		for (AirQualityRecord c : cities) {
			assertTrue(c.aqi.matches("\\d+") && c.dayAqi.matches("\\d+") && c.dayStationOrder.matches("\\d+/14"));
			assertTrue(TextFetcher.fetchText(c.weatherUrl).contains("forecast"));
		}
		// The city page joins baseUrl and the background name directly.
		assertNotEquals(0, TextFetcher.fetchText(SoapConstants.baseUrl + cities.get(0).backgroundUrl).length());
	}

	@Test
	public void unknownCityOrStationGivesEmptyList() {
		assertEquals(0, ResponseParser.parseStationList(call("selectAirStationByCityName", "CityName", "北京")).size());
		assertEquals(0, ResponseParser.parseAirQualityList(call("CityAqiHistory", "cityName", "北京", "type", "1d")).size());
		assertEquals(0, ResponseParser.parseStatList(call("GetCityAQIStatic", "CityName", "北京", "Index", "1m")).size());
		assertEquals(0, ResponseParser.parseRecordList(call("GetStationHistory", "StationName", "LN9999", "Index", "AQI")).size());
	}
}
