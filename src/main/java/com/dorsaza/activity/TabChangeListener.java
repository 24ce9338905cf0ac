/*
 * Tab listener for SortCityAcyivity. It moves the pager to page 0 for the "today" tab and to page
 * 1 for any other tab. It also shows an update time taken from the first record of the city list
 * given at construction.
 */
package com.dorsaza.activity;

import android.widget.TabHost;

import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.util.DateUtil;

import java.util.List;

class TabChangeListener implements TabHost.OnTabChangeListener {

	final SortCityAcyivity activity;
	private final List cityList;

	TabChangeListener(SortCityAcyivity activity, List cityList) {
		this.activity = activity;
		this.cityList = cityList;
	}

	@Override
	public void onTabChanged(String tabId) {
		if (tabId.equals("today")) {
			activity.viewPager.setCurrentItem(0);
			// The today tab shows the record's dateTime and other tabs show its dayDateTime, both
			// formatted by DateUtil.formatIsoDateTime. An empty cityList makes get(0) throw.
			activity.updateTimeView.setText("更新时间："
					+ DateUtil.formatIsoDateTime(((AirQualityRecord) cityList.get(0)).dateTime));
		} else {
			activity.viewPager.setCurrentItem(1);
			activity.updateTimeView.setText("更新时间："
					+ DateUtil.formatIsoDateTime(((AirQualityRecord) cityList.get(0)).dayDateTime));
		}
	}
}
