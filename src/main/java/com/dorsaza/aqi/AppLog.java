package com.dorsaza.aqi;

import android.util.Log;

/**
 * Utility class that wraps access to the Log class. This class checks if
 * logging is enabled before sending a message to the Log
 */
public class AppLog {

	/**
	 * Constant true, so every call below reaches Log.
	 */
	private static final Boolean DEBUG_ENABLED = true;

	/**
	 * This method sends a debug message to the log
	 * 
	 * @param tag
	 *            The log tag
	 * @param msg
	 *            The the message you would like logged.
	 */

	public static void debug(String tag, String msg) {
		if (DEBUG_ENABLED) {
			// All output shares tag "AirStation"; debug("Main","x") logs "[Main] x".
			Log.d("AirStation", "[" + tag + "] " + msg);
		}
	}

	public static void info(String tag, String msg) {
		if (DEBUG_ENABLED) {
			Log.i("AirStation", "[" + tag + "] " + msg);
		}
	}

}
