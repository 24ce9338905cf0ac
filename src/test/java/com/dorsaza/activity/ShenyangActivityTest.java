/*
 * Tests the launcher screen, ShenyangActivity, whose ViewPager holds one page per city. launch
 * builds it and waits for the test service's data, and page, view and text reach into the fragment
 * currently shown. next pops the next started intent, checks its target and builds that activity.
 * The tests cover page contents and the remembered page, reloading while keeping the position, the
 * failure, exit and no-network dialogs, and the detail, health, explanation and help screens
 * opened from a page.
 */
package com.dorsaza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dorsaza.TestService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShenyangActivityTest {

	@BeforeClass
	public static void startService() {
		TestService.start();
	}

	/** Starts the launcher and waits until the city pages and the current page's weather have arrived. */
	public static ShenyangActivity launch(Intent intent) throws Exception {
		ShenyangActivity activity = Robolectric.buildActivity(ShenyangActivity.class, intent).setup().get();
		// Both conditions are needed: the page fragment exists before its weather arrives, and
		// empty_telephone becoming visible is what the tests treat as the loaded state.
		TestService.waitFor(() -> page(activity) != null
				&& view(activity, R.id.empty_telephone).getVisibility() == View.VISIBLE);
		return activity;
	}

	/** The showing page: FragmentPagerAdapter tags it "android:switcher:<pager id>:<position>". */
	public static Fragment page(ShenyangActivity activity) {
		return activity.getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + R.id.pager_view + ":" + pager(activity).getCurrentItem());
	}

	public static View view(ShenyangActivity activity, int id) {
		// Throws a NullPointerException if the fragment or its view is not there yet, so callers
		// wait through launch or reload first.
		return page(activity).getView().findViewById(id);
	}

	public static String text(ShenyangActivity activity, int id) {
		return ((TextView) view(activity, id)).getText().toString();
	}

	static ViewPager pager(Activity activity) {
		return (ViewPager) activity.findViewById(R.id.pager_view);
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails early on the wrong class name instead of building an unexpected activity; the
		// intent is taken off the shadow's queue.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static int drawable(View v) {
		// Gives the resource id the background drawable was inflated from, for comparison against
		// R.drawable constants.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	@Test
	public void cityPagesShowTheirCityAndTheLastPageComesBack() throws Exception {
		// With no intent and nothing remembered yet, the page shown is 沈阳's.
		ShenyangActivity activity = launch(null);
		assertEquals(14, pager(activity).getAdapter().getCount());
		assertEquals("沈阳", text(activity, R.id.city_title));
		assertEquals("77", text(activity, R.id.aqi));
		assertEquals("良", text(activity, R.id.id_polluction));
		assertEquals("首要污染物：PM2.5", text(activity, R.id.weather));
		// The rank is split over a label, a value and a suffix view, which are joined here before
		// comparing.
		assertEquals("全省排名：10 / 14", text(activity, R.id.id_asphericity_coefficient_label)
				+ text(activity, R.id.id_asphericity_coefficient) + text(activity, R.id.id_asphericity_coefficient_suffix));
		// The publish time must be a full date and an hour with zero minutes and seconds.
		assertTrue(text(activity, R.id.id_publish_time).matches("发布时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:00:00"));
		assertEquals(activity.getResources().getColor(R.color.level_2),
				((ColorDrawable) view(activity, R.id.top_container).getBackground()).getColor());
		assertEquals(R.drawable.ic_aqi_level_2, drawable(view(activity, R.id.id_aqi_level)));
		pager(activity).setCurrentItem(1);
		// Page 1's city has no primary pollutant, which is shown as a dash pair.
		assertEquals("首要污染物：——", text(activity, R.id.weather));
		pager(activity).setCurrentItem(2);

		// A second launch without extras returns to page 2, the last page shown by the previous
		// instance.
		ShenyangActivity again = launch(null);
		assertEquals(2, pager(again).getCurrentItem());
		assertEquals("鞍山", text(again, R.id.city_title));
		assertEquals("轻度\n污染", text(again, R.id.id_polluction));
		assertEquals(R.drawable.ic_aqi_level_3, drawable(view(again, R.id.id_aqi_level)));

		// A city extra takes priority over the remembered page.
		ShenyangActivity chosen = launch(new Intent().putExtra("city", "营口"));
		assertEquals("营口", text(chosen, R.id.city_title));
	}

	@Test
	public void refreshAndSwitchReloadKeepingThePage() throws Exception {
		ShenyangActivity activity = launch(null);
		// The page index is chosen before each reload so the test can see it survive: 抚顺 is on
		// page 3 and 丹东 on page 5.
		pager(activity).setCurrentItem(3);
		reload(activity, activity.findViewById(R.id.test_button));
		assertEquals("抚顺", text(activity, R.id.city_title));
		pager(activity).setCurrentItem(5);
		reload(activity, view(activity, R.id.button_five));
		assertEquals("丹东", text(activity, R.id.city_title));
	}

	private static void reload(ShenyangActivity activity, View button) throws Exception {
		// Holds the old adapter's identity; the wait ends only once a different, non-null adapter
		// is installed and the new page shows its loaded state.
		Object old = pager(activity).getAdapter();
		button.performClick();
		TestService.waitFor(() -> pager(activity).getAdapter() != old && pager(activity).getAdapter() != null
				&& view(activity, R.id.empty_telephone).getVisibility() == View.VISIBLE);
	}

	@Test
	public void failedLoadAndBackAskFirst() throws Exception {
		ShenyangActivity activity = launch(null);
		activity.handler.sendEmptyMessage(1); // what CityDataLoadTask sends when the load fails
		// The handler's message is only processed once the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("数据获取失败，请确认连接到网络并按右上角刷新键重新获取。", shadowOf(failed).getMessage());
		failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(failed.isShowing());

		// True means the back key was consumed and the exit question shown instead of finishing.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定退出" + activity.getString(R.string.app_name) + "吗？", shadowOf(exit).getMessage());
		// "确定" saves the page and ends the process (System.exit), so only "取消" is pressed here.
		assertEquals("确定", exit.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		// Cancelling leaves the activity running.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void noNetworkDialogOffersTheSettings() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Activity.CONNECTIVITY_SERVICE);
		// A null active network is how the connectivity shadow reports no connection.
		shadowOf(manager).setActiveNetworkInfo(null);
		ShenyangActivity activity = Robolectric.buildActivity(ShenyangActivity.class).setup().get();
		// Shown just before the loading dialog that follows it.
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		AlertDialog dialog = (AlertDialog) shown.get(shown.size() - 2);
		assertEquals("网络未连接，请设置网络。", shadowOf(dialog).getMessage());
		// The negative button is the one that opens the system settings.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(android.provider.Settings.ACTION_SETTINGS,
				shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void pollutantDetailShowsHourlyOrDailyValues() throws Exception {
		ShenyangActivity activity = launch(null);
		view(activity, R.id.weather).performClick();
		assertEquals("25 48 89 76 56 1.0 29", pollutants(next(activity, PollutionDetailActivity.class)));
		// tomorrow switches the page to daily values, so the second detail screen shows a
		// different set.
		view(activity, R.id.tomorrow).performClick();
		view(activity, R.id.weather).performClick();
		PollutionDetailActivity daily = next(activity, PollutionDetailActivity.class);
		assertEquals("15 19 52 110 32 0.5 97", pollutants(daily));
		daily.findViewById(R.id.back_button).performClick();
		assertTrue(daily.isFinishing());
	}

	private static String pollutants(Activity detail) {
		// Fixed order of the seven readings; the expected strings above follow it.
		int[] ids = { R.id.so2_text_view, R.id.no2_text_view, R.id.pm10_text_view, R.id.o3_text_view,
				R.id.pm25_text_view, R.id.co_text_view, R.id.o3_8h_text_view };
		StringBuilder sb = new StringBuilder();
		for (int id : ids) {
			String shown = ((TextView) detail.findViewById(id)).getText().toString();
			// CO is given in mg/m3 and every other pollutant in μg/m3; a missing unit fails with
			// the shown text as the message.
			assertTrue(shown, shown.endsWith(id == R.id.co_text_view ? " mg/m3" : " μg/m3"));
			// Keeps the number before the first space, so 25 μg/m3 becomes 25, and joins the
			// numbers with single spaces.
			sb.append(sb.length() > 0 ? " " : "").append(shown.substring(0, shown.indexOf(' ')));
		}
		return sb.toString();
	}

	@Test
	public void healthButtonOpensTheAdviceForTheLevel() throws Exception {
		ShenyangActivity activity = launch(null);
		view(activity, R.id.top_container).performClick();
		// peek leaves the intent queued, so next can still take it below.
		Intent intent = shadowOf(activity).peekNextStartedActivity();
		// The level travels as the string 2, matching the 良 level shown on 沈阳's page.
		assertEquals("2", intent.getStringExtra("KongQiQualityLevel"));
		AffectDetailActivity affect = next(activity, AffectDetailActivity.class);
		assertEquals("空气质量可接受，但某些污染物可能对极少数异常敏感人群健康有较弱影响",
				((TextView) affect.findViewById(R.id.tv_affect_description)).getText().toString());
		assertEquals("极少数异常敏感人群应减少户外活动",
				((TextView) affect.findViewById(R.id.tv_affect_suitability)).getText().toString());
		affect.findViewById(R.id.btn_affect_back).performClick();
		assertTrue(affect.isFinishing());
	}

	@Test
	public void explanationOpensAndCloses() throws Exception {
		ShenyangActivity activity = launch(null);
		view(activity, R.id.aqi).performClick();
		MiaoshuActivity explanation = next(activity, MiaoshuActivity.class);
		explanation.findViewById(R.id.miaoshu_title_back).performClick();
		assertTrue(explanation.isFinishing());
	}

	@Test
	public void helpSetsEveryTextWithColouredLabels() throws Exception {
		ShenyangActivity activity = launch(null);
		view(activity, R.id.button_fourth).performClick();
		HelpActivity help = next(activity, HelpActivity.class);
		int[] plain = { R.id.aqi_explanation, R.id.iaqi_explanation, R.id.usage };
		for (int id : plain) {
			// These only need some text; the labelled ones below are checked in detail.
			assertTrue(((TextView) help.findViewById(id)).getText().length() > 0);
		}
		int[] labelled = { R.id.degree_a, R.id.degree_b, R.id.degree_c, R.id.degree_d, R.id.degree_e, R.id.degree_f,
				R.id.so2_explanation, R.id.no2_explanation, R.id.o3_explanation, R.id.co_explanation, R.id.pm_explanation };
		for (int id : labelled) {
			Spanned text = (Spanned) ((TextView) help.findViewById(id)).getText();
			ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
			assertEquals(1, spans.length);
			assertEquals(help.getResources().getColor(R.color.white), spans[0].getForegroundColor());
			String label = text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString();
			// Each labelled text has exactly one white span, starting at index 0, ending in a
			// full-width colon or full stop, and followed by more text.
			assertTrue(label, text.getSpanStart(spans[0]) == 0 && label.matches(".+[：。]") && label.length() < text.length());
		}
	}
}
