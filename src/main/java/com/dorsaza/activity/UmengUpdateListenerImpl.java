/*
 * Receives the result of a Umeng update check for ShenyangActivity. When the status is 0, it shows
 * Umeng's update dialog over that activity with the returned update info.
 */
package com.dorsaza.activity;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UmengUpdateListenerImpl implements UmengUpdateListener {

	final ShenyangActivity activity;
	
	UmengUpdateListenerImpl(ShenyangActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		// Only status 0 hands the response to UmengUpdateAgent.showUpdateDialog; other statuses are ignored.
		switch (updateStatus) {
		case 0:
			// The dialog is shown over the activity held since construction, not over whatever
			// screen is in front when the check returns.
			UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
			break;
		}
	}

}
