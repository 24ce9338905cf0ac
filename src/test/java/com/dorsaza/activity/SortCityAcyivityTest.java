/*
 * Tests the two-tab city ranking screen opened from a launcher page, running the real TabHost
 * through the shadows in @Config. checkTab waits for a tab's page, then checks tab state and title
 * colours and the update time. It also checks that the tab's list ranks all 14 cities by ascending
 * AQI with a known level. The test switches tabs both ways and refreshes, then taps a row and
 * passes the result back to the launcher, which must turn to that city.
 */
package com.dorsaza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dorsaza.TestService;
import com.dorsaza.model.AirQualityRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.RealTabSpec.class })
public class SortCityAcyivityTest {

	@BeforeClass
	public static void startService() {
		TestService.start();
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Checks a tab: its page shows, titles are restyled, rows are ranked by the given values. */
	private static ListView checkTab(SortCityAcyivity ranking, int tab, boolean daily) throws Exception {
		// The ViewPager leads: clicking a tab or setting the pager must bring both to the same
		// index.
		TestService.waitFor(() -> ranking.viewPager.getCurrentItem() == tab);
		TabHost tabs = (TabHost) ranking.findViewById(android.R.id.tabhost);
		assertEquals(tab, tabs.getCurrentTab());
		// There are only two tabs; the selected title gets one colour and the other tab a second.
		for (int t = 0; t < 2; t++)
			assertEquals(t == tab ? 0xFF3B89C0 : 0xFF646464,
					((TextView) tabs.getTabWidget().getChildAt(t).findViewById(android.R.id.title)).getCurrentTextColor());
		List cities = (List) ranking.getIntent().getSerializableExtra("list");
		AirQualityRecord first = (AirQualityRecord) cities.get(0);
		// Tab 1 shows the first record's daily time and tab 0 its hourly time, with T replaced by
		// a space.
		assertEquals("更新时间：" + (daily ? first.dayDateTime : first.dateTime).replace('T', ' '),
				text(ranking.getWindow().getDecorView(), R.id.update_time_view));
		// Assumes the pager's children are in tab order, so child 0 holds tab 0's list.
		ListView list = (ListView) ((ViewGroup) ranking.viewPager.getChildAt(tab)).findViewById(R.id.city_list);
		HashSet<String> names = new HashSet<String>();
		int last = 0;
		for (int i = 0; i < list.getCount(); i++) {
			Map row = (Map) list.getAdapter().getItem(i);
			assertEquals(String.valueOf(i + 1), row.get("sataionOrder"));
			int aqi = Integer.parseInt((String) row.get("CityAQI"));
			assertTrue(aqi >= last);
			last = aqi;
			names.add((String) row.get("City"));
			// A containment test on the joined level names, so 良, 轻度污染 and the rest all pass.
			assertTrue(("优良轻度污染中度污染重度污染严重污染").contains((String) row.get("sataion")));
		}
		// A set of 14 names proves that no city appears twice.
		assertEquals(14, names.size());
		View shown = list.getChildAt(0);
		// The first inflated row must show the first adapter item, so the adapter drives the
		// rendered views.
		assertEquals(((Map) list.getAdapter().getItem(0)).get("City"), text(shown, R.id.City));
		return list;
	}

	@Test
	public void rankingButtonListsCitiesAndReturnsTheTappedOne() throws Exception {
		ShenyangActivity launcher = Robolectric.setupActivity(ShenyangActivity.class);
		HistoryActivityTest.loadedPage(launcher).findViewById(R.id.button_third).performClick();
		Intent open = shadowOf(launcher).getNextStartedActivity();
		SortCityAcyivity ranking = Robolectric.buildActivity(SortCityAcyivity.class, open).setup().get();
		TabHost tabs = (TabHost) ranking.findViewById(android.R.id.tabhost);

		checkTab(ranking, 0, false);
		tabs.getTabWidget().getChildAt(1).performClick();
		checkTab(ranking, 1, true);
		ranking.viewPager.setCurrentItem(0);
		checkTab(ranking, 0, false);

		// Reload: the list comes again from the service and the tabs are rebuilt and restyled.
		ranking.findViewById(R.id.menu_refresh).performClick();
		// loadingDialog and airList are static, so they are read from the class.
		TestService.waitFor(() -> !SortCityAcyivity.loadingDialog.isShowing());
		assertEquals(14, SortCityAcyivity.airList.size());
		assertEquals(2, tabs.getTabWidget().getChildCount());
		assertEquals(View.GONE, tabs.getTabWidget().getChildAt(1).findViewById(android.R.id.icon).getVisibility());
		ListView realtime = checkTab(ranking, 0, false);

		String city = text(realtime.getChildAt(3), R.id.City);
		// Position 3 is tapped through the child at 3, so the expected city is read from that same
		// view.
		realtime.performItemClick(realtime.getChildAt(3), 3, 3);
		assertTrue(ranking.isFinishing());
		assertEquals(city, shadowOf(ranking).getResultIntent().getStringExtra("city"));
		// Hands the ranking's result code and intent to the launcher as if the ranking screen had
		// returned.
		shadowOf(launcher).receiveResult(open, shadowOf(ranking).getResultCode(), shadowOf(ranking).getResultIntent());
		ViewPager pager = (ViewPager) launcher.findViewById(R.id.pager_view);
		TestService.waitFor(() -> {
			android.support.v4.app.Fragment shown = launcher.getSupportFragmentManager()
					.findFragmentByTag("android:switcher:" + R.id.pager_view + ":" + pager.getCurrentItem());
			return shown != null && shown.getView() != null && city.equals(text(shown.getView(), R.id.city_title));
		});
	}
}
