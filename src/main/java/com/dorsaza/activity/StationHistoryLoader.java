/*
 * Worker-thread job started by StationItemSelectedListener. It requests GetStationHistory for
 * QueryDataActivity's station and for the pollutant shown in the activity's spinner. It then
 * passes the unparsed SoapObject to the activity's handler as message what 1.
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

class StationHistoryLoader implements Runnable {

	final StationItemSelectedListener parent;
	
	StationHistoryLoader(StationItemSelectedListener parent) {
		this.parent = parent;
	}
	@Override
	public void run() {
		List<NameValuePair> paraList = new ArrayList<NameValuePair>();
		
		NameValuePair stationName = new NameValuePair();
		// StationName and Index are the parameter names sent to the SOAP operation, in the order
		// they are added to paraList.
		stationName.name = "StationName";
		stationName.value = parent.activity.stationId;
		
		paraList.add(stationName);
		
		NameValuePair pollutant = new NameValuePair();
		pollutant.name = "Index";
		// The text of the spinner's selected item becomes the Index value; getSelectedItem returns
		// null when nothing is selected, and toString would then throw.
		pollutant.value = parent.activity.spinner.getSelectedItem().toString();
		Log.e("parameter.value", pollutant.value);
		paraList.add(pollutant);
		
		SoapObject result = SoapClient.callSoap("http://tempuri.org/", "GetStationHistory", SoapConstants.SERVICE_URL, paraList);
		Message msg = new Message();
		// what 1 is the only code QueryDataHandler acts on.
		msg.what = 1;
		msg.obj = result;
		parent.activity.handler.sendMessage(msg);
	}

}
