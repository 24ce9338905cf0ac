package com.dorsaza.activity;

import android.os.Handler;
import android.os.Message;

import com.dorsaza.airquality.ResponseParser;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

class PaimingDataHandler extends Handler {
	final PaimingActivity activity;

	/**
	 * Only what == 1 is handled, and it carries a SoapObject in obj. Any other code leaves the loading
	 * dialog open.
	 */
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			SoapObject result = (SoapObject) msg.obj;
			List cityList = ResponseParser.parseRecordList(result);
			activity.showAirList(cityList);
			// The dialog is dismissed after showAirList, so an exception thrown outside its own
			// try leaves the dialog showing.
			activity.loadingDialog.dismiss();
			break;
		}
	}

	PaimingDataHandler(PaimingActivity activity) {
		super();
		this.activity = activity;
	}
}
