// Stand-in for the Baidu location SDK's LocationClient: keeps its listeners and option; never reports a location.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	final List<BDLocationListener> listeners = new ArrayList<>();
	LocationClientOption option;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/**
	 * Empty, so no fix ever reaches the listeners, unlike the real client.
	 */
	public void start() {
	}

	public void stop() {
	}
}
