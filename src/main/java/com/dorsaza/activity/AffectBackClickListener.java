package com.dorsaza.activity;

import android.view.View;

class AffectBackClickListener implements View.OnClickListener {
	final AffectDetailActivity activity;

	/**
	 * Only btn_affect_back closes the activity; clicks from any other view are ignored.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			return;
		case R.id.btn_affect_back:
			activity.finish();
		}
	}

	AffectBackClickListener(AffectDetailActivity activity) {
		this.activity = activity;
	}
}
