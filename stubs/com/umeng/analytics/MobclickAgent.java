// Stand-in for Umeng's MobclickAgent (shrunk names): the pause/resume analytics calls do nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
