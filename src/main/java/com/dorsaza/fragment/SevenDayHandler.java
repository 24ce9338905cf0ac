/*
 * Receives message 1 from SevenDayLoader on the thread whose looper this handler was bound to at
 * construction, stores the list in the fragment's records and redraws the bar chart, printing any
 * rendering exception.
 */
package com.dorsaza.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class SevenDayHandler extends Handler{
	final SevenDayHistoryFragment fragment;
    SevenDayHandler(SevenDayHistoryFragment fragment) {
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
				e.printStackTrace();
			}
			break;
		}
	}
    
}
