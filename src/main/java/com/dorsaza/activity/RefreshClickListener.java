/*
 * Reloads the PaimingActivity it was built with, through loadData, when menu_refresh is clicked;
 * clicks from other views do nothing.
 */
package com.dorsaza.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final PaimingActivity activity;

	public void onClick(View v) {
		switch (v.getId()) {
		default:
			return;
		case R.id.menu_refresh:
			activity.loadData();
		}

	}

	RefreshClickListener(PaimingActivity activity) {
		this.activity = activity;
	}
}
