/*
 * Passes messages from a background loader to PollutionChartFragment. Message 1 makes the fragment
 * draw its chart, and every other what value is ignored.
 */
package com.dorsaza.fragment;

import android.os.Handler;
import android.os.Message;

class ChartHandler extends Handler {
	final PollutionChartFragment fragment;

	/**
	 * The no-argument Handler constructor binds to the looper of the thread that creates the
	 * handler, so it must be built on the main thread for showChart to run there.
	 */
	ChartHandler(PollutionChartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// what == 1 follows CityAqiLoader storing the counts in monthStats. Render errors are
		// printed but not rethrown.
		switch (msg.what) {
		case 1:
			try {
				fragment.showChart();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
