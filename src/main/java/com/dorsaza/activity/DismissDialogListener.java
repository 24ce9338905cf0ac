/*
 * Dialog button handler that only dismisses the clicked dialog; the stored ShenyangActivity is
 * never read here.
 */
package com.dorsaza.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final ShenyangActivity activity;

	DismissDialogListener(ShenyangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
