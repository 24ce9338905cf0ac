// Stand-in for the Baidu map SDK's MapController: remembers the center and zoom it is given.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

	GeoPoint center;
	int zoom;

	MapController() {
	}

	public void setCenter(GeoPoint point) {
		center = point;
	}

	public void animateTo(GeoPoint point) {
		// Sets the center at once; the real controller animates there.
		center = point;
	}

	public void setZoom(int level) {
		zoom = level;
	}

	public void enableClick(boolean on) {
	}
}
