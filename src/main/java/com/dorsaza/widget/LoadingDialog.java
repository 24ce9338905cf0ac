/*
 * A ProgressDialog with two constructors. The second sets the message before the dialog is shown,
 * and the first leaves it blank. The tests read isShowing on it to tell when a screen's load has
 * finished.
 */
package com.dorsaza.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog shown while a screen loads; the message is optional.
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
	}

	public LoadingDialog(Context context, String message) {
		super(context);
		setMessage(message);
	}
}
