/*
 * Takes message 1 from ThreeDayLoader, stores its list in the fragment's records and redraws the
 * trend chart; any rendering exception is swallowed without logging.
 */
package com.dorsaza.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class ThreeDayHandler extends Handler{
	final ThreeDayHistoryFragment fragment;
    ThreeDayHandler(ThreeDayHistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		case 1:
			fragment.records = (List)msg.obj;
			try {
				fragment.renderChart(fragment.records);
			} catch (Exception e) {
			}
			break;
		}
	}
    
}
