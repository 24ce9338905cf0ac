/*
 * Checks the station data screen, QueryDataActivity, against the test service's GetStationHistory
 * answer. stationIntent rebuilds the extras the station list sends for 太原街. history() filters the
 * same answer by day, so the screen's today and yesterday lists can be compared item by item:
 * first for AQI, then for PM10 after the spinner changes. The drawn chart is inspected through
 * Robolectric's record of canvas text.
 */
package com.dorsaza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorsaza.TestService;
import com.dorsaza.chart.LineChartView;
import com.dorsaza.model.AirQualityRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QueryDataActivityTest {

	@BeforeClass
	public static void startService() {
		TestService.start();
	}

	/** What the station list's 数据查看 hands on for 太原街 (MainListActivity.onContextItemSelected). */
	static Intent stationIntent(Class<?> screen) {
		Bundle bundle = new Bundle();
		bundle.putDouble("jiudu", 123.3925);
		bundle.putDouble("weidu", 41.796);
		bundle.putString("time", "2024-05-01T10:00:00");
		bundle.putString("AQI", "75");
		bundle.putString("city_name", "太原街");
		bundle.putString("list_level", "良");
		bundle.putString("ZhanID", "LN0101");
		bundle.putInt("select", 0);
		bundle.putString("city", "沈阳");
		// Built on the application context with an explicit class, so the same extras can open
		// QueryDataActivity or TestActivity.
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
	}

	/** The service's values of one day for a pollutant, in its order. */
	static List<String> history(String pollutant, String day) {
		List<String> values = new ArrayList<>();
		// Rows keep the service's order and are kept only when dayType matches exactly, such as
		// Today or Yesterday; the value strings are collected unchanged.
		for (Object row : StationScreens.soap("GetStationHistory", "StationName", "LN0101", "Index", pollutant))
			if (((AirQualityRecord) row).dayType.equals(day))
				values.add(((AirQualityRecord) row).value);
		return values;
	}

	@Test
	public void historyChartsTodayAgainstYesterdayForTheChosenPollutant() throws Exception {
		QueryDataActivity query = Robolectric.buildActivity(QueryDataActivity.class, stationIntent(QueryDataActivity.class))
				.setup().get();
		assertEquals("太原街空气自动站", ((TextView) query.findViewById(R.id.title_text_view)).getText().toString());
		// The chart arrives after a wait; exactly one child means one chart and no leftover view.
		TestService.waitFor(() -> query.chartContainer.getChildCount() == 1);
		assertTrue(query.chartContainer.getChildAt(0) instanceof LineChartView);
		assertEquals(history("AQI", "Today"), query.todayItems);
		assertEquals(history("AQI", "Yesterday"), query.yesterdayItems);

		// Fetched before the selection, so the wait below compares against a fixed list.
		List<String> today = history("PM10", "Today");
		// Spinner position 2 is expected to select PM10.
		query.spinner.setSelection(2);
		TestService.waitFor(() -> query.todayItems.equals(today));
		assertEquals(history("PM10", "Yesterday"), query.yesterdayItems);
		// Still one child: switching pollutant replaces the chart instead of stacking a second
		// one.
		assertEquals(1, query.chartContainer.getChildCount());

		// the chart labels today's points and names both curves
		View chart = query.chartContainer.getChildAt(0);
		Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
		chart.draw(canvas);
		List<String> drawn = new ArrayList<>();
		for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++)
			drawn.add(shadowOf(canvas).getDrawnTextEvent(i).text);
		// Only today's values are required among the drawn text; yesterday's points need not be
		// labelled.
		assertTrue(drawn.containsAll(today));
		assertTrue(drawn.containsAll(Arrays.asList("今天数据", "昨天数据")));
	}
}
