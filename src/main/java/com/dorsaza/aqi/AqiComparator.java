/*
 * Sorts AirQualityRecord objects in ascending order of their hourly aqi string, read as an
 * integer; a null or non-numeric aqi makes compare throw NumberFormatException.
 */
package com.dorsaza.aqi;

import com.dorsaza.model.AirQualityRecord;

import java.util.Comparator;

/**
 * @Description:按小时内的AQI大小排名
 */
public class AqiComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		AirQualityRecord air1 = (AirQualityRecord) o1;
		AirQualityRecord air2 = (AirQualityRecord) o2;
		int compareValue = 0;
		int num1 = Integer.parseInt(air1.aqi);
		int num2 = Integer.parseInt(air2.aqi);
		if (num1 != num2) {
			// The sign of the difference sets the order, e.g. 80 against 120 gives -40, so the 80
			// record comes first.
			compareValue = num1 - num2;
		}
		return compareValue;
	}
}
