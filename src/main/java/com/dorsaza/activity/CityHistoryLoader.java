/*
 * Fetches one day of history for activity.cityName through the CityAqiHistory SOAP call with type
 * "1d" and stores the parsed records in activity.dataList. A null or empty result sends message
 * 202. Otherwise each record goes to activity.handler as a what = 1 message with its index in
 * arg1, spaced 250 ms apart.
 */
package com.dorsaza.activity;

import android.os.Message;
import android.util.Log;

import com.dorsaza.airquality.ResponseParser;
import com.dorsaza.airquality.SoapClient;
import com.dorsaza.model.NameValuePair;
import com.dorsaza.model.SoapConstants;
import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;
import java.util.List;

class CityHistoryLoader implements Runnable {
	final HistoryActivity activity;

	CityHistoryLoader(HistoryActivity activity) {
		this.activity = activity;
	}

	public void run() {
		NameValuePair cityName = new NameValuePair();
		List paraList = new ArrayList();

		cityName.name = "cityName";
		cityName.value = this.activity.cityName;
		paraList.add(cityName);

		NameValuePair type = new NameValuePair();
		type.name = "type";
		type.value = "1d";
		paraList.add(type);

		SoapObject result = SoapClient.callSoap("http://tempuri.org/",
				"CityAqiHistory", SoapConstants.SERVICE_URL, paraList);
		// This thread writes dataList, while HistoryHandler and both chart click listeners read
		// it.
		this.activity.dataList = ResponseParser.parseAirQualityList(result);
		if (this.activity.dataList == null || this.activity.dataList.size() == 0) {
			this.activity.handler.sendEmptyMessage(202);
		} else {
			Log.e("airStationDatelist",
					Integer.toString(this.activity.dataList.size()));

			for (int i = 0; i < this.activity.dataList.size(); i++) {
				Message msg = new Message();

				msg.what = 1;
				msg.obj = this.activity.dataList.get(i);
				msg.arg1 = i;
				this.activity.handler.sendMessage(msg);
				try {
					// With 24 records the messages span about 6 s. An interrupt only prints the
					// stack trace, and the loop carries on.
					Thread.sleep(250L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}		
		}

	}

}
