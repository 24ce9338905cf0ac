package com.dorsaza.activity;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {

	final ShenyangActivity activity;

	RefreshClickListener2(ShenyangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All reload work is left to the activity's refresh method.
		activity.refresh();
	}

}
