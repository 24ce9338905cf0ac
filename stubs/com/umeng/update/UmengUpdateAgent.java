// Stand-in for Umeng's UmengUpdateAgent (shrunk names): never checks for or offers an update, so no listener is ever called.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void a(UmengDownloadListener listener) {
	}

	public static void a(UmengUpdateListener listener) {
	}

	public static void a(boolean on) {
	}

	public static void b(boolean on) {
	}

	public static void a(Context context) {
	}

	public static void a(Context context, UpdateResponse response) {
	}
}
