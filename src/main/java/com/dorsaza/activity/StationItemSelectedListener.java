/*
 * Spinner listener that, on each selection, shows QueryDataActivity's loading dialog and starts
 * StationHistoryLoader on a new thread.
 */
package com.dorsaza.activity;

import android.view.View;
import android.widget.AdapterView;

class StationItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final QueryDataActivity activity;

	StationItemSelectedListener(QueryDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.loadingDialog.show();
		// Each selection starts its own thread, so several requests can be running at once.
		new Thread(new StationHistoryLoader(this)).start();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
