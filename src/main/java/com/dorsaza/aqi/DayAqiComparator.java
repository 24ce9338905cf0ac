/*
 * Sorts AirQualityRecord objects in ascending order of the daily dayAqi string; a null or
 * non-numeric value makes compare throw NumberFormatException.
 */
package com.dorsaza.aqi;

import com.dorsaza.model.AirQualityRecord;

import java.util.Comparator;

/**
 * @Description:按日内的AQI大小排名
 */
public class DayAqiComparator implements Comparator{

	@Override
	public int compare(Object o1, Object o2) {
		AirQualityRecord air1 = (AirQualityRecord) o1;
		AirQualityRecord air2 = (AirQualityRecord) o2;
		int compareValue = 0;
		int num1 = Integer.parseInt(air1.dayAqi);
		int num2 = Integer.parseInt(air2.dayAqi);
		if (num1 != num2) {
			// For example, dayAqi values 35 and 60 give -25, so the 35 record sorts first.
			compareValue = num1 - num2;
		}
		return compareValue;
	}
}
