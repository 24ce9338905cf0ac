package com.dorsaza.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final PollutionDetailActivity activity;

	CloseClickListener(PollutionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only the back button finishes the activity; clicks on other views are ignored.
		switch(v.getId()) {
			case R.id.back_button:
				activity.finish();
				break;
		}
	}

}
