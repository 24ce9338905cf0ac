/*
 * Makes the back key on the no-network dialog exit the app. Key repeats are ignored, and returning
 * false leaves the event unconsumed.
 */
package com.dorsaza.aqi;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
	final NetworkDialog networkDialog;

	BackKeyListener(NetworkDialog networkDialog) {
		this.networkDialog = networkDialog;
	}

	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			AppManager.exitApp();
		}
		return false;
	}
}
