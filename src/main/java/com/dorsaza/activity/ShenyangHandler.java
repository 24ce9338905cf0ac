/*
 * Main-thread receiver for ShenyangActivity's city data load. For any message it first closes the
 * loading dialog. On what 0 it reports a failure if the shared airList is null; otherwise it
 * rebuilds the pager adapter over airList and picks a page. On what 1 it reports a failure. The
 * failure paths and the load without a city extra then post a task that runs setupUmengUpdate.
 */
package com.dorsaza.activity;

import android.os.Handler;
import android.os.Message;

import com.dorsaza.adapter.DetailPagerAdapter;
import com.dorsaza.model.AirQualityRecord;

class ShenyangHandler extends Handler {

	final ShenyangActivity activity;

	ShenyangHandler(ShenyangActivity activity) {

		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (ShenyangActivity.loadingDialog != null) {
			ShenyangActivity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 0:
			// A fetch that returned null still arrives as message 0, so null is checked here.
			if (ShenyangActivity.airList == null) {
				activity.showLoadFailedDialog();
				Runnable runnable2 = new ShenyangRefreshTask(this);
				post(runnable2);
			} else {
				// The old adapter is detached and replaced by a new one built from the current
				// airList, starting from currentIndex.
				ShenyangActivity.viewPager.setAdapter(null);
				activity.pagerAdapter = null;
				activity.pagerAdapter = new DetailPagerAdapter(activity
						.getSupportFragmentManager(), ShenyangActivity.airList, ShenyangActivity.currentIndex);
				activity.pagerAdapter.notifyDataSetChanged();
				ShenyangActivity.viewPager.setAdapter(activity.pagerAdapter);
				// A city extra selects the first page whose city name equals it; no match falls
				// back to page 0.
				if (activity.getIntent().getStringExtra("city") != null) {
					String cityName = activity.getIntent().getStringExtra("city");
					int page = 0;
					// For example, with the city extra "B" and a list A, B, C, the loop stops at i
					// = 1 and page 1 is shown.
					for (int i = 0; i < ShenyangActivity.airList.size(); i++) {
						if (((AirQualityRecord) ShenyangActivity.airList.get(i)).cityName.equals(cityName)) {
							page = i;
							break;
						}
					}
					ShenyangActivity.viewPager.setCurrentItem(page);
				} else {
					// Without a city extra the pager goes back to the saved currentIndex. Only
					// this branch of the success path posts the update task.
					ShenyangActivity.viewPager.setCurrentItem(ShenyangActivity.currentIndex);
					Runnable runnable = new ShenyangPostLoadTask(this);
					post(runnable);
				}
			}
			break;
		case 1:
			// Message 1 comes from an exception during the fetch.
			activity.showLoadFailedDialog();
			Runnable runnable = new ShenyangErrorTask(this);
			post(runnable);
			break;
		}
	}
}
