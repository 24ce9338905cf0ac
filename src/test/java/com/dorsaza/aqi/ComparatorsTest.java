/*
 * Checks the two city comparators, which order cities by hourly aqi and by dayAqi, sorting
 * numerically from lowest.
 */
package com.dorsaza.aqi;

import static org.junit.Assert.assertEquals;

import com.dorsaza.model.AirQualityRecord;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ComparatorsTest {

	@Test
	public void citiesRankByHourlyOrDailyAqiAscending() {
		List<AirQualityRecord> cities = new ArrayList<AirQualityRecord>();
		String[][] values = { { "甲", "120", "30" }, { "乙", "8", "101" }, { "丙", "75", "75" }, { "丁", "75", "9" } };
		for (String[] v : values) {
			AirQualityRecord r = new AirQualityRecord();
			r.cityName = v[0];
			r.aqi = v[1];
			r.dayAqi = v[2];
			cities.add(r);
		}
		// The order is 8, 75, 75, 120. The sort is stable, so the tied 丙 and 丁 keep their order,
		// and 120 after 75 shows a numeric, not text, comparison.
		Collections.sort(cities, new AqiComparator());
		assertEquals("乙丙丁甲", names(cities));
		Collections.sort(cities, new DayAqiComparator());
		// By dayAqi the order is 9, 30, 75, 101.
		assertEquals("丁甲丙乙", names(cities));
	}

	private static String names(List<AirQualityRecord> cities) {
		StringBuilder sb = new StringBuilder();
		for (AirQualityRecord r : cities)
			sb.append(r.cityName);
		return sb.toString();
	}
}
