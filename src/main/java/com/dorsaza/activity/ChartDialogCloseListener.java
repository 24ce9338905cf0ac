/*
 * Click handler that closes the ChartDialogActivity it was built with by calling finish on any
 * click.
 */
package com.dorsaza.activity;

import android.view.View;

class ChartDialogCloseListener implements View.OnClickListener {

	final ChartDialogActivity activity;
	
	ChartDialogCloseListener(ChartDialogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
