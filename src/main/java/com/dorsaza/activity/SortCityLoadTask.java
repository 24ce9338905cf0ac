/*
 * Background job that refetches city data into the static SortCityAcyivity.airList and signals the
 * handler: message 0 on success, 1 on any exception.
 */
package com.dorsaza.activity;

import android.util.Log;

import com.dorsaza.aqi.CityInfoParser;

class SortCityLoadTask implements Runnable {

	final SortCityAcyivity activity;

	SortCityLoadTask(SortCityAcyivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// The old list is emptied before the fetch. If airList is null, the exception goes to
			// the catch and message 1 is sent.
			SortCityAcyivity.airList.clear();
			SortCityAcyivity.airList = CityInfoParser.fetchCityInfo();
			activity.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			Log.e("Exception", e.toString());
			activity.handler.sendEmptyMessage(1);
		}
	}
}
