/*
 * Updates HistoryActivity from loader messages. For what = 1, it adds an ImageView taken from
 * levelIconIds to the morning container for hours 0–11, or to the afternoon container otherwise.
 * It then refreshes the current-hour icon and dismisses the loading dialog. Message 202 only
 * dismisses the dialog. For what = 2, it turns each record's aqi string into a float and builds a
 * TrendChartView sized to the screen width.
 */
package com.dorsaza.activity;

import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import com.dorsaza.chart.TrendChartView;
import com.dorsaza.model.AirQualityRecord;

import java.util.List;

class HistoryHandler extends Handler {
	final HistoryActivity activity;

	HistoryHandler(HistoryActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {

		case 1: // CityHistoryLoader 逐条发送的数据，前12条放上午，其余放下午
				this.activity.currentRecord=(AirQualityRecord) msg.obj;
				// arg1 is the record's index in dataList, and it is used as the hour.
				int hour = msg.arg1;
				ImageView icon=new ImageView(this.activity);
				if(hour<12){
				// level must parse as an integer that indexes a column of levelIconIds. Afternoon
				// hours reuse rows 0 to 11 via hour-12, so hour must stay below 24.
				icon.setBackgroundResource(this.activity.levelIconIds[hour][Integer.parseInt(this.activity.currentRecord.qualityLevel)]);
				this.activity.morningContainer.addView(icon);
				} else {
					// Example: hour 15 uses row 3 and is placed in the afternoon container.
					icon.setBackgroundResource(this.activity.levelIconIds[hour-12][Integer.parseInt(this.activity.currentRecord.qualityLevel)]);
					this.activity.afternoonContainer.addView(icon);
				}
				this.activity.addCurrentHourIcon();
				this.activity.loadingDialog.dismiss();
			break;
		case 202:
			this.activity.loadingDialog.dismiss();
			break;
		case 2:
			List list = (List) msg.obj;

			Log.e("dateStationList", Integer.toString(list.size()));

			float[] datas = new float[list.size()];

			for (int i = 0; i < list.size(); i++) {
				// Each aqi must be an integer string, or parseInt throws.
				datas[i] = Integer.parseInt(((AirQualityRecord) list.get(i)).aqi);

			}
			DisplayMetrics res = new DisplayMetrics();
			this.activity.getWindowManager().getDefaultDisplay().getMetrics(res);
			int width = res.widthPixels;
			TrendChartView sfView = new TrendChartView(this.activity, datas, 7,
					-2);
			sfView.setW(width);
			break;
		}
	}
}
