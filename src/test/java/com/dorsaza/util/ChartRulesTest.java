/*
 * Checks pure helpers under Robolectric. AqiHelper.computePieAngles turns the day counts of each
 * level into whole slice angles that sum to 360, and returns null when every count is zero.
 * DateUtil steps dates back and compares them.
 */
package com.dorsaza.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartRulesTest {

	@Test
	public void pieAnglesShareTheRemainderAndSkipEmptyLevels() {
		// 360 / 7 = 51 a day, 3 left: one each, then the last one to the first slice. 29 days:
		// 12 a day, 12 left shared evenly by the two non-empty levels.
		assertArrayEquals(new int[] { 155, 205 }, AqiHelper.computePieAngles(new int[] { 3, 4 }));
		assertArrayEquals(new int[] { 52, 52, 52, 51, 51, 51, 51 },
				AqiHelper.computePieAngles(new int[] { 1, 1, 1, 1, 1, 1, 1 }));
		assertArrayEquals(new int[] { 0, 126, 0, 234 }, AqiHelper.computePieAngles(new int[] { 0, 10, 0, 19 }));
		// A single non-empty level takes the whole circle, while empty levels stay at 0 on either
		// side.
		assertArrayEquals(new int[] { 0, 360, 0 }, AqiHelper.computePieAngles(new int[] { 0, 30, 0 }));
		assertNull(AqiHelper.computePieAngles(new int[] { 0, 0, 0 }));
	}

	@Test
	public void datesStepBackAcrossMonthsYearsAndLeapDays() {
		// The result is the "MM-dd" of the date minus n days; the cases cross month and year ends.
		assertEquals("05-14", DateUtil.formatDateMinusDays(6, "2024-05-20"));
		assertEquals("04-28", DateUtil.formatDateMinusDays(5, "2024-05-03"));
		assertEquals("07-29", DateUtil.formatDateMinusDays(3, "2023-08-01"));
		assertEquals("12-27", DateUtil.formatDateMinusDays(7, "2024-01-03"));
		// February has 29 days in 2024 and 2000 but 28 in 2023 and 1900, since 1900 is divisible
		// by 100 but not by 400.
		assertEquals("02-26", DateUtil.formatDateMinusDays(5, "2024-03-02"));
		assertEquals("02-25", DateUtil.formatDateMinusDays(5, "2023-03-02"));
		assertEquals("02-25", DateUtil.formatDateMinusDays(5, "1900-03-02"));
		assertEquals("02-26", DateUtil.formatDateMinusDays(5, "2000-03-02"));
		// formatIsoDateTime's result must compare with a "yyyy-MM-dd HH:mm:ss" string; the earlier
		// time comes first, giving -1.
		assertEquals(-1, DateUtil.compareDateTimes("2013-01-01 23:00:00",
				DateUtil.formatIsoDateTime("2024-03-02T08:00:00")));
	}
}
