// Stand-in for the Baidu map SDK's PopupOverlay: keeps its click listener and the bubble it was asked to show until hidden; draws nothing.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay {

	final PopupClickListener listener;
	Bitmap bitmap;
	GeoPoint point;
	int yOffset;

	/**
	 * mapView is ignored; the real popup draws on that view.
	 */
	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		this.listener = listener;
	}

	public void showPopup(Bitmap bitmap, GeoPoint point, int yOffset) {
		this.bitmap = bitmap;
		this.point = point;
		this.yOffset = yOffset;
	}

	public void hidePop() {
		bitmap = null;
		point = null;
	}
}
