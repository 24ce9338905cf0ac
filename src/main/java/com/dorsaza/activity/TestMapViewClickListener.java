/*
 * Click handler that opens MapViewActivity from TestActivity. It passes the station's position,
 * time, AQI, names and level as extras under the same keys MapViewClickListener uses.
 */
package com.dorsaza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/*
 * 点击后打开地图页面，并传递当前站点数据
 * */
class TestMapViewClickListener implements View.OnClickListener {

	final TestActivity activity;
	
	TestMapViewClickListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The map page reads these keys, city included.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Longitude is stored under "jiudu" and latitude under "weidu", as in
		// MapViewClickListener, so the map page receives both sources in the same form.
		bundle.putDouble("jiudu", activity.longitudeValue);
		bundle.putDouble("weidu", activity.latitudeValue);
		bundle.putString("time", activity.timeValue);
		bundle.putString("AQI", activity.aqiValue);
		bundle.putString("city_name", activity.cityNameValue);
		bundle.putString("list_level", activity.listLevel);
		bundle.putString("city", activity.city);
		intent.putExtras(bundle);
		intent.setClass(activity, MapViewActivity.class);
		activity.startActivity(intent);
	}
}
