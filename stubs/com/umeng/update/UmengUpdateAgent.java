// Stand-in for Umeng's UmengUpdateAgent: never checks for or offers an update, so no listener is ever called.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void setDownloadListener(UmengDownloadListener listener) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
	}

	public static void setUpdateOnlyWifi(boolean on) {
	}

	public static void setUpdateAutoPopup(boolean on) {
	}

	public static void update(Context context) {
	}

	/**
	 * Shows no dialog, unlike the real agent.
	 */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}
}
