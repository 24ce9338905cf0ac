/*
 * Keeps a static list of activities so that exitApp can finish each registered one and then kill
 * the app's process. An activity is finished only if it was added with addActivity and not later
 * removed.
 */
package com.dorsaza.aqi;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppManager {
	private static List activities = new ArrayList();

	/**
	 * 关闭所有Activity，退出程序
	 */
	public static void exitApp() {
		Iterator activityItor = activities.iterator();
		while (activityItor.hasNext()) {
			Activity act = (Activity) activityItor.next();
			act.finish();
		}
		// Calling finish only requests that each activity close, so killing the current process is
		// what actually ends the app.
		int pid = android.os.Process.myPid();
		android.os.Process.killProcess(pid);

	}

	/**
	 * 向Activity列表中移除一个Activity
	 * 
	 * @param activity
	 */
	public static void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * 向Activity列表中添加一个Activity
	 * 
	 * @param activity
	 */
	public static void addActivity(Activity activity) {
		activities.add(activity);
	}
}
