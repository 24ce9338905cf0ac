/*
 * Worker-thread job for the GetStationHistory SOAP call that fills the Index parameter from a
 * fixed array of names instead of reading a spinner. It sends the unparsed result to
 * QueryDataActivity's handler as message what 1.
 */
package com.dorsaza.activity;

import android.os.Message;
import android.util.Log;

import com.dorsaza.airquality.SoapClient;
import com.dorsaza.model.NameValuePair;
import com.dorsaza.model.SoapConstants;

import java.util.ArrayList;
import java.util.List;
import org.ksoap2.serialization.SoapObject;

/**
 * Requests GetStationHistory for the activity's station and the pollutant from pollutantNames at
 * selectedIndex.
 */
class StationHistoryTask implements Runnable {

	/**
	 * Names to pick from by the activity's selectedIndex. The array reference is kept as given, so
	 * later changes by the caller show up here.
	 */
	private final String[] pollutantNames;

	final QueryDataActivity activity;

	StationHistoryTask(QueryDataActivity activity, String[] pollutantNames) {

		this.activity = activity;
		this.pollutantNames = pollutantNames;
	}

	@Override
	public void run() {

		List<NameValuePair> paraList = new ArrayList<NameValuePair>();

		NameValuePair stationName = new NameValuePair();
		stationName.name = "StationName";

		// The station id and selectedIndex are read when the thread runs, not when the task is
		// built, so they reflect the activity's values at that moment.
		stationName.value = activity.stationId;
		Log.e("ZhanID", activity.stationId);
		paraList.add(stationName);

		NameValuePair pollutant = new NameValuePair();
		// For example, with names {"PM2.5", "PM10"} and selectedIndex 1, Index is sent as "PM10".
		pollutant.name = "Index";
		// selectedIndex must lie within pollutantNames, or this throws before any request is sent.
		pollutant.value = pollutantNames[activity.selectedIndex];
		Log.e("parameter.value", pollutant.value);
		paraList.add(pollutant);

		SoapObject result = SoapClient.callSoap("http://tempuri.org/",
				"GetStationHistory", SoapConstants.SERVICE_URL, paraList);
		Message msg = new Message();
		// what 1 is the only code QueryDataHandler acts on.
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);

	}
}
