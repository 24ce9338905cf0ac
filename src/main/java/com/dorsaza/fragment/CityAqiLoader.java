/*
 * Runs on the worker thread that PollutionChartFragment.fetchCityData starts. It sends two SOAP
 * parameters to GetCityAQIStatic: CityName, taken from the activity intent's "cityname" extra, and
 * Index, fixed at "1m". The parsed reply is stored in host.monthStats and passed to
 * activityCallback.
 */
package com.dorsaza.fragment;

import android.content.Intent;
import android.os.Message;

import com.dorsaza.airquality.ResponseParser;
import com.dorsaza.airquality.SoapClient;
import com.dorsaza.model.NameValuePair;
import com.dorsaza.model.SoapConstants;

import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;
import java.util.List;

class CityAqiLoader implements Runnable {
	final PollutionChartFragment host;

	CityAqiLoader(PollutionChartFragment fragment) {
		host = fragment;
	}

	@Override
	public void run() {
		 NameValuePair cityName = new NameValuePair();
		 List params = new ArrayList();
		 cityName.name = "CityName";
		 Intent intent = host.getActivity().getIntent();
		 cityName.value = intent.getStringExtra("cityname");
		 params.add(cityName);
		 NameValuePair indexName = new NameValuePair();
		 indexName.name = "Index";
		 indexName.value = "1m";
		 params.add(indexName);
		 SoapObject soapResponse = SoapClient
		                .callSoap("http://tempuri.org/", "GetCityAQIStatic", SoapConstants.SERVICE_URL, params);
		 host.monthStats = ResponseParser.parseStatList(soapResponse);
		 host.activityCallback.showMonthStats(host.monthStats);
		 // Message what=1 is posted to host.handler only after monthStats has been assigned, so
		 // whatever handles it sees the parsed list.
		 Message message = new Message(); 
		 message.what = 1; 			
		 host.handler.sendMessage(message);
	}
}
