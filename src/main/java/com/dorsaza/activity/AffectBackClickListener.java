package com.dorsaza.activity;

import android.view.View;

class AffectBackClickListener implements View.OnClickListener {
	final AffectDetailActivity activity;

	/**
	 * Only back_button closes the activity; clicks from any other view are ignored.
	 */
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		default:
			return;
		case R.id.back_button:
			activity.finish();
		}
	}

	AffectBackClickListener(AffectDetailActivity paramAffectDetailActivity) {
		activity = paramAffectDetailActivity;
	}
}
