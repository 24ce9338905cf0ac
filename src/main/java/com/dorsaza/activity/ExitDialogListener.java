/*
 * Dialog button handler for quitting: it saves the current page index, dismisses the dialog,
 * finishes the activity and ends the process.
 */
package com.dorsaza.activity;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

	final ShenyangActivity activity;
	
	ExitDialogListener(ShenyangActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 記錄退出點
		activity.saveCurrentIndex();
		// 退出程序
		dialog.dismiss();
		activity.finish();
		// System.exit ends the whole process, so the index has to be saved before this line or it
		// is lost.
		System.exit(0);
	}

}
