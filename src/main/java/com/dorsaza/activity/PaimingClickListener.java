package com.dorsaza.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens PaimingActivity and passes on the city this screen was opened for as the city extra.
 */
class PaimingClickListener implements View.OnClickListener {

	final SortCityAcyivity activity;

	PaimingClickListener(SortCityAcyivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, PaimingActivity.class);
		intent.putExtra("city", activity.getIntent().getStringExtra("city"));
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);

	}

}
