/*
 * Robolectric tests of the history screen's three tabs for 沈阳, with the RealTabHost shadows
 * installed through @Config. Each test builds HistoryActivity and taps a tab. It then waits until
 * that tab's pager fragment is visible with a chart added, and checks the tab text colours. Last,
 * it inspects the fragment's data and the texts or arcs its chart draws on a shadow canvas. The
 * service starts once per class, and an @After hook waits for the hourly icon loader so that its
 * posts finish inside the test that caused them.
 */
package com.dorsaza.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.dorsaza.R;
import com.dorsaza.TestService;
import com.dorsaza.activity.HistoryActivity;
import com.dorsaza.activity.HistoryActivityTest;
import com.dorsaza.activity.RealTabHost;
import com.dorsaza.chart.AqiLegendView;
import com.dorsaza.chart.BarChartView;
import com.dorsaza.chart.MultiTrendChartView;
import com.dorsaza.chart.PieChart;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.model.LabelValue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.RealTabSpec.class })
public class HistoryTabsTest {
	private HistoryActivity history;

	@BeforeClass
	public static void startService() {
		TestService.start();
	}

	/** Opens the history screen of 沈阳, taps tab i and returns its page once its chart is in. */
	private Fragment openTab(int i, int chartContainer) throws Exception {
		Intent intent = new Intent().putExtra("cityname", "沈阳").putExtra("value", "60").putExtra("desc", "良");
		history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
		TabHost tabs = (TabHost) history.findViewById(android.R.id.tabhost);
		tabs.getTabWidget().getChildAt(i).performClick();
		// FragmentPagerAdapter tags its pages "android:switcher:" + pager id + ":" + position, so
		// this finds the page for tab i.
		String tag = "android:switcher:" + R.id.pager + ":" + i;
		// Pages and charts arrive asynchronously; the page counts as ready only when it is visible
		// and its chart container has a child.
		TestService.waitFor(() -> {
			Fragment page = history.getSupportFragmentManager().findFragmentByTag(tag);
			return page != null && page.getView() != null && page.isVisible()
					&& ((ViewGroup) page.getView().findViewById(chartContainer)).getChildCount() > 0;
		});
		assertEquals(i, tabs.getCurrentTab());
		// Only the selected tab's label has the highlight colour, and the other two stay black.
		for (int t = 0; t < 3; t++)
			assertEquals(t == i ? 0xFF3B89C0 : 0xFF000000, ((android.widget.TextView) tabs.getTabWidget()
					.getChildAt(t).findViewById(R.id.tab_text)).getCurrentTextColor());
		return history.getSupportFragmentManager().findFragmentByTag(tag);
	}

	private static View chartIn(Fragment page, int container) {
		return ((ViewGroup) page.getView().findViewById(container)).getChildAt(0);
	}

	/** The hourly loader posts icons for about 6 s; let it finish inside this test. */
	@After
	public void finishHourIcons() throws Exception {
		// Uses the activity the finished test opened, so every test must call openTab first.
		TestService.waitFor(() -> ((ViewGroup) history.findViewById(R.id.morning)).getChildCount()
				+ ((ViewGroup) history.findViewById(R.id.afternoon)).getChildCount() == 49);
	}

	@Test
	public void seventyTwoHourTabDrawsTheTrend() throws Exception {
		ThreeDayHistoryFragment page = (ThreeDayHistoryFragment) openTab(0, R.id.fragment_week_history);
		// The 72-hour tab holds one record per hour.
		assertEquals(72, page.records.size());
		assertTrue(chartIn(page, R.id.fragment_week_history) instanceof MultiTrendChartView);
		List<String> drawn = HistoryActivityTest.texts(HistoryActivityTest.draw(chartIn(page, R.id.fragment_week_history)));
		// The chart labels its hour axis -72, -36 and 0, and it shows the quality names at both
		// ends of its scale.
		assertTrue(drawn.containsAll(java.util.Arrays.asList("-72", "-36", "0", "优", "严重")));
	}

	@Test
	public void sevenDayTabDrawsBarsWithTheLastSevenDates() throws Exception {
		SevenDayHistoryFragment page = (SevenDayHistoryFragment) openTab(1, R.id.fragment_week_history);
		assertEquals(7, page.records.size());
		assertTrue(chartIn(page, R.id.fragment_week_history) instanceof BarChartView);
		List<String> drawn = HistoryActivityTest.texts(HistoryActivityTest.draw(chartIn(page, R.id.fragment_week_history)));
		for (Object o : page.records) {
			AirQualityRecord day = (AirQualityRecord) o;
			assertTrue(drawn.contains(day.aqi));
			// dateTime starts "yyyy-MM-dd", so characters 5 to 10 give the "MM-dd" bar label;
			// dateTime is also the failure message, which names the missing day.
			assertTrue(day.dateTime, drawn.contains(day.dateTime.substring(5, 10)));
		}
	}

	@Test
	public void thirtyDayTabDrawsThePieOfLevels() throws Exception {
		PollutionChartFragment page = (PollutionChartFragment) openTab(2, R.id.chart_container);
		assertTrue(chartIn(page, R.id.legend_container) instanceof AqiLegendView);
		assertTrue(chartIn(page, R.id.chart_container) instanceof PieChart);
		int days = 0;
		for (Object o : page.monthStats)
			days += Integer.parseInt(((LabelValue) o).value);
		// The level counts must cover all 30 days of the statistics window.
		assertEquals(30, days);
		// The top of the pie is the last round of arcs: one slice per level, the whole circle.
		ShadowLegacyCanvas canvas = HistoryActivityTest.draw(chartIn(page, R.id.chart_container));
		int n = page.monthStats.size(), sweep = 0;
		for (int i = 0; i < n; i++) {
			float slice = canvas.getDrawnArc(canvas.getArcPaintHistoryCount() - n + i).sweepAngle;
			// A level with no days gets an arc of exactly zero, and every other level gets an arc
			// larger than zero.
			assertEquals(((LabelValue) page.monthStats.get(i)).value.equals("0"), slice == 0);
			sweep += slice;
		}
		// The slices add up to the full circle; each float is truncated into the int sum, which
		// works because the angles are whole numbers.
		assertEquals(360, sweep);
	}
}
