package com.dorsaza.fragment;

import org.ksoap2.serialization.SoapObject;

import android.os.Message;

import com.dorsaza.airquality.ResponseParser;
import com.dorsaza.airquality.SoapClient;
import com.dorsaza.model.NameValuePair;
import com.dorsaza.model.SoapConstants;

import java.util.ArrayList;
import java.util.List;

class ThreeDayLoader implements Runnable{

	final ThreeDayHistoryFragment fragment;
    ThreeDayLoader(ThreeDayHistoryFragment fragment) {
        this.fragment = fragment;
    }
	@Override
	public void run() {

		NameValuePair cityName = new NameValuePair();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		cityName.name = "cityName";
		// The city comes from the activity's "cityname" intent extra. The whole run() is off the
		// main thread, so the blocking SOAP call does not stall the UI.
		cityName.value = fragment.getActivity().getIntent().getStringExtra("cityname");
		params.add(cityName);
		NameValuePair type = new NameValuePair();
		type.name = "type";
		type.value = "3d";
		params.add(type);
		SoapObject res = SoapClient.callSoap("http://tempuri.org/", "CityAqiHistory", SoapConstants.SERVICE_URL,params);
		List list = ResponseParser.parseAirQualityList(res);
		// The host receives the list on this worker thread, before the chart renders on the
		// handler's thread.
		fragment.host.showThreeDayHistory(list);
		Message msg = new Message();
		msg.obj = list;
		// This must stay 1 to match ThreeDayHandler.
		msg.what = 1;
		fragment.handler.sendMessage(msg);
	}
	
}
