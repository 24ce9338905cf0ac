package com.dorsaza.activity;

import android.os.Handler;
import android.os.Message;

import com.dorsaza.airquality.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import a.a.a.h;

class PaimingDataHandler extends Handler {
	final PaimingActivity activity;

	/**
	 * Only what == 1 is handled, and it carries an h in obj. Any other code leaves the loading
	 * dialog open.
	 */
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			h result = (h) msg.obj;
			List cityList = new ArrayList();
			cityList = ResponseParser.parseRecordList(result);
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
