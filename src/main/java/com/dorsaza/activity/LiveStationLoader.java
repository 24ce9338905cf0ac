/*
 * Fetches live readings for all stations through the GetAirStationLive SOAP call, which takes no
 * parameters. A null response sends message 0 to the activity's handler. Otherwise the parsed list
 * is posted to titleView through TimeUpdateRunnable, which shows the update time, and sent to the
 * handler as a what = 1 message.
 */
package com.dorsaza.activity;

import android.os.Message;

import com.dorsaza.airquality.ResponseParser;
import com.dorsaza.airquality.SoapClient;
import com.dorsaza.model.SoapConstants;
import org.ksoap2.serialization.SoapObject;

import java.util.List;

class LiveStationLoader implements Runnable {
	LiveStationLoader(MapViewActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	public void run() {
		Message msg;
		SoapObject response = SoapClient.callSoap("http://tempuri.org/",
				"GetAirStationLive", SoapConstants.SERVICE_URL, null);
		if (response == null)
			this.activity.handler.sendEmptyMessage(0);
		else {
			List items = ResponseParser.parseStationList(response);
			this.activity.titleView.post(new TimeUpdateRunnable(this, items));
			msg = new Message();
			msg.what = 1;
			msg.obj = items;
			this.activity.handler.sendMessage(msg);
		}
	}

	final MapViewActivity activity;
}
