/*
 * Background job that fetches city air data into the shared static ShenyangActivity.airList and
 * then signals the activity's handler: message 0 on success, 1 on any exception.
 */
package com.dorsaza.activity;

import android.util.Log;

import com.dorsaza.aqi.CityInfoParser;

class CityDataLoadTask implements Runnable {

	final ShenyangActivity activity;

	CityDataLoadTask(ShenyangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			ShenyangActivity.airList = CityInfoParser.fetchCityInfo();
			// The list is assigned before the message is sent, so the handler reads the new data
			// when it gets message 0.
			activity.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			Log.e("Exception", e.toString());
			activity.handler.sendEmptyMessage(1);
		}
	}

}
