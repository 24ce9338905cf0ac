/*
 * Receives location fixes from the Baidu location client and copies latitude, longitude, radius
 * and direction into the activity's location data. It pushes that data to the location overlay and
 * refreshes the map. It also records the fix as the activity's default map center.
 */
package com.dorsaza.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * @类名: MapLocationListener
 * @作用: 用来定位自身位置，并获得自身经纬度值。
 */
public class MapLocationListener implements BDLocationListener {

    final MapViewActivity activity;

    public MapLocationListener(MapViewActivity mapViewActivity) {
        super();
        this.activity = mapViewActivity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix leaves the previous location and center untouched.
        if (location == null)
            return;
        activity.locationData.latitude = location.getLatitude();
        activity.locationData.longitude = location.getLongitude();
        // 如果不显示定位精度圈，将accuracy赋值为0即可
        activity.locationData.accuracy = location.getRadius();
        // 方向信息
        activity.locationData.direction = location.getDerect();
        // 更新定位数据
        activity.locationOverlay.setData(activity.locationData);
        // 更新图层数据执行刷新后生效
        try {
            // Any exception from the refresh is swallowed, so the center below is still updated.
            activity.mMapView.refresh();
        } catch (Exception e) {

        }

        // GeoPoint takes integer microdegrees: a latitude of 39.9151234 becomes 39915123.4, and
        // the int cast truncates it to 39915123.
        activity.defaultCenter = new GeoPoint(
                (int) (activity.locationData.latitude * 1e6),
                (int) (activity.locationData.longitude * 1e6));
    }

    @Override
    public void onReceivePoi(BDLocation locations) {

    }
}
