/*
 * Runs on a worker thread to request the city's seven-day AQI history over SOAP. The parsed list
 * goes to the host activity's cache and, as message 1, to the fragment's handler for drawing. The
 * city comes from the hosting activity's intent extra "cityname".
 */
package com.dorsaza.fragment;

import org.ksoap2.serialization.SoapObject;

import android.os.Message;

import com.dorsaza.airquality.ResponseParser;
import com.dorsaza.airquality.SoapClient;
import com.dorsaza.model.NameValuePair;
import com.dorsaza.model.SoapConstants;

import java.util.ArrayList;
import java.util.List;

class SevenDayLoader implements Runnable{
	
	final SevenDayHistoryFragment fragment;
    SevenDayLoader(SevenDayHistoryFragment fragment) {
        this.fragment = fragment;
    }
	@Override
	public void run() {

		NameValuePair cityName = new NameValuePair();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		cityName.name = "cityName";
		cityName.value = fragment.getActivity().getIntent().getStringExtra("cityname");
		params.add(cityName);
		NameValuePair type = new NameValuePair();
		type.name = "type";
		type.value = "7d";
		params.add(type);
		SoapObject res = SoapClient.callSoap("http://tempuri.org/", "CityAqiHistory", SoapConstants.SERVICE_URL,params);
		List list = ResponseParser.parseAirQualityList(res);
		// Caching on the host first lets a later onCreateView render without a new request; this
		// call runs on the loader thread, not the handler's.
		fragment.host.showSevenDayHistory(list);
		Message msg = new Message();
		msg.obj = list;
		msg.what = 1;
		fragment.handler.sendMessage(msg);
	}
	
}
