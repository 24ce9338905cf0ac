/*
 * Lists a city's air-monitoring stations in an expandable list. onCreate reads the city, time and
 * coordinates from the Intent extras, shows a loading dialog and starts a CityStationLoader thread
 * with this activity. populateList then turns each station record into one group row and one child
 * entry. A long press opens a context menu, and the chosen item launches MapViewActivity or
 * QueryDataActivity with that station's details in a Bundle. Each resume and pause is reported to
 * MobclickAgent and AppManager.
 */
package com.dorsaza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dorsaza.adapter.AirQualityExpandableAdapter;
import com.dorsaza.adapter.AirStationData;
import com.dorsaza.aqi.AppLog;
import com.dorsaza.aqi.AppManager;
import com.dorsaza.data.WeatherRecord;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainListActivity extends Activity {

	private ExpandableListView listView;
	private AirStationData stationData;
	private Context context;
	String time = "";
	double weidu = 0;
	double jiudu = 0;

	LoadingDialog loadingDialog;

	String city;

	private AirQualityExpandableAdapter listAdapter;
	List cityList = new ArrayList();

	List stationList = null;

	Handler handler = new MainListHandler(this);

	private int touchRawX;
	private int touchRawY;
	private int touchX;
	private int touchY;

	private TextView cityNameView;

	/** 只保留 aqi 为 "0" 的记录 */
	final List filterNoDataStations(List stationList) {
		// Builds a new list and leaves the input unchanged. An empty input gives an empty list,
		// and a record whose aqi is null throws NullPointerException at the equals call.
		List noDataList = new ArrayList();
		for( Iterator iterator = stationList.iterator(); iterator.hasNext();) {
    		AirQualityRecord station = (AirQualityRecord) iterator.next();
			if (station.aqi.equals("0")) {
				noDataList.add(station);
			}
		}
		return noDataList;
	}

	private void bindViews() {
		cityNameView = (TextView) findViewById(R.id.title_city_name);
	}

	/**
	 * 用站点数据填充列表
	 */
	final void populateList(List stations) {
		int count = stations.size();

		// groupList is replaced on every call, so rows from an earlier load are dropped.
		groupList = new ArrayList();

		// groupList and children grow in step, so group i and child i always describe the same
		// station.
		ArrayList children = new ArrayList();

		for (int i = 0; i < count; i++) {
			AirQualityRecord record = (AirQualityRecord) stations.get(i);
			WeatherRecord groupRow = new WeatherRecord();
			// Every row takes the city from the launching Intent, not from the record, so the city
			// is null when onCreate found no extras.
			groupRow.cityName = city;
			groupRow.stationName = record.stationName;
			groupRow.dateTime = record.dateTime;
			groupRow.qualityStatus = record.qualityStatus;
			groupRow.aqi = record.aqi;
			groupRow.qualityLevel = record.qualityLevel;
			groupList.add(groupRow);

			children.add(record);
		}

		stationData = new AirStationData(groupList, children);
		listAdapter = new AirQualityExpandableAdapter(this, stationData);

		listView.setGroupIndicator(null);
		listView.setGroupIndicator(getResources().getDrawable(
				R.drawable.group_indicator));
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
	}

	private List groupList;

	private Button actionButton;

	/** 长按菜单：打开所选站点的地图或数据查询 */
	public boolean onContextItemSelected(MenuItem item) {
		ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) item
				.getMenuInfo();

		// info.id is used directly as an index into stationList. stationList must therefore be set
		// and ordered to match the ids the list reports, or this lookup throws.
		AirQualityRecord station = (AirQualityRecord) stationList
				.get((int) info.id);

		Bundle bundle = new Bundle();
		// Longitude goes under "jiudu" and latitude under "weidu", the keys MapViewActivity reads
		// back; "select" is always 0.
		bundle.putDouble("jiudu", station.longitude);
		bundle.putDouble("weidu", station.latitude);
		bundle.putString("time", station.dateTime);
		bundle.putString("AQI", station.aqi);
		bundle.putString("city_name", station.stationName);
		bundle.putString("list_level", station.qualityStatus);
		bundle.putString("ZhanID", station.stationId);
		bundle.putInt("select", 0);

		bundle.putString("city", station.cityName);
		AppLog.debug("MainListActivity", "JingDu:" + station.longitude + ",WeiDu"
				+ station.latitude);

		// The item's order picks the target: 0 opens the map, 1 opens the data query, and any
		// other value does nothing beyond the super call.
		int result = item.getOrder();
		switch (result) {
		default:
			break;

		case 0:
			Intent intent = new Intent();
			intent.putExtras(bundle);
			intent.setClass(context, MapViewActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_left);
			break;

		case 1:
			Intent mIntent = new Intent();
			mIntent.putExtras(bundle);
			mIntent.setClass(context, QueryDataActivity.class);
			startActivity(mIntent);
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_left);
			break;

		}

		return super.onContextItemSelected(item);
	}

	private void startLoading() {
		new Thread(new CityStationLoader(this)).start();
	}

	/**
	 * 创建相应的listView。
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_list);
		context = this;

		// bindViews must run before the extras check, which writes the title into cityNameView.
		this.bindViews();


		Bundle bundle2 = this.getIntent().getExtras();
		// Without extras, weidu and jiudu stay 0, city stays null and the title keeps its layout
		// text.
		if (bundle2 != null) {
			this.weidu = bundle2.getDouble("weidu");
			this.jiudu = bundle2.getDouble("jiudu");
			this.city = bundle2.getString("city");
			this.time = bundle2.getString("time");

			cityNameView.setText(this.city+"市空气自动站");
			AppLog.debug("MainListActivity", "weidu:" + this.weidu
					+ ",jiudu:" + this.jiudu);
		} else {
			AppLog.debug("MainListActivity", "无参数");
		}

		listView = ((ExpandableListView) findViewById(R.id.expList));

		actionButton = (Button) findViewById(R.id.map_view);

		actionButton.setOnClickListener(new MapClickListener(this));
		loadingDialog = new LoadingDialog(this);
		// The dialog is shown before the loader thread starts.
		loadingDialog.show();

		startLoading();

		listView.setOnCreateContextMenuListener(new ContextMenuListener(this));

	}

	private ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(
			this);

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(MainListActivity.this);
		// removeActivity here pairs with addActivity in onResume.
		AppManager.removeActivity(MainListActivity.this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(MainListActivity.this);
		AppManager.addActivity(MainListActivity.this);
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is recorded; every event still goes to super, and super's result is
		// returned.
		switch (event.getAction()) {
		// 触摸屏幕时刻
		case MotionEvent.ACTION_DOWN:
			// 获取相对屏幕的坐标，即以屏幕左上角为原点
			this.touchRawX = (int) event.getRawX();
			this.touchRawY = (int) event.getRawY();
			// 获取相对View的坐标，即以此View左上角为原点
			this.touchX = (int) event.getX();
			this.touchY = (int) event.getY();
			break;

		}

		return super.onTouchEvent(event);
	}
}
