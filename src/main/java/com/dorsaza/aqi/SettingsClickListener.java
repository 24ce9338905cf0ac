package com.dorsaza.aqi;

import android.content.DialogInterface;

class SettingsClickListener implements DialogInterface.OnClickListener {

	final NetworkDialog dialog;

	SettingsClickListener(NetworkDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialog, int which) {
		// this.dialog is the NetworkDialog; the parameter shadows it.
		this.dialog.openNetworkSettings();
	}
}
