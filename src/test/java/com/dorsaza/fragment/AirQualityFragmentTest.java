/*
 * Robolectric tests that launch the Shenyang screen against the local test service and check what
 * its air-quality page shows and where its controls lead. They cover the hour and day values in
 * the header, the background image with its memory and disk caches, and the forecast rows on the
 * second pager page. They also cover the lower panel's open and closed states, and the activity
 * each control starts or the toast shown when data is missing. Small helpers (header, row, panel)
 * turn view states into one string each, so that one assertEquals checks a whole state.
 * AsyncImageLoader keeps static caches across tests, so the image test clears them by reflection
 * before it starts.
 */
package com.dorsaza.fragment;

import static com.dorsaza.activity.ShenyangActivityTest.launch;
import static com.dorsaza.activity.ShenyangActivityTest.page;
import static com.dorsaza.activity.ShenyangActivityTest.text;
import static com.dorsaza.activity.ShenyangActivityTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsaza.TestService;
import com.dorsaza.activity.AffectDetailActivity;
import com.dorsaza.activity.HelpActivity;
import com.dorsaza.activity.HistoryActivity;
import com.dorsaza.activity.MainListActivity;
import com.dorsaza.activity.MapViewActivity;
import com.dorsaza.activity.MiaoshuActivity;
import com.dorsaza.activity.PollutionDetailActivity;
import com.dorsaza.activity.R;
import com.dorsaza.activity.ShenyangActivity;
import com.dorsaza.activity.SortCityAcyivity;
import com.dorsaza.aqi.AsyncImageLoader;
import com.dorsaza.model.SoapConstants;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AirQualityFragmentTest {

	@BeforeClass
	public static void startService() {
		// Runs once for the whole class, before any activity is launched, because every test
		// compares the screen with data the service sends.
		TestService.start();
	}

	@Test
	public void hourAndDayTabsSwitchValues() throws Exception {
		ShenyangActivity activity = launch(null);
		// Tomorrow's values are day values, so their publish time falls at midnight of their day.
		view(activity, R.id.tomorrow).performClick();
		assertEquals("51 良 首要污染物：PM10 2 / 14", header(activity));
		// Only the time part is fixed, because the date depends on the day the test runs.
		assertTrue(text(activity, R.id.id_publish_time).matches("发布时间：\\d{4}-\\d\\d-\\d\\d 00:00:00"));
		view(activity, R.id.today).performClick();
		assertEquals("77 良 首要污染物：PM2.5 10 / 14", header(activity));
		// a page opened on the day values (from the daily ranking) shows them though the hour has no reading
		AirQualityFragment fragment = (AirQualityFragment) page(activity);
		fragment.airData.aqi = "0";
		fragment.isRealtime = false;
		// Setting the fields does not refresh the screen, so the views are redrawn by hand; with
		// isRealtime false the page shows the day line from the tomorrow check above.
		fragment.updateViews();
		assertEquals("51 良 首要污染物：PM10 2 / 14", header(activity));
	}

	private static String header(ShenyangActivity activity) {
		// The five texts are joined by single spaces, except the last two, which join directly
		// because the suffix view holds its own " / 14" text.
		return text(activity, R.id.aqi) + " " + text(activity, R.id.id_polluction) + " " + text(activity, R.id.weather)
				+ " " + text(activity, R.id.id_asphericity_coefficient) + text(activity, R.id.id_asphericity_coefficient_suffix);
	}

	@Test
	public void weatherPanelAndBackground() throws Exception {
		// Clears the static caches so that this launch downloads the background again instead of
		// taking a bitmap an earlier test left behind.
		forgetImages();
		ShenyangActivity activity = launch(null);
		View root = view(activity, R.id.root);
		// The background is loaded asynchronously, so the test polls until the root view holds a
		// BitmapDrawable.
		TestService.waitFor(() -> root.getBackground() instanceof BitmapDrawable);
		Bitmap background = ((BitmapDrawable) root.getBackground()).getBitmap();
		assertEquals(100, background.getWidth());
		File[] onDisk = activity.getCacheDir().listFiles();
		// Exactly one file is in the cache directory: the downloaded background, written there by
		// the loader.
		assertEquals(1, onDisk.length);
		Bitmap[] cached = new Bitmap[1];
		String url = SoapConstants.baseUrl + "images/bg.png";
		// The assertion reads cached[0] right after the call, so on a memory-cache hit the
		// callback must run synchronously; assertSame then shows it is the very bitmap on screen.
		new AsyncImageLoader(activity).loadImage(url, true, (b, u) -> cached[0] = b);
		assertSame(background, cached[0]);
		forgetImages();
		// The memory caches are empty now, so the bitmap must come from the file counted above;
		// being a new object, it is checked by size, not identity.
		new AsyncImageLoader(activity).loadImage(url, true, (b, u) -> cached[0] = b);
		assertEquals(160, cached[0].getHeight()); // read back from the disk cache

		((ViewPager) activity.findViewById(R.id.pager_view)).setCurrentItem(1);
		// The second page fills its forecast rows asynchronously; this view becoming visible is
		// the sign the test waits for.
		TestService.waitFor(() -> view(activity, R.id.empty_telephone).getVisibility() == View.VISIBLE);
		assertEquals("大连", text(activity, R.id.city_title));
		// A row whose weather stays the same all day hides one icon ("-"), while a changing one
		// such as 多云转阴 shows both icons.
		assertEquals("今天 - tianqi1 多云 21℃~13℃", row(view(activity, R.id.sub_detail_name)));
		assertEquals("明天 - tianqi3 阵雨 18℃~11℃", row(view(activity, R.id.sub_title)));
		assertEquals("后天 tianqi1 tianqi2 多云转阴 20℃~13℃", row(view(activity, R.id.sub_detail)));
		// From the fourth day on, rows are labelled by day of month, which is computed from today
		// so the test holds on any date.
		assertEquals(day(3) + " tianqi1 tianqi2 多云转阴 19℃~8℃", row(view(activity, R.id.sub_detail_polluction)));
		assertEquals(day(4) + " - tianqi0 晴 24℃~13℃", row(view(activity, R.id.sub_detail_turb_value)));
	}

	/** Empties AsyncImageLoader's process-wide caches, which outlive earlier tests in this JVM. */
	private static void forgetImages() throws Exception {
		for (String name : new String[] { "loadingUrls", "memoryCache" }) {
			Field field = AsyncImageLoader.class.getDeclaredField(name);
			field.setAccessible(true);
			Object cache = field.get(null);
			if (cache instanceof Map) {
				((Map<?, ?>) cache).clear();
			} else {
				((Collection<?>) cache).clear();
			}
		}
	}

	private static String day(int fromToday) {
		// For example, run on 30 May, fromToday 3 gives "2日", because LocalDate carries the date
		// into the next month.
		return LocalDate.now().plusDays(fromToday).getDayOfMonth() + "日";
	}

	/** A forecast row as shown: texts, and each icon's drawable name or "-" when hidden. */
	private static String row(View inRow) {
		// Any child identifies its row, since the whole parent is read.
		ViewGroup row = (ViewGroup) inRow.getParent();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++) {
			View v = row.getChildAt(i);
			// A TextView gives its text; any other child gives "-" when hidden, otherwise the
			// entry name of the resource its background drawable was created from, as
			// Robolectric's shadow records it.
			sb.append(i > 0 ? " " : "").append(v instanceof TextView ? ((TextView) v).getText()
					: v.getVisibility() != View.VISIBLE ? "-"
					: v.getResources().getResourceEntryName(shadowOf(v.getBackground()).getCreatedFromResId()));
		}
		return sb.toString();
	}

	@Test
	public void detailPanelOpensClosesAndToggles() throws Exception {
		ShenyangActivity activity = launch(null);
		// The order matches panel(): body_bottom, id_day_1, id_day_2. When open, the panel and the
		// close button show and the open button is gone.
		String open = "VISIBLE GONE VISIBLE", closed = "GONE VISIBLE GONE";
		assertEquals(closed, panel(activity));
		view(activity, R.id.id_day_1).performClick();
		assertEquals(open, panel(activity));
		view(activity, R.id.id_day_2).performClick();
		assertEquals(closed, panel(activity));
		// empty_telephone toggles the panel: the first tap opens it and the second closes it.
		view(activity, R.id.empty_telephone).performClick();
		assertEquals(open, panel(activity));
		view(activity, R.id.empty_telephone).performClick();
		assertEquals(closed, panel(activity));
		view(activity, R.id.id_day_1).performClick();
		// Tapping the open panel itself also closes it.
		view(activity, R.id.body_bottom).performClick();
		assertEquals(closed, panel(activity));
	}

	/** Visibility of the lower panel, the open button and the close button. */
	private static String panel(ShenyangActivity activity) {
		StringBuilder sb = new StringBuilder();
		for (int id : new int[] { R.id.body_bottom, R.id.id_day_1, R.id.id_day_2 }) {
			int v = view(activity, id).getVisibility();
			sb.append(sb.length() > 0 ? " " : "").append(v == View.VISIBLE ? "VISIBLE" : v == View.GONE ? "GONE" : "INVISIBLE");
		}
		return sb.toString();
	}

	/** button_five (switch) is pressed in ShenyangActivityTest's reload test. */
	@Test
	public void everyPageButtonReachesItsScreen() throws Exception {
		ShenyangActivity activity = launch(null);
		// ids and screens are parallel arrays, so the view at index i must start the activity at
		// index i.
		int[] ids = { R.id.button_frist, R.id.button_second, R.id.button_third, R.id.button_fourth, 0x7f0a0084,
				R.id.weather, R.id.aqi, R.id.id_polluction, R.id.id_aqi_level, R.id.top_container };
		Class<?>[] screens = { HistoryActivity.class, MainListActivity.class, SortCityAcyivity.class, HelpActivity.class,
				MapViewActivity.class, PollutionDetailActivity.class, MiaoshuActivity.class, AffectDetailActivity.class,
				AffectDetailActivity.class, AffectDetailActivity.class };
		for (int i = 0; i < ids.length; i++) {
			view(activity, ids[i]).performClick();
			// getNextStartedActivity consumes the intent it returns, so each check sees only the
			// start caused by its own click.
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}

		AirQualityFragment fragment = (AirQualityFragment) page(activity);
		int[] health = { R.id.id_polluction, R.id.id_aqi_level, R.id.top_container };
		// With an AQI of "0", the three health views start nothing, while the earlier loop shows
		// they do when a reading exists.
		fragment.airData.aqi = "0";
		for (int id : health) {
			view(activity, id).performClick();
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
		// With no data at all, every view that needs it shows the loading toast instead of
		// starting an activity.
		fragment.airData = null;
		int[] needData = { R.id.weather, R.id.button_third, R.id.id_polluction, R.id.id_aqi_level, R.id.top_container };
		for (int id : needData) {
			// Clearing earlier toasts makes sure the text checked comes from this click alone.
			ShadowToast.reset();
			view(activity, id).performClick();
			assertEquals("正在加载，请稍后再试", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
	}
}
