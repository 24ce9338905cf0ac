package com.dorsaza.aqi;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final NetworkDialog dialog;

	ExitClickListener(NetworkDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The parameter shadows the field, so this cancels the shown dialog before exiting.
		dialog.cancel();
		AppManager.exitApp();
	}
}
