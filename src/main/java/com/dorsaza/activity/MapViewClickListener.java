/*
 * Click handler that opens MapViewActivity, packing QueryDataActivity's current coordinates, time,
 * AQI, city name, level and city into the intent extras.
 */
package com.dorsaza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/*
 * 点击后打开地图页面，并传递当前站点数据
 * */
class MapViewClickListener implements View.OnClickListener {

	final QueryDataActivity activity;

	MapViewClickListener(QueryDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Longitude is stored under "jiudu" and latitude under "weidu". Renaming a key here
		// changes what any reader of these extras finds.
		bundle.putDouble("jiudu", activity.longitude);
		bundle.putDouble("weidu", activity.latitude);
		bundle.putString("time", activity.time);
		bundle.putString("AQI", activity.aqi);
		bundle.putString("city_name", activity.cityName);
		bundle.putString("list_level", activity.listLevel);
		bundle.putString("city", activity.city);
		intent.putExtras(bundle);
		intent.setClass(activity, MapViewActivity.class);
		activity.startActivity(intent);
	}
}
