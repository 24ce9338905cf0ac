package com.dorsaza.activity;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {

	final ShenyangActivity activity;

	RefreshClickListener2(ShenyangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Keeps the showing page, as the switch button does; the reload is left to refresh.
		ShenyangActivity.currentIndex = ShenyangActivity.viewPager.getCurrentItem();
		activity.refresh();
	}

}
