/*
 * Checks the station list screen against the service replacement. The expandable list must show
 * the city's stations in AqiComparator order, with their values and level colours. The long-press
 * items and the map button must start the right screens with the station or the city as extras. A
 * second test drives the activity's handler directly to stand for a failed load, then hands
 * ResponseParser a reply with an empty coordinate. The expected values are fetched from the
 * service itself, so the test fixes no particular reading.
 */
package com.dorsaza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dorsaza.TestService;
import com.dorsaza.airquality.ResponseParser;
import com.dorsaza.airquality.SoapClient;
import com.dorsaza.aqi.AqiComparator;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.model.NameValuePair;
import com.dorsaza.model.SoapConstants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

@RunWith(RobolectricTestRunner.class)
public class MainListActivityTest {

	@BeforeClass
	public static void startService() {
		TestService.start();
	}

	/**
	 * Reads a TextView's text by id inside the given view. A wrong id or a view that is not a
	 * TextView ends in an exception, not a false result.
	 */
	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void listShowsTheCityStationsAndOpensMapOrData() throws Exception {
		MainListActivity list = Robolectric.buildActivity(MainListActivity.class,
				StationScreens.cityIntent(MainListActivity.class, "沈阳", 123.4315, 41.8057)).setup().get();
		ExpandableListView listView = (ExpandableListView) list.findViewById(R.id.expList);
		// A non-null adapter marks the end of the station load.
		TestService.waitFor(() -> listView.getExpandableListAdapter() != null);
		List stations = StationScreens.soap("selectAirStationByCityName", "CityName", "沈阳");
		// The expected order comes from sorting the service's own list with the same comparator,
		// so group i must be station i.
		stations.sort(new AqiComparator());

		// The title sits outside the list, so it is read from the content root; it must be the
		// city followed by 市空气自动站.
		assertEquals("沈阳市空气自动站", text(list.findViewById(android.R.id.content), R.id.title_city_name));
		ExpandableListAdapter adapter = listView.getExpandableListAdapter();
		assertEquals(stations.size(), adapter.getGroupCount());
		for (int i = 0; i < stations.size(); i++) {
			AirQualityRecord station = (AirQualityRecord) stations.get(i);
			View group = adapter.getGroupView(i, false, null, listView);
			assertEquals("沈阳", text(group, R.id.tv_cityName));
			assertEquals(station.stationName, text(group, R.id.tv_name));
			assertEquals("AQI：" + station.aqi + " (" + station.qualityStatus + ")", text(group, R.id.tv_aqi));
			// The screen shows the timestamp with its T replaced by a space.
			assertEquals(station.dateTime.replace('T', ' '), text(group, R.id.tv_time));
			// level colours 1..6 are the colours 2131034132..2131034137
			assertEquals(list.getColor(2131034131 + Integer.parseInt(station.qualityLevel)),
					((ColorDrawable) group.findViewById(R.id.ll_group_itme).getBackground()).getColor());
		}
		AirQualityRecord first = (AirQualityRecord) stations.get(0);
		View child = adapter.getChildView(0, 0, true, null, listView);
		int[] names = { R.id.tv_PH2_5, R.id.tv_PM10, R.id.tv_SO2, R.id.tv_NO2, R.id.tv_CO2, R.id.tv_O3, R.id.tv_o3_8 };
		String[] units = { "PM2.5", "PM10", "SO2", "NO2", "CO", "O3", "O3(8h)" };
		for (int i = 0; i < 7; i++)
			assertEquals(units[i], text(child, names[i]));
		// pm10 is split on commas. The child view shows part 0 as 浓度 (concentration) and joins
		// parts 2 and 1 as the IAQI text, so a value a,b,c shows IAQI：cb.
		String[] pm10 = first.pm10.split(",");
		assertEquals("IAQI：" + pm10[2] + pm10[1], text(child, R.id.tv_concentration_PM10));
		assertEquals("浓度：" + pm10[0], text(child, R.id.tv_explain_PM10));

		// long-press a station: 地图查看 opens the map, 数据查看 the station history, each on that station
		String[] screens = { MapViewActivity.class.getName(), QueryDataActivity.class.getName() };
		for (int item = 0; item < 2; item++) {
			// Long-presses the second visible row, which must be station 1. The menu appears as an
			// AlertDialog whose item 0 opens the map and item 1 the data screen.
			listView.showContextMenuForChild(listView.getChildAt(1));
			shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
			Intent next = shadowOf(list).getNextStartedActivity();
			assertEquals(screens[item], next.getComponent().getClassName());
			// The station travels as stationId under ZhanID, and the city under city.
			assertEquals(((AirQualityRecord) stations.get(1)).stationId, next.getStringExtra("ZhanID"));
			assertEquals("沈阳", next.getStringExtra("city"));
		}

		list.findViewById(R.id.map_view).performClick();
		Intent map = shadowOf(list).getNextStartedActivity();
		assertEquals(screens[0], map.getComponent().getClassName());
		assertEquals("沈阳", map.getStringExtra("city"));
		// The map button passes the whole station list, not a single station, in the CanShu extra.
		assertEquals(stations.size(), ((List) map.getSerializableExtra("CanShu")).size());
	}

	@Test
	public void failedLoadClosesTheDialogAndStationsWithoutCoordinatesStay() throws Exception {
		MainListActivity list = Robolectric.buildActivity(MainListActivity.class,
				StationScreens.cityIntent(MainListActivity.class, "沈阳", 123.4315, 41.8057)).setup().get();
		// Waiting for the first load to finish keeps its real result from arriving after the
		// simulated failure.
		TestService.waitFor(() -> !list.loadingDialog.isShowing());
		// The dialog is shown again so the test can see the failure path dismiss it.
		list.loadingDialog.show();
		// Idling the main looper right after sending runs the handler before the assertions.
		list.handler.sendMessage(Message.obtain(list.handler, 1, null)); // what CityStationLoader sends when the call fails
		shadowOf(Looper.getMainLooper()).idle();
		// 获取数据失败，请稍后重试 tells the user the fetch failed and to try again later.
		assertEquals("获取数据失败，请稍后重试", ShadowToast.getTextOfLatestToast());
		assertFalse(list.loadingDialog.isShowing());

		// an empty coordinate comes back as "anyType{}"
		NameValuePair city = new NameValuePair();
		city.name = "CityName";
		city.value = "沈阳";
		// A raw SOAP call for the city's stations, so the reply can be edited before it is parsed.
		SoapObject reply = SoapClient.callSoap("http://tempuri.org/", "selectAirStationByCityName", SoapConstants.SERVICE_URL,
				Collections.singletonList(city));
		// The first station's JingDu value is then swapped for an empty SoapObject, by editing its
		// private names and values lists looked up by field name.
		SoapObject first = (SoapObject) reply.getProperty(0);
		((List) StationScreens.field(first, "values")).set(((List) StationScreens.field(first, "names")).indexOf("JingDu"),
				new SoapObject("http://tempuri.org/", "JingDu"));
		List parsed = ResponseParser.parseStationList(reply);
		// The station with the empty coordinate is still kept, so the parsed count equals the
		// reply's property count.
		assertEquals(reply.getPropertyCount(), parsed.size());
		// JingDu fills longitude, and its empty value parses to 0.0 instead of failing.
		assertEquals(0.0, ((AirQualityRecord) parsed.get(0)).longitude, 0);
	}
}
