/*
 * Shows monitoring stations on a Baidu map, each as a marker coloured by its quality level and
 * labelled with its value. onCreate initialises the map manager, then centres and zooms the map
 * from the Intent extras. It also shows a loading dialog and starts a LiveStationLoader thread,
 * and drawStations builds the StationOverlay and marker items from a station list. Picking another
 * indicator goes through loadIndicator, which clears the map and runs a StationLoadTask. The
 * lifecycle methods forward pause, resume, save, restore and destroy to the MapView and stop or
 * start the shared map manager.
 */
package com.dorsaza.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dorsaza.aqi.AppLog;
import com.dorsaza.aqi.AppManager;
import com.dorsaza.aqi.ViewSnapshot;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.model.SoapConstants;
import com.dorsaza.overlay.StationOverlay;
import com.dorsaza.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MapViewActivity extends Activity{

	MapController mMapController;
	Context context;
	LoadingDialog loadingDialog;
	TextView titleView;
	Button indicatorButton;
	String indicator = "AQI";
	PopupWindow popupWindow;

	MapView mMapView = null;

	private StationOverlay stationOverlay;
	private String stationName;
	private String aqiValue;
	private String levelValue;
	private ImageButton backButton;
	/**
	 * Set to 1 when the launching Intent named a station through "list_level"; drawStations
	 * consumes it once and resets it to 0.
	 */
	private int hasSelectedStation = 0;
	private IndicatorAdapter popupAdapter;
	private MapLocationListener locationListener = new MapLocationListener(
			this);
	private MapViewActivity activity;
	/** 指定站点名字 */
	String targetStationName;
	int selectedIndex;
	private LocationClient locationClient;
	LocationData locationData = null;
	MyLocationOverlay locationOverlay = null;
	GeoPoint defaultCenter = null;
	private GeoPoint stationPoint = null;
	Handler handler = new MapHandler(this);

	private IndicatorDialogListener indicatorClickListener = new IndicatorDialogListener(
			this, 0);
	/**
	 * Index into indicators; 0 is "AQI", which matches the initial value of indicator.
	 */
	int indicatorIndex = 0;
	private String cityKey = "";
	/**
	 * Eight names, so an indicator index must lie in 0-7.
	 */
	final String[] indicators = { "AQI", "PM2.5", "PM10", "SO2", "NO2", "CO",
			"O3", "O3(8h)" };
	List  stations = new ArrayList();
	/** 保留污染站点图标 */
	List markers = new ArrayList();
	public MKMapViewListener mapListener = null;

	private View.OnClickListener clickListener = new MapButtonClickListener(
			this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The manager is created and initialised before setContentView inflates the MapView. It is
		// kept in the shared SoapConstants.mapManager, which onPause stops and onResume starts.
		SoapConstants.mapManager = new BMapManager(getApplication());
		SoapConstants.mapManager.init("YOUR_BAIDU_MAP_KEY",
				new MapNetworkListener(this));

		this.setContentView(R.layout.activity_map);
		this.context = this;
		this.activity = this;
		this.mMapView = ((MapView) findViewById(R.id.map));
		this.mMapView.setBuiltInZoomControls(true);
		this.mMapController = this.mMapView.getController();
		// GeoPoint takes latitude and longitude in microdegrees (degrees times 1E6). This first
		// centre gives way to the animateTo call in drawStations.
		GeoPoint point = new GeoPoint(41847222, 123428333);
		defaultCenter = SoapConstants.defaultPoint;
		stationPoint = SoapConstants.defaultPoint;
		this.mMapController.setCenter(point);
		this.mMapView.getController().enableClick(true);
		this.mMapView.setBuiltInZoomControls(true);
		// The location overlay is added before any station overlay; the overlay clear in
		// loadIndicator removes it along with the rest.
		this.locationOverlay = new MyLocationOverlay(mMapView);
		this.locationData = new LocationData();
		this.locationOverlay.setData(locationData);
		this.mMapView.getOverlays().add(locationOverlay);
		this.locationOverlay.enableCompass();
		this.mMapView.refresh();

		bindViews();

		loadingDialog = new LoadingDialog(this.context, "数据查询中，请稍候...");
		loadingDialog.show();

		Bundle bundl2 = this.getIntent().getExtras();
		if (bundl2 != null) {
			double weidu = bundl2.getDouble("weidu");
			double jiudu = bundl2.getDouble("jiudu");
			String time = bundl2.getString("time");
			this.targetStationName = bundl2.getString("city_name");
			String aqi = bundl2.getString("AQI");
			// The two-argument getString returns "" when "city" is absent or null, so the indexOf
			// checks below never see null.
			this.cityKey = bundl2.getString("city", "");

			// Only a non-null "list_level" marks a selected station; its name, value and level are
			// then kept for the overlay.
			if (bundl2.getString("list_level") != null) {
				stationName = bundl2.getString("city_name");
				aqiValue = bundl2.getString("AQI");
				levelValue = bundl2.getString("list_level");
				hasSelectedStation = 1;
			}

			// Degrees become microdegrees and the cast truncates toward zero; for example, a
			// latitude of 41.8123456 gives 41812345.
			stationPoint = new GeoPoint((int) (weidu * 1E6),
					(int) (jiudu * 1E6));
		} else {
			AppLog.debug("MapViewActivity", "无参数");
		}
		// The first city name contained in cityKey picks the zoom, so "大连市" gives 11. A key
		// matching none keeps the map's default zoom.
		if (cityKey.indexOf("鞍山") != -1) {
			this.mMapController.setZoom(13);
		} else if (cityKey.indexOf("本溪") != -1) {
			this.mMapController.setZoom(14);
		} else if (cityKey.indexOf("朝阳") != -1) {
			this.mMapController.setZoom(14);
		} else if (cityKey.indexOf("大连") != -1) {
			this.mMapController.setZoom(11);
		} else if (cityKey.indexOf("丹东") != -1) {
			this.mMapController.setZoom(14);
		} else if (cityKey.indexOf("抚顺") != -1) {
			this.mMapController.setZoom(12);
		} else if (cityKey.indexOf("葫芦岛") != -1) {
			this.mMapController.setZoom(14);
		} else if (cityKey.indexOf("锦州") != -1) {
			this.mMapController.setZoom(14);
		} else if (cityKey.indexOf("辽阳") != -1) {
			this.mMapController.setZoom(14);
		} else if (cityKey.indexOf("盘锦") != -1) {
			this.mMapController.setZoom(12);
		} else if (cityKey.indexOf("沈阳") != -1) {
			this.mMapController.setZoom(11);
		} else if (cityKey.indexOf("铁岭") != -1) {
			this.mMapController.setZoom(13);
		} else if (cityKey.indexOf("营口") != -1) {
			this.mMapController.setZoom(14);
		} else if (cityKey.indexOf("阜新") != -1) {
			this.mMapController.setZoom(14);
		}

		startLoading();
	}

	final void loadIndicator(int indicatorIndex) {

		// A fresh dialog replaces the field for this reload.
		loadingDialog = new LoadingDialog(context, "数据查询中，请稍候...");
		loadingDialog.show();

		// The parameter, not the field of the same name, picks the indicator, so it must lie in
		// 0-7.
		indicator = indicators[indicatorIndex];
		indicatorButton.setText(indicator);

		// Both the marker list and every map overlay are emptied before the reload, so the next
		// drawStations starts from nothing.
		markers.clear();
		this.mMapView.getOverlays().clear();
		this.mMapView.refresh();

		new Thread(new StationLoadTask(this)).start();

	}

	private void bindClickListeners() {
		this.indicatorButton.setOnClickListener(this.clickListener);
		this.backButton.setOnClickListener(this.clickListener);
	}

	/** 初始化控件。 */
	private void bindViews() {
		backButton = (ImageButton) findViewById(R.id.back_button);
		indicatorButton = (Button) findViewById(R.id.city_indicator);
		titleView = (TextView) findViewById(R.id.main_current_time);
		this.bindClickListeners();
	}

	/** 开启百度定位。 */
	final void startLocation() {
		// 百度地图定位
		this.locationClient = new LocationClient(this);
		// The listener is registered before start, so the first fix already reaches it.
		this.locationClient.registerLocationListener(this.locationListener);
		LocationClientOption option = new LocationClientOption();

		option.setOpenGps(true);// 打开gps
		// Coordinates are requested in Baidu's bd09ll system, with a new fix every 5000 ms, that
		// is every five seconds.
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(5000);
		locationClient.setLocOption(option);

		locationClient.start();
	}

	private void startLoading() {
		new Thread(new LiveStationLoader(this)).start();
	}

	/** 弹出指标选择菜单。 */
	final void showIndicatorMenu() {
		// The popup and its list are built on the first call and reused on later calls.
		if (this.popupWindow == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View menuView = inflater.inflate(R.layout.map_popup_menu, null);

			ListView listview = (ListView) menuView
					.findViewById(R.id.popup_menu_list);

			this.popupAdapter = new IndicatorAdapter(this, this);
			listview.setAdapter(this.popupAdapter);

			listview.setOnItemClickListener(this.popupItemClickListener);

			this.popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// A background drawable, together with setFocusable and setOutsideTouchable, lets the
		// popup close on an outside touch or the back key.
		this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		this.popupWindow.setFocusable(true);
		this.popupWindow.setOutsideTouchable(true);

		this.popupWindow.setAnimationStyle(R.style.PopupAnimation);

		this.popupWindow.update();
		this.popupWindow.showAsDropDown(this.indicatorButton);
	}

	private AdapterView.OnItemClickListener popupItemClickListener = new MapItemClickListener(
			this);

	/**
	 * 绘制地图上的点
	 */
	public void drawStations(List stations, String aqi) {

		// stations holds AirQualityRecords, while this.markers receives the OverlayItems built
		// from them.
		Drawable marker = getResources().getDrawable(R.drawable.marker);

		String currentIndicator = this.indicatorButton.getText().toString();
		// A station named by the Intent gets the fuller constructor once, with its popup flagged
		// as shown; every later draw uses the plain constructor.
		if (this.hasSelectedStation == 1) {
			this.stationOverlay = new StationOverlay(marker, this,
					this.mMapView, this.activity, stations, this.indicator,
					this.stationName, this.aqiValue, this.levelValue,
					this.stationPoint, currentIndicator, this.selectedIndex);

			this.hasSelectedStation = 0;
			this.stationOverlay.popupShown = true;
		} else {
			this.stationOverlay = new StationOverlay(marker, this,
					this.mMapView, this.activity, stations, this.indicator,
					currentIndicator, this.indicatorIndex);
		}
		// If the overlay cannot be added, the method returns before any marker is built.
		try {
			this.mMapView.getOverlays().add(this.stationOverlay);
		} catch (Exception e) {
			return;
		}

		// noData uses the same marker drawable as the overlay default.
		Drawable noData = getResources().getDrawable(R.drawable.marker);
		Drawable good = getResources().getDrawable(R.drawable.good);
		Drawable moderate = getResources().getDrawable(R.drawable.moderate);
		Drawable low = getResources().getDrawable(R.drawable.lightly);
		Drawable medium = getResources().getDrawable(R.drawable.moderately);
		Drawable high = getResources().getDrawable(R.drawable.heavily);
		Drawable veryHigh = getResources().getDrawable(R.drawable.severely);
		Iterator iterator = stations.iterator();
		while (iterator.hasNext()) {
			AirQualityRecord info = (AirQualityRecord) iterator.next();

			// qualityLevel must be numeric, or parseInt throws NumberFormatException. Codes 1-6
			// choose a level background; any other code uses the plain marker.
			int position =Integer.parseInt(info.qualityLevel);

			String title = info.stationName;
			String index = info.aqi;
			String level = info.qualityStatus;

			// The snippet is the value, a newline and the level; for example, aqi "75" with level
			// "良" gives "75\n等级：良".
			String snippet = new StringBuilder(String.valueOf(index))
					.append("\n等级：").append(level).toString();

			double weidu = info.latitude;
			double jiudu = info.longitude;

			GeoPoint point = new GeoPoint((int) (weidu * 1E6),
					(int) (jiudu * 1E6));

			OverlayItem item = new OverlayItem(point, title, snippet);

			// Each marker is a freshly inflated view, and its bitmap snapshot becomes the item's
			// icon, so the label text is fixed into the image.
			View view = getLayoutInflater().inflate(R.layout.station_marker,
					null);
			TextView station_aqi = (TextView) view
					.findViewById(R.id.station_aqi);
			station_aqi.setText(index);

			Bitmap snapshot;
			// Level codes outside 1-6, including -1, show "-" in place of the value, on the plain
			// marker.
			switch (position) {
			default:
				station_aqi.setText("-");
				view.setBackgroundDrawable(noData);
				snapshot = ViewSnapshot.toBitmap(view);
				item.setMarker(new BitmapDrawable(getResources(), snapshot));
				break;
			case 1:
				view.setBackgroundDrawable(good);
				snapshot = ViewSnapshot.toBitmap(view);
				item.setMarker(new BitmapDrawable(getResources(), snapshot));
				break;
			case 2:
				view.setBackgroundDrawable(moderate);
				snapshot = ViewSnapshot.toBitmap(view);
				item.setMarker(new BitmapDrawable(getResources(), snapshot));
				break;
			case 3:
				view.setBackgroundDrawable(low);
				snapshot = ViewSnapshot.toBitmap(view);
				item.setMarker(new BitmapDrawable(getResources(), snapshot));
				break;
			case 4:
				view.setBackgroundDrawable(medium);
				snapshot = ViewSnapshot.toBitmap(view);
				item.setMarker(new BitmapDrawable(getResources(), snapshot));
				break;
			case 5:
				view.setBackgroundDrawable(high);
				snapshot = ViewSnapshot.toBitmap(view);
				item.setMarker(new BitmapDrawable(getResources(), snapshot));
				break;
			case 6:
				view.setBackgroundDrawable(veryHigh);
				snapshot = ViewSnapshot.toBitmap(view);
				item.setMarker(new BitmapDrawable(getResources(), snapshot));
				break;
			case -1:
				view.setBackgroundDrawable(noData);
				station_aqi.setText("-");
				snapshot = ViewSnapshot.toBitmap(view);
				item.setMarker(new BitmapDrawable(getResources(), snapshot));
				break;

			}

			this.markers.add(item);
		}

		// The whole accumulated markers list is handed to the overlay; only loadIndicator empties
		// it between loads.
		this.stationOverlay.addItem(this.markers);

		// The map then moves to the selected station, or to SoapConstants.defaultPoint when the
		// Intent had no extras.
		this.mMapController.animateTo(this.stationPoint);
		this.mMapView.refresh();
	}

	protected void onDestroy() {
		// locationClient exists only if startLocation has run.
		if (this.locationClient != null) {
			this.locationClient.stop();
		}
		// Any exception from destroying the map view is ignored, so super.onDestroy still runs.
		try {

			this.mMapView.destroy();
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and the event is still passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		this.mMapView.onPause();
		if (SoapConstants.mapManager != null) {
			SoapConstants.mapManager.stop();
		}

		// The station popup is hidden on pause and redrawn in onResume if popupShown is set.
		if (this.stationOverlay != null) {
			this.stationOverlay.hidePopup();
		}
		super.onPause();

		MobclickAgent.onPause(MapViewActivity.this);
		AppManager.removeActivity(MapViewActivity.this);
	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		this.mMapView.onRestoreInstanceState(savedInstanceState);
	}

	protected void onResume() {
		this.mMapView.onResume();
		if (SoapConstants.mapManager != null) {
			SoapConstants.mapManager.start();
		}

		if ((this.stationOverlay != null) && (this.stationOverlay.popupShown)) {
			this.stationOverlay.redrawPopup();
		}
		super.onResume();

		MobclickAgent.onResume(MapViewActivity.this);
		AppManager.addActivity(MapViewActivity.this);
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// The MapView writes its own state into the same Bundle, and onRestoreInstanceState passes
		// that Bundle back to it.
		this.mMapView.onSaveInstanceState(outState);
	}
}
