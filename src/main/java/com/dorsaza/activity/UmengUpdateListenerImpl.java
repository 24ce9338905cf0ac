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
	public void a(int updateStatus, UpdateResponse updateInfo) {
		// Only status 0 hands the response to UmengUpdateAgent.a; other statuses are ignored.
		switch (updateStatus) {
		case 0:
			UmengUpdateAgent.a(activity, updateInfo);
			break;
		}
	}

}
