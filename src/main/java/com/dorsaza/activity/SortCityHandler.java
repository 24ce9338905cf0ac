/*
 * Main-thread receiver that rebuilds SortCityAcyivity's ranking tabs after a load, whatever the
 * message code. It closes the loading dialog, sets up the tab host and creates a TabPagerAdapter
 * that binds the host and the pager. It then clears the old tabs and adds a live ranking tab and a
 * yesterday ranking tab. Both tabs get the same bundle holding the static airList, and finally the
 * tabs are styled.
 */
package com.dorsaza.activity;

import android.os.Bundle;
import android.os.Handler;

import com.dorsaza.fragment.CityListFragment;
import com.dorsaza.fragment.SortedStationFragment;

import java.io.Serializable;

class SortCityHandler extends Handler {

	final SortCityAcyivity activity;
	
	SortCityHandler(SortCityAcyivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
		if (SortCityAcyivity.loadingDialog != null) {
			SortCityAcyivity.loadingDialog.dismiss();
		}
		// TabHost.setup has to run before any tab is added.
		activity.tabHost.setup();
		activity.tabPagerAdapter = new TabPagerAdapter(activity, activity.tabHost,
				activity.viewPager);
		Bundle bundle = new Bundle();
		// The cast needs the list's runtime type to be Serializable, or a ClassCastException is
		// thrown here.
		bundle.putSerializable("airList", (Serializable) SortCityAcyivity.airList);
		// Clearing first keeps a repeated load from adding a second pair of tabs to the host.
		activity.tabPagerAdapter.clearTabs();
		activity.tabPagerAdapter.addTab(activity.tabHost.newTabSpec("today")
				.setIndicator("实时城市排行榜", activity.getResources()
						.getDrawable(R.drawable.tab_bg)),
				SortedStationFragment.class, bundle);
		activity.tabPagerAdapter.addTab(activity.tabHost.newTabSpec("three")
				.setIndicator("昨日城市排行榜", activity.getResources()
						.getDrawable(R.drawable.tab_bg)), CityListFragment.class,
				bundle);
		activity.styleTabs(null);
	};
}
