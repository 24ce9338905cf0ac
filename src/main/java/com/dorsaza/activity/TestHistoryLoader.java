/*
 * Worker-thread job started by StationSelectedListener that loads a station's history for the
 * pollutant shown in the spinner and prepares TestActivity's chart data. It calls
 * GetStationHistory and parses the records into the activity's cityItems. It then splits their
 * values into yesterday and today lists by dayType, converts each list to a float array and passes
 * both to setChartValues. All of this runs on the background thread, with no handler in between.
 */
package com.dorsaza.activity;

import android.util.Log;

import com.dorsaza.airquality.ResponseParser;
import com.dorsaza.airquality.SoapClient;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.model.NameValuePair;
import com.dorsaza.model.SoapConstants;

import java.util.ArrayList;
import java.util.List;
import org.ksoap2.serialization.SoapObject;

class TestHistoryLoader implements Runnable {

	final StationSelectedListener parent;
	
	TestHistoryLoader(StationSelectedListener parent) {
		this.parent = parent;
	}
	
	
	@Override
	public void run() {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();

		NameValuePair stationName = new NameValuePair();
		stationName.name = "StationName";
		stationName.value = parent.activity.stationId;

		paraList.add(stationName);

		NameValuePair pollutant = new NameValuePair();
		pollutant.name = "Index";
		pollutant.value = parent.activity.spinner.getSelectedItem().toString();
		Log.e("parameter.value", pollutant.value);
		paraList.add(pollutant);

		SoapObject result = SoapClient.callSoap("http://tempuri.org/",
				"GetStationHistory", SoapConstants.SERVICE_URL, paraList);
		// Unlike the QueryDataActivity path, the parsing happens here, so the activity's lists are
		// written from the worker thread.
		parent.activity.cityItems = ResponseParser
				.parseRecordList(result);
		// Clearing first drops the previous selection's points.
		parent.activity.yesterdayItems.clear();
		parent.activity.todayItems.clear();
		// When parsing returns null, setChartValues is not called and the chart keeps its earlier
		// values.
		if (parent.activity.cityItems != null) {
			for (AirQualityRecord record : parent.activity.cityItems) {

				if (record.dayType.equals("Yesterday")) {
					parent.activity.yesterdayItems.add(record.value);
				} else if (record.dayType.equals("Today")) {
					parent.activity.todayItems.add(record.value);
				}
			}

			Log.e("oldList.size()",
					Integer.toString(parent.activity.yesterdayItems.size()));
			Log.e("newList.size()",
					Integer.toString(parent.activity.todayItems.size()));

			// Three Today records valued "12", "15.5" and "20" give values {12.0, 15.5, 20.0}.
			float[] values = new float[parent.activity.todayItems.size()];

			float[] refValue = new float[parent.activity.yesterdayItems.size()];
			for (int i = 0; i < parent.activity.todayItems.size(); i++) {
				values[i] = Float
						.parseFloat(parent.activity.todayItems.get(i));
			}

			for (int i = 0; i < parent.activity.yesterdayItems.size(); i++) {
				refValue[i] = Float.parseFloat(parent.activity.yesterdayItems.get(i));
			}

			// Yesterday's array is passed first and today's second, the reverse of the order
			// QueryDataHandler gives LineChartView.
			parent.activity.setChartValues(refValue, values);
		}
	}
}
