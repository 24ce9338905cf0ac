/*
 * Handles the dialog's exit button by cancelling the dialog and then finishing the registered
 * activities and killing the process through AppManager.
 */
package com.dorsaza.aqi;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final NetworkDialog networkDialog;

	ExitClickListener(NetworkDialog networkDialog) {
		this.networkDialog = networkDialog;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		AppManager.exitApp();
	}
}
