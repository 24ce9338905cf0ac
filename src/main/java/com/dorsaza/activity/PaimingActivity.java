/*
 * Shows a ranked list of city air-quality readings and scrolls to the city named in the launching
 * intent. onCreate binds views, reads the "city" extra and calls loadData, which shows a
 * LoadingDialog and runs FetchCityAqiTask on a new thread. PaimingDataHandler, on a message with
 * what 1, parses the SoapObject into records, passes them to showAirList and dismisses the dialog.
 * The refresh button repeats loadData through RefreshClickListener.
 */
package com.dorsaza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsaza.adapter.CityHighlightAdapter;
import com.dorsaza.util.DateUtil;
import com.dorsaza.widget.LoadingDialog;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.aqi.AppLog;
import com.dorsaza.aqi.AppManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaimingActivity extends Activity {

	private TextView updateTimeView;
	private Context context;
	private ListView listView;
	private ImageButton refreshButton;
	List cityList;
	LoadingDialog loadingDialog;
	private String city;
	private int selectedIndex = 0;
	/**
	 * Baseline for the latest-time search in showAirList; nothing here resets it, so it only moves
	 * forward across refreshes.
	 */
	private String updateTime = "2013-01-01 23:00:00";

	Handler handler = new PaimingDataHandler(this);

	private void bindViews() {
		updateTimeView = (TextView) findViewById(R.id.update_time_view);
		listView = (ListView) findViewById(R.id.paiming_list_view);
		refreshButton = (ImageButton) findViewById(R.id.menu_refresh);
		setListeners();
	}

	/**
	 * Builds one map per record for the adapter while also tracking the latest update time and the
	 * row of the requested city. An exception in the loop is caught, and the adapter is still
	 * built from the maps added before it.
	 */
	final void showAirList(List list) {
		List items = new ArrayList();
		try {
			cityList = list;
			for (int i = 0; i < cityList.size(); i++) {
				AirQualityRecord airRecord = (AirQualityRecord) cityList.get(i);

				Map map = new HashMap<String, String>();
				String cityName = airRecord.cityName;
				// The "sataionOrder", "City" and "CityAQI" keys must match the from-array given to
				// CityHighlightAdapter below, position by position with the target view ids.
				map.put("sataionOrder", airRecord.stationOrder);
				map.put("CityAQI", airRecord.aqi);
				map.put("City", cityName);

				String tempUpdateTime = airRecord.dateTime;
				tempUpdateTime = DateUtil.formatIsoDateTime(tempUpdateTime);

				// A result of -1 replaces updateTime with this record's time, so the label ends on
				// the latest time under compareDateTimes' ordering.
				if (DateUtil.compareDateTimes(updateTime, tempUpdateTime) == -1) {
					updateTime = tempUpdateTime;
				}

				if (cityName.equals(city)) {
					selectedIndex = i;
				}

				items.add(map);
			}
			updateTimeView.setText("更新时间：" + updateTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		CityHighlightAdapter adapter = new CityHighlightAdapter(this, items,
				R.layout.paiming_item, new String[] { "sataionOrder", "City",
						"CityAQI" }, new int[] { R.id.source_text_view,
						R.id.TextView111, R.id.aqi_text_view },
				Typeface.BOLD);
		listView.setAdapter(adapter);

		// Scrolls so the matched city sits about ten rows below the top; for example, a match at
		// index 25 puts row 15 first.
		listView.setSelection(selectedIndex - 10);

	}

	private void setListeners() {
		refreshButton.setOnClickListener(clickListener);
	}

	private View.OnClickListener clickListener = new RefreshClickListener(this);

	final void loadData() {
		loadingDialog = new LoadingDialog(context);
		loadingDialog.show();
		new Thread(new FetchCityAqiTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paiming);
		context = this;
		bindViews();
		Intent intent = getIntent();
		if (intent != null) {
			city = intent.getStringExtra("city");
			AppLog.debug("PaimingActivity", "查询城市：" + city);
		} else {
			finish();
		}

		loadData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		AppManager.removeActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		AppManager.addActivity(this);
	}

}
