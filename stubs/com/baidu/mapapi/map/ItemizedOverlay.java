// Stand-in for the Baidu map SDK's ItemizedOverlay: keeps its items; taps are never delivered by a map engine.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {

	private final List<T> items = new ArrayList<>();

	/**
	 * Ignores both arguments; the real overlay draws defaultMarker for items without their own.
	 */
	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
	}

	public void addItem(List<T> list) {
		items.addAll(list);
	}

	public T getItem(int index) {
		return items.get(index);
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
