/*
 * Loads a station's history for the selected pollutant and hands it to the chart. It sends
 * StationName (activity.stationId) and Index (pollutantNames[selectedIndex]) to the
 * GetStationHistory SOAP call and stores the parsed records in cityItems. Each record's value
 * string is split into yesterdayItems or todayItems by dayType. Both lists are converted to float
 * arrays and passed to setChartValues, yesterday's first. Both lists are cleared before the null
 * check, so a null result leaves them empty and skips setChartValues.
 */
package com.dorsaza.activity;

import android.util.Log;

import com.dorsaza.airquality.ResponseParser;
import com.dorsaza.airquality.SoapClient;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.model.NameValuePair;
import com.dorsaza.model.SoapConstants;
import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;
import java.util.List;

class StationHistoryLoader2
		implements Runnable {
	/**
	 * Gives access to the activity that holds the request inputs and receives the results.
	 */
	final SurfaceCallback trigger;

	StationHistoryLoader2(SurfaceCallback trigger) {
		this.trigger = trigger;
	}

	public void run() {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		NameValuePair stationName = new NameValuePair();

		stationName.name = "StationName";
		stationName.value = this.trigger.activity.stationId;
		Log.e("ZhanID", this.trigger.activity.stationId);
		paraList.add(stationName);

		NameValuePair pollutant = new NameValuePair();
		pollutant.name = "Index";
		// selectedIndex must be a valid index into pollutantNames, or this throws before any
		// request is made.
		pollutant.value = this.trigger.activity.pollutantNames[this.trigger.activity.selectedIndex];
		Log.e("parameter.value", pollutant.value);

		paraList.add(pollutant);
		SoapObject result = SoapClient.callSoap("http://tempuri.org/",
				"GetStationHistory", SoapConstants.SERVICE_URL, paraList);

		this.trigger.activity.cityItems = ResponseParser.parseRecordList(result);
		this.trigger.activity.yesterdayItems.clear();
		this.trigger.activity.todayItems.clear();
		if (this.trigger.activity.cityItems != null) {
			// Values keep the response order within each day, and dayType must be non-null for
			// equals to be called on it.
			for (AirQualityRecord dataItem : this.trigger.activity.cityItems) {

				// Records whose dayType is neither "Yesterday" nor "Today" are dropped.
				if (dataItem.dayType.equals("Yesterday"))
					this.trigger.activity.yesterdayItems.add(dataItem.value);
				else if (dataItem.dayType.equals("Today")) {
					this.trigger.activity.todayItems.add(dataItem.value);
				}
			}

			Log.e("oldList.size()",
					Integer.toString(this.trigger.activity.yesterdayItems.size()));
			Log.e("newList.size()",
					Integer.toString(this.trigger.activity.todayItems.size()));

			// Every value must parse as a float; one non-numeric value throws and the whole
			// update is lost.
			float[] todayData = new float[this.trigger.activity.todayItems.size()];
			float[] yesterdayData = new float[this.trigger.activity.yesterdayItems.size()];
			for (int i = 0; i < this.trigger.activity.todayItems.size(); ++i) {
				todayData[i] = Float.parseFloat(this.trigger.activity.todayItems
						.get(i));
			}
			for (int i = 0; i < this.trigger.activity.yesterdayItems.size(); ++i) {
				yesterdayData[i] = Float.parseFloat(this.trigger.activity.yesterdayItems
						.get(i));
			}
			this.trigger.activity.setChartValues(yesterdayData, todayData);
		}
	}
}
