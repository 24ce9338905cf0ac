/*
 * Runnable for a worker thread that calls the SelectCityAqi SOAP operation with no parameters and
 * hands the unparsed SoapObject result to PaimingActivity's handler as message what 1.
 */
package com.dorsaza.activity;

import android.os.Message;

import com.dorsaza.airquality.SoapClient;
import com.dorsaza.model.SoapConstants;
import org.ksoap2.serialization.SoapObject;

class FetchCityAqiTask implements Runnable {

	final PaimingActivity activity;

	FetchCityAqiTask(PaimingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SoapObject result = SoapClient.callSoap("http://tempuri.org/",
				"SelectCityAqi", SoapConstants.SERVICE_URL, null);
		Message msg = new Message();
		msg.what = 1;
		// The result goes into msg.obj as callSoap returned it, so any handling of a missing or
		// empty result happens in the receiver.
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}

}
