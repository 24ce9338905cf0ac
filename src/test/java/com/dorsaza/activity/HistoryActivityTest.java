/*
 * Exercises the hour history screen and its half-day charts, starting from the launcher's first
 * city page and running against the service replacement. The static helpers are reused by other
 * tests: loadedPage waits for a filled city page, draw renders a view into a recording canvas,
 * texts reads back what was drawn, and icons names a row's drawables. Every background result is
 * awaited with TestService.waitFor, so the assertions run only after the posted updates have been
 * applied on the main looper.
 */
package com.dorsaza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorsaza.TestService;
import com.dorsaza.fragment.ThreeDayHistoryFragment;
import com.dorsaza.model.AirQualityRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shadows listed in the config apply to every test in the class, including the launcher
 * started inside the first test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.RealTabSpec.class })
public class HistoryActivityTest {

	@BeforeClass
	public static void startService() {
		TestService.start();
	}

	/** The launcher's first city page once its record is shown. */
	static View loadedPage(ShenyangActivity launcher) throws Exception {
		ViewPager pager = (ViewPager) launcher.findViewById(R.id.pager_view);
		// Child 0 is taken as the first city page, and the wait ends only once that page's
		// city_title has text, which the test treats as its record being shown.
		TestService.waitFor(() -> pager.getChildCount() > 0
				&& ((TextView) pager.getChildAt(0).findViewById(R.id.city_title)).length() > 0);
		return pager.getChildAt(0);
	}

	/** Draws the view as the screen would and returns what was drawn. */
	public static ShadowLegacyCanvas draw(View view) {
		// The bitmap only gives the canvas a surface. The legacy canvas shadow records each
		// drawText call, and that record is what texts reads.
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		return Shadow.extract(canvas);
	}

	public static List<String> texts(ShadowLegacyCanvas canvas) {
		List<String> texts = new ArrayList<String>();
		// Texts come back in the order they were drawn, one entry per call, so a label drawn twice
		// appears twice.
		for (int i = 0; i < canvas.getTextHistoryCount(); i++)
			texts.add(canvas.getDrawnTextEvent(i).text);
		return texts;
	}

	/** Drawable names of a row's children, e.g. cy9 (level 2, hour 8) or cz9 (hour marker). */
	static List<String> icons(FrameLayout row) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < row.getChildCount(); i++)
			names.add(row.getResources().getResourceEntryName(
					shadowOf(row.getChildAt(i).getBackground()).getCreatedFromResId()));
		return names;
	}

	@Test
	public void historyButtonShowsHourIconsAndHalfDayCharts() throws Exception {
		// setupActivity creates and resumes the launcher in one call, so its pager starts loading
		// straight away.
		ShenyangActivity launcher = Robolectric.setupActivity(ShenyangActivity.class);
		View page = loadedPage(launcher);
		String city = ((TextView) page.findViewById(R.id.city_title)).getText().toString();
		// The click only records an intent. The history screen is then built from that intent, so
		// it receives exactly the extras the page sent.
		page.findViewById(R.id.button_frist).performClick();
		HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class,
				shadowOf(launcher).getNextStartedActivity()).setup().get();

		// For a page titled 沈阳, the history title must read 沈阳市, and the current value must copy
		// the page's AQI text.
		assertEquals(city + "市", ((TextView) history.findViewById(R.id.history_city_name)).getText().toString());
		assertEquals(((TextView) page.findViewById(R.id.aqi)).getText().toString(),
				((TextView) history.findViewById(R.id.current_data)).getText().toString());
		// hour_desc must be one of the six level words, running from excellent (优) to severe
		// pollution (严重污染).
		assertTrue(Arrays.asList("优", "良", "轻度污染", "中度污染", "重度污染", "严重污染")
				.contains(((TextView) history.findViewById(R.id.hour_desc)).getText().toString()));

		// One icon per hour (each followed by the marker) plus the marker added at start.
		TestService.waitFor(() -> history.morningContainer.getChildCount()
				+ history.afternoonContainer.getChildCount() == 24 + 24 + 1);
		// Once the rows are filled, the loading dialog must already be closed.
		assertTrue(!history.loadingDialog.isShowing());
		// The prefixes are indexed by qualityLevel. Hour 13 at level 1 maps to cg2 in the
		// afternoon row, because 13 % 12 + 1 = 2.
		String[] colour = { "gr", "cg", "cy", "co", "cr", "cp", "cs" };
		List<String> morning = new ArrayList<String>(), afternoon = new ArrayList<String>();
		for (int h = 0; h < 24; h++) {
			AirQualityRecord record = (AirQualityRecord) history.dataList.get(h);
			// Characters 11 and 12 of dateTime hold the hour, so this proves dataList runs from
			// hour 0 to hour 23 before it is indexed by h.
			assertEquals(h, Integer.parseInt(record.dateTime.substring(11, 13)));
			(h < 12 ? morning : afternoon).add(colour[Integer.parseInt(record.qualityLevel)] + (h % 12 + 1));
		}
		// currentHour decides which row carries the marker; hour 15, for example, gives cz4 in the
		// afternoon row.
		int hour = history.currentHour();
		String marker = "cz" + (hour % 12 + 1);
		List<String> shownMorning = icons(history.morningContainer), shownAfternoon = icons(history.afternoonContainer);
		// Every marker child has the same name. The first remove proves at least one marker sits
		// in the row of the current hour, removeAll drops any others, and what remains must be
		// exactly the hour icons in order.
		assertTrue((hour < 12 ? shownMorning : shownAfternoon).remove(marker));
		(hour < 12 ? shownMorning : shownAfternoon).removeAll(Arrays.asList(marker));
		// The row that was not stripped is compared as it is, so a marker found there fails the
		// test.
		assertEquals(morning, shownMorning);
		assertEquals(afternoon, shownAfternoon);

		for (FrameLayout row : new FrameLayout[] { history.morningContainer, history.afternoonContainer }) {
			// Clicking a row starts ChartDialogActivity, and building that activity from the
			// recorded intent shows what the chart receives.
			row.performClick();
			ChartDialogActivity dialog = Robolectric.buildActivity(ChartDialogActivity.class,
					shadowOf(history).getNextStartedActivity()).setup().get();
			boolean am = row == history.morningContainer;
			assertEquals("AQI变化(" + (am ? "AM" : "PM") + ")",
					((TextView) dialog.findViewById(R.id.tv_chart_title)).getText().toString());
			// The chart is the first child of fl_chart; drawing it and collecting the texts shows
			// which values it labels.
			List<String> drawn = texts(draw(((ViewGroup) dialog.findViewById(R.id.fl_chart)).getChildAt(0)));
			for (int h = am ? 0 : 12; h < (am ? 12 : 24); h++)
				assertTrue(drawn.contains(((AirQualityRecord) history.dataList.get(h)).aqi));
			// The half's first hour must also appear as a drawn label: 0 for AM, 12 for PM.
			assertTrue(drawn.contains(am ? "0" : "12"));
			dialog.findViewById(R.id.btn_chart_close).performClick();
			// The close button finishes the dialog activity instead of only hiding a view.
			assertTrue(dialog.isFinishing());
		}
	}

	@Test
	public void halfDayRowsWithoutDataShowToasts() throws Exception {
		// A city name for which the test expects no records, so both rows should report having no
		// data.
		Intent unknown = new Intent().putExtra("cityname", "无此城");
		HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, unknown).setup().get();
		// The dialog closing marks the end of the load, even though the load found nothing.
		TestService.waitFor(() -> !history.loadingDialog.isShowing());
		for (FrameLayout row : new FrameLayout[] { history.morningContainer, history.afternoonContainer }) {
			ShadowToast.reset();
			row.performClick();
			// 暂无数据 (no data yet) is the toast each row shows when the load returned nothing.
			assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		}
		// Before a reply has arrived the toast asks to wait.
		history.dataList = null;
		// With dataList null, the click is refused with a different toast, 请等待仪表盘显示数据, which asks
		// the user to wait for the dashboard.
		history.afternoonContainer.performClick();
		assertEquals("请等待仪表盘显示数据", ShadowToast.getTextOfLatestToast());
		// A morning only (12 hours) has no afternoon to chart.
		List<AirQualityRecord> half = new ArrayList<AirQualityRecord>();
		for (int h = 0; h < 12; h++) {
			// Records with only aqi set are enough here, because the test only counts what the
			// chart intent carries.
			half.add(new AirQualityRecord());
			half.get(h).aqi = "50";
		}
		history.dataList = half;
		ShadowToast.reset();
		history.afternoonContainer.performClick();
		// Twelve records cover no afternoon hour, so the afternoon row refuses and starts nothing.
		// The morning row then passes exactly those 12 records in the 1d extra.
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(history).getNextStartedActivity());
		history.morningContainer.performClick();
		assertEquals(12, ((List) shadowOf(history).getNextStartedActivity().getSerializableExtra("1d")).size());
	}

	@Test
	public void chartsSplitValuesIntoRunsAtZero() throws Exception {
		// Both splitters are private and static, so they are reached by reflection and invoked
		// with a null receiver.
		Method split = ChartDialogActivity.class.getDeclaredMethod("splitSegments", int[].class);
		Method group = ThreeDayHistoryFragment.class.getDeclaredMethod("groupNonZero", int[].class);
		split.setAccessible(true);
		group.setAccessible(true);
		for (Method m : new Method[] { split, group }) {
			// Each splitter must cut an array into consecutive runs of zeros and non-zeros, keyed
			// 0, 1, 2 in order: {0, 0, 5, 7, 0} gives [0, 0], then [5, 7], then [0].
			assertEquals("{0=[0, 0], 1=[5, 7], 2=[0]}", m.invoke(null, new int[] { 0, 0, 5, 7, 0 }).toString());
			assertEquals("{0=[3, 5], 1=[0, 0], 2=[4]}", m.invoke(null, new int[] { 3, 5, 0, 0, 4 }).toString());
			// A single value, or an array with no zeros, stays one run, while a lone zero between
			// two values becomes a run of its own, as {4, 0, 6} shows.
			assertEquals("{0=[9]}", m.invoke(null, new int[] { 9 }).toString());
			assertEquals("{0=[1, 2, 3]}", m.invoke(null, new int[] { 1, 2, 3 }).toString());
			assertEquals("{0=[4], 1=[0], 2=[6]}", m.invoke(null, new int[] { 4, 0, 6 }).toString());
		}
	}
}
