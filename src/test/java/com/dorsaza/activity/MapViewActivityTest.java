/*
 * Covers the station map against the service replacement: one marker per station, the indicator
 * menu that reloads stations by pollutant, recentring, and the path from a station bubble to its
 * history screen and back. openMap registers a list that collects every TextView the activity
 * inflates, and it waits until the private locationClient is set. Marker and bubble texts are then
 * read from that list instead of from the map view.
 */
package com.dorsaza.activity;

import static com.dorsaza.activity.StationScreens.field;
import static com.dorsaza.activity.StationScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dorsaza.TestService;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.overlay.StationOverlay;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class MapViewActivityTest {

	@BeforeClass
	public static void startService() {
		TestService.start();
	}

	/** Starts the map, keeping what it inflates, and waits until its stations are drawn. */
	static MapViewActivity openMap(Intent intent, List<TextView> inflated) throws Exception {
		// The controller is built without being run, so keepTextViews can hook the activity before
		// setup inflates anything, and the views inflated during creation are captured too.
		ActivityController<MapViewActivity> controller = Robolectric.buildActivity(MapViewActivity.class, intent);
		StationScreens.keepTextViews(controller.get(), inflated);
		MapViewActivity map = controller.setup().get();
		// startLocation runs once drawStations is done
		TestService.waitFor(() -> field(map, "locationClient") != null);
		return map;
	}

	static List<String> aqis(List stations) {
		// The stations' aqi strings in list order, to compare with the marker labels in the order
		// they were inflated.
		List<String> aqis = new ArrayList<>();
		for (Object station : stations)
			aqis.add(((AirQualityRecord) station).aqi);
		return aqis;
	}

	@Test
	public void mapDrawsOneMarkerPerStationAndReloadsByIndicator() throws Exception {
		// The overridden add records the thread that inflated each TextView, so the last check can
		// prove that every marker was built on the main thread.
		Set<Thread> drawingThreads = new HashSet<>();
		List<TextView> inflated = new Vector<TextView>() {
			@Override
			public synchronized boolean add(TextView view) {
				drawingThreads.add(Thread.currentThread());
				return super.add(view);
			}
		};
		MapViewActivity map = openMap(StationScreens.cityIntent(MapViewActivity.class, "鞍山", 122.9946, 41.1078), inflated);
		// GetAirStationLive is the load expected when the map opens, so the expected markers come
		// straight from that call.
		List live = StationScreens.soap("GetAirStationLive");
		AirQualityRecord first = (AirQualityRecord) live.get(0);

		// The update time is taken from the first station's record, with its T shown as a space.
		assertEquals("更新时间：" + first.dateTime.replace('T', ' '),
				((TextView) map.findViewById(R.id.main_current_time)).getText().toString());
		assertEquals(live.size(), map.markers.size());
		assertEquals(aqis(live), texts(inflated, R.id.station_aqi));
		// Index 0 is a placeholder, so qualityLevel 1 to 6 selects the art directly; level 3, for
		// example, picks R.drawable.lightly.
		int[] levelArt = { 0, R.drawable.good, R.drawable.moderate, R.drawable.lightly, R.drawable.moderately,
				R.drawable.heavily, R.drawable.severely };
		// The first inflated aqi view belongs to the first station, and its parent carries that
		// station's level background.
		TextView firstAqi = inflated.stream().filter(v -> v.getId() == R.id.station_aqi).findFirst().get();
		assertEquals(levelArt[Integer.parseInt(first.qualityLevel)],
				shadowOf(((View) firstAqi.getParent()).getBackground()).getCreatedFromResId());
		// When opened with a city, the controller's private zoom must be 13.
		assertEquals(13, field(map.mMapController, "zoom"));

		// the indicator button opens the menu, AQI marked; choosing PM10 reloads the stations by it
		map.findViewById(R.id.city_indicator).performClick();
		assertTrue(map.popupWindow.isShowing());
		// The popup holds eight indicator rows; row 0 is AQI and row 2 is PM10.
		ListView menu = (ListView) map.popupWindow.getContentView().findViewById(R.id.popup_menu_list);
		assertEquals(8, menu.getAdapter().getCount());
		View aqiRow = menu.getAdapter().getView(0, null, menu);
		View pm10Row = menu.getAdapter().getView(2, null, menu);
		assertEquals("PM10", ((TextView) pm10Row.findViewById(R.id.textView1)).getText().toString());
		// The radio art marks the current indicator: yellow on the AQI row, gray on the PM10 row
		// until PM10 is chosen.
		assertEquals(R.drawable.radio_yellow_b, shadowOf(aqiRow.findViewById(R.id.imageView1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.radio_gray_b, shadowOf(pm10Row.findViewById(R.id.imageView1).getBackground()).getCreatedFromResId());
		// The current locationClient is kept so that a new one can signal that the reload has
		// finished drawing.
		Object located = field(map, "locationClient");
		// Clearing the list leaves only the views inflated by the reload for the comparison below.
		inflated.clear();
		menu.performItemClick(pm10Row, 2, 0);
		assertEquals("PM10", map.indicatorButton.getText().toString());
		TestService.waitFor(() -> field(map, "locationClient") != located);
		// The reload uses FindeAirAutomaticStationByZhiBiao with zhibiaoName set to PM10, and the
		// markers must follow that list's order.
		List pm10 = StationScreens.soap("FindeAirAutomaticStationByZhiBiao", "zhibiaoName", "PM10");
		assertEquals(pm10.size(), map.markers.size());
		assertEquals(aqis(pm10), texts(inflated, R.id.station_aqi));
		// Exactly one overlay remains, so a reload replaces the earlier marker overlay instead of
		// stacking another on it.
		assertEquals(1, map.mMapView.getOverlays().size());
		assertEquals(Collections.singleton(Thread.currentThread()), drawingThreads); // markers are drawn on the main thread

		// the locate button recentres the map
		assertEquals(41107800, ((GeoPoint) field(map.mMapController, "center")).getLatitudeE6());
		map.findViewById(R.id.back_button).performClick();
		// back_button sets the centre to the defaultCenter object itself, which is checked by
		// identity.
		assertSame(map.defaultCenter, field(map.mMapController, "center"));

		// opened without extras, the map draws the stations at its default zoom
		MapViewActivity plain = openMap(new Intent(map, MapViewActivity.class), new Vector<>());
		// Opened with no city or indicator, the map shows the live list, so its marker count
		// matches the first call.
		assertEquals(live.size(), plain.markers.size());
	}

	@Test
	public void bubbleOpensStationHistoryWhoseMapButtonReturnsToTheStation() throws Exception {
		List<TextView> inflated = new Vector<>();
		MapViewActivity map = openMap(StationScreens.cityIntent(MapViewActivity.class, "沈阳", 123.4315, 41.8057), inflated);
		// The station overlay is the last overlay added to the map view.
		StationOverlay overlay = (StationOverlay) map.mMapView.getOverlays().get(map.mMapView.getOverlays().size() - 1);
		// Station 4 is taken from the activity's own list, so the bubble and the extras match what
		// the map drew.
		AirQualityRecord station = (AirQualityRecord) map.stations.get(4);
		List<String> bubble = Arrays.asList(station.stationName, "AQI：" + station.aqi, "等级：" + station.qualityStatus);

		inflated.clear();
		// onTap must report the tap as handled and inflate a bubble whose three texts are the
		// name, AQI：value and 等级 (level)：status.
		assertTrue(overlay.onTap(4));
		assertEquals(bubble, texts(inflated, R.id.station_title, R.id.aqi, R.id.aqi_level));
		((PopupClickListener) field(overlay.popup, "listener")).onClickedPopup(0);
		// Calling the popup's private listener stands for a tap on the bubble, which opens that
		// station's history.
		Intent data = shadowOf(map).getNextStartedActivity();
		assertEquals(QueryDataActivity.class.getName(), data.getComponent().getClassName());
		assertEquals(station.stationId, data.getStringExtra("ZhanID"));
		// The city extra comes from the station record's cityName, not from the intent that opened
		// the map.
		assertEquals(station.cityName, data.getStringExtra("city"));

		QueryDataActivity query = Robolectric.buildActivity(QueryDataActivity.class, data).setup().get();
		// The history screen titles itself with the station name followed by 空气自动站.
		assertEquals(station.stationName + "空气自动站",
				((TextView) query.findViewById(R.id.title_text_view)).getText().toString());
		// confirm_button leads back to the map, with an intent that lets the map find the same
		// station again.
		query.findViewById(R.id.confirm_button).performClick();
		Intent again = shadowOf(query).getNextStartedActivity();
		assertEquals(MapViewActivity.class.getName(), again.getComponent().getClassName());

		// the map opened from there shows the bubble of that station
		inflated.clear();
		MapViewActivity back = openMap(again, inflated);
		// selectedIndex 4 shows that the reopened map found the same station, and its bubble
		// appears without any tap.
		assertEquals(4, back.selectedIndex);
		assertEquals(bubble, texts(inflated, R.id.station_title, R.id.aqi, R.id.aqi_level));
		StationOverlay shown = (StationOverlay) back.mMapView.getOverlays().get(back.mMapView.getOverlays().size() - 1);
		((PopupClickListener) field(shown.popup, "listener")).onClickedPopup(0);
		// The reopened bubble must open the same station's history.
		assertEquals(station.stationId, shadowOf(back).getNextStartedActivity().getStringExtra("ZhanID"));
	}
}
