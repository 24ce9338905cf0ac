/*
 * Handles the dialog's settings button by opening system settings through NetworkDialog. Unlike
 * the exit path, it does not cancel the dialog itself.
 */
package com.dorsaza.aqi;

import android.content.DialogInterface;

class SettingsClickListener implements DialogInterface.OnClickListener {

	final NetworkDialog networkDialog;

	SettingsClickListener(NetworkDialog networkDialog) {
		this.networkDialog = networkDialog;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.networkDialog.openNetworkSettings();
	}
}
