/*
 * Click handler that reloads SortCityAcyivity's data by calling its loadData method on every
 * click.
 */
package com.dorsaza.activity;

import android.view.View;

class SortRefreshClickListener implements View.OnClickListener {

	final SortCityAcyivity activity;
	
	SortRefreshClickListener(SortCityAcyivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadData();
	}

}
