/*
 * Spinner listener for TestActivity that starts a new TestHistoryLoader thread on each selection;
 * clearing the selection does nothing.
 */
package com.dorsaza.activity;

import android.view.View;
import android.widget.AdapterView;

class StationSelectedListener implements AdapterView.OnItemSelectedListener {

	final TestActivity activity;

	StationSelectedListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		new Thread(new TestHistoryLoader(this)).start();

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
