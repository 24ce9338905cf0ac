// Stand-in for the Baidu map SDK's BMapManager: there is no map engine to start, so every call just returns.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	public BMapManager(Context context) {
	}

	/**
	 * Never calls the listener; the real SDK reports the key check.
	 */
	public void init(String key, MKGeneralListener listener) {
	}

	public void start() {
	}

	public void stop() {
	}
}
