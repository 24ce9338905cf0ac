/*
 * Main-thread receiver for station history results in QueryDataActivity. It closes the loading
 * dialog for any message. On what 1 it parses the SoapObject into records, splits their values
 * into yesterday and today lists by dayType and converts both to float arrays. It then replaces
 * whatever chartContainer holds with a new LineChartView of today's values against yesterday's.
 */
package com.dorsaza.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;

import com.dorsaza.airquality.ResponseParser;
import com.dorsaza.chart.LineChartView;
import com.dorsaza.model.AirQualityRecord;
import org.ksoap2.serialization.SoapObject;

/**
 * 查询结果
 * 
 */
class QueryDataHandler extends Handler {

	final QueryDataActivity activity;

	QueryDataHandler(QueryDataActivity activity) {

		this.activity = activity;

	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The dialog is closed before the what check, so a message with any other code still
		// clears it.
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}

		switch (msg.what) {
		case 1:
		
			Log.e("handler", "handler");
			SoapObject result = (SoapObject) msg.obj;
			activity.cityItems = ResponseParser.parseRecordList(result);
			// Both lists are cleared first so a new result does not stack onto the previous
			// station's or pollutant's points.
			activity.yesterdayItems.clear();
			activity.todayItems.clear();
			// A null parse result leaves both lists empty and the chart already in the container
			// untouched.
			if (activity.cityItems != null) {
				for (AirQualityRecord record : activity.cityItems) {

					// Records whose dayType is neither "Yesterday" nor "Today" are dropped.
					if (record.dayType.equals("Yesterday")) {
						activity.yesterdayItems.add(record.value);
					} else if (record.dayType.equals("Today")) {
						activity.todayItems.add(record.value);
					}
				}

				Log.e("oldList.size()", Integer.toString(activity.yesterdayItems.size()));
				Log.e("newList.size()", Integer.toString(activity.todayItems.size()));

				// Each array is sized from its own list, so the two can differ in length; for
				// example, 24 today values and 20 yesterday values give arrays of 24 and 20.
				float[] values = new float[activity.todayItems.size()];

				float[] refValue = new float[activity.yesterdayItems.size()];
				for (int i = 0; i < activity.todayItems.size(); i++) {
					// Float.parseFloat throws NumberFormatException on a non-numeric value, which
					// ends the handling before the chart is swapped.
					values[i] = Float.parseFloat(activity.todayItems.get(i));
				}

				for (int i = 0; i < activity.yesterdayItems.size(); i++) {
					refValue[i] = Float.parseFloat(activity.yesterdayItems.get(i));
				}

				LineChartView lineChartView = new LineChartView(activity, values, refValue);
				Log.e("frameLayout.getHeight()", activity.chartContainer.getHeight() + "");
				// Old views are removed so the new LineChartView is the only child and fills the
				// container.
				activity.chartContainer.removeAllViews();
				activity.chartContainer.addView(lineChartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
			break;
		}
	}
}
