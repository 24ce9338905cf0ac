/*
 * Drives the province ranking screen end to end against the test service. It fetches the city
 * list, picks the city whose station order is 14/14, opens the ranking screen with that list, and
 * follows its refresh button into PaimingActivity. It then checks the update time, the fourteen
 * rows ranked by ascending AQI, where the chosen city sits and is scrolled to, and the row
 * backgrounds. Finally it checks that refreshing replaces the adapter.
 */
package com.dorsaza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorsaza.TestService;
import com.dorsaza.aqi.CityInfoParser;
import com.dorsaza.model.AirQualityRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.RealTabSpec.class })
public class PaimingActivityTest {

	@BeforeClass
	public static void startService() {
		TestService.start();
	}

	@Test
	public void provinceRankingListsCitiesAndFindsTheCurrentOne() throws Exception {
		ArrayList cities = CityInfoParser.fetchCityInfo();
		// newest starts empty, so the first dateTime always wins; later ones replace it only when
		// they compare greater as strings.
		String city = null, newest = "";
		for (Object o : cities) {
			AirQualityRecord record = (AirQualityRecord) o;
			if (record.stationOrder.equals("14/14"))
				city = record.cityName;
			if (record.dateTime.compareTo(newest) > 0)
				newest = record.dateTime;
		}
		Intent intent = new Intent().putExtra("bool", true).putExtra("city", city).putExtra("list", cities);
		SortCityAcyivity ranking = Robolectric.buildActivity(SortCityAcyivity.class, intent).setup().get();
		// The click is expected to start PaimingActivity carrying the city extra, which is read
		// back from the shadow's queue of started intents.
		ranking.findViewById(R.id.refresh_button).performClick();
		Intent open = shadowOf(ranking).getNextStartedActivity();
		assertEquals(city, open.getStringExtra("city"));
		PaimingActivity province = Robolectric.buildActivity(PaimingActivity.class, open).setup().get();
		TestService.waitFor(() -> !province.loadingDialog.isShowing());

		assertEquals("更新时间：" + newest.replace('T', ' '), SortCityAcyivityTest.text(
				province.getWindow().getDecorView(), R.id.update_time_view));
		ListView list = (ListView) province.findViewById(R.id.paiming_list_view);
		assertEquals(14, list.getCount());
		int last = 0;
		for (int i = 0; i < 14; i++) {
			Map row = (Map) list.getAdapter().getItem(i);
			// Orders read i+1 over 14, and AQI values must never decrease down the list, so the
			// 14/14 city comes last.
			assertEquals((i + 1) + "/14", row.get("sataionOrder"));
			int aqi = Integer.parseInt((String) row.get("CityAQI"));
			assertTrue(aqi >= last);
			last = aqi;
		}
		assertEquals(city, ((Map) list.getAdapter().getItem(13)).get("City"));
		// The current city (last of 14) is brought up: the list starts ten rows above it.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(3, list.getFirstVisiblePosition());
		for (int i = 0; i < list.getChildCount(); i++) {
			String name = SortCityAcyivityTest.text(list.getChildAt(i), R.id.TextView111);
			int position = list.getFirstVisiblePosition() + i;
			// Rows named 大连 or 沈阳 expect one background resource; every other row alternates
			// between two by even or odd list position.
			int background = name.equals("大连") || name.equals("沈阳") ? 2131034124
					: position % 2 == 0 ? 2131034126 : 2131034123;
			assertEquals(name, background, shadowOf(list.getChildAt(i).getBackground()).getCreatedFromResId());
		}

		ListAdapter shown = list.getAdapter();
		province.findViewById(R.id.menu_refresh).performClick();
		assertTrue(province.loadingDialog.isShowing());
		TestService.waitFor(() -> !province.loadingDialog.isShowing());
		// A different adapter object proves that the refresh rebuilt the list rather than reusing
		// it.
		assertNotSame(shown, list.getAdapter());
		assertEquals(14, list.getCount());
	}
}
