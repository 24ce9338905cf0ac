/*
 * Map layer of station markers that shows an information bubble when a station's marker is tapped;
 * the bubble is built from the popup layout, turned into a bitmap and shown at the marker. One
 * constructor shows a bubble at a given point straight away and sends bubble clicks to
 * IndexedPopupListener. The other constructor only wires up StationPopupListener and waits for
 * taps. The last bubble's bitmap, point and offset are kept in static fields shared by every
 * instance, so redrawPopup can show it again. Tapping the map hides any open bubble.
 */
package com.dorsaza.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dorsaza.activity.MapViewActivity;
import com.dorsaza.activity.R;
import com.dorsaza.aqi.ViewSnapshot;
import com.dorsaza.model.AirQualityRecord;

import java.util.ArrayList;
import java.util.List;

public class StationOverlay extends ItemizedOverlay {
    /**
     * These fields are static, so a redraw on any instance repeats the bubble of whichever
     * instance showed one most recently. They stay null until some instance shows a bubble.
     */
    private static GeoPoint lastPoint;
    private static Bitmap lastBitmap;
    private static int lastYOffset;
    public List items = new ArrayList();
    public PopupOverlay popup = null;
    public boolean popupShown = false;
    /**
     * selectedIndex is read by StationPopupListener and lastPopupIndex by IndexedPopupListener;
     * onTap sets both to the tapped position.
     */
    int selectedIndex, indicatorIndex, lastPopupIndex;
    Context context = null;
    List stationList = null;
    String selectType;
    private MapViewActivity activity;
    private String title, aqiValue, level;
    private String indicator;

    /**
     * Shows the bubble for one station at defaultCenter right away; its click reads stationList at
     * stationIndex, so stationIndex must be a valid position there.
     */
    public StationOverlay(Drawable defaultMarker, Context context,
                          MapView mapView, MapViewActivity activity, List stationList,
                          String selectType, String title, String aqiValue, String level,
                          GeoPoint defaultCenter, String indicator, int stationIndex) {
        super(defaultMarker, mapView);
        this.context = context;
        this.activity = activity;
        this.stationList = stationList;
        this.selectType = selectType;
        this.title = title;
        this.aqiValue = aqiValue;
        this.level = level;
        this.indicator = indicator;
        this.lastPopupIndex = stationIndex;

        // 初始化一个popoverlay
        popup = new PopupOverlay(mapView, new IndexedPopupListener(this));

        // 获得气泡View
        LayoutInflater inflater = activity.getLayoutInflater();
        View popView = inflater.inflate(R.layout.popup, null);
        // 获得气泡View中的内容
        TextView popStationName = (TextView) popView
                .findViewById(R.id.station_title);
        TextView popAqi = (TextView) popView.findViewById(R.id.aqi);
        TextView popLevel = (TextView) popView.findViewById(R.id.aqi_level);

        // 给气泡View中赋值
        popStationName.setText(this.title);

        // An AQI string of exactly "0" is shown as no data instead of a number; any other value is
        // shown as it is.
        if (aqiValue.equals("0")) {
            popAqi.setText("AQI：" + "暂无数据");

        } else {
            popAqi.setText("AQI：" + aqiValue);
        }

        popLevel.setText("等级：" + level);

        Bitmap bmp = ViewSnapshot.toBitmap(popView);
        // 12 is passed as the bubble's y offset. It is stored with the point and the bitmap so
        // that redrawPopup reproduces this bubble.
        popup.showPopup(bmp, defaultCenter, 12);
        popupShown = true;
        lastPoint = defaultCenter;
        lastBitmap = bmp;
        lastYOffset = 12;

    }

    public StationOverlay(Drawable defaultMarker, Context context,
                          MapView mapView, MapViewActivity activity, List stationList,
                          String selectType, String indicator, int indicatorIndex) {
        super(defaultMarker, mapView);
        this.context = context;
        this.activity = activity;
        this.stationList = stationList;
        this.selectType = selectType;
        this.indicator = indicator;
        this.indicatorIndex = indicatorIndex;

        popup = new PopupOverlay(mapView, new StationPopupListener(this));
    }

    /**
     * Replays the most recent bubble from the static fields, which may have been set by another
     * StationOverlay instance.
     */
    public void redrawPopup() {
        popup.showPopup(lastBitmap, lastPoint, lastYOffset);
    }

    /**
     * @作用: 隐藏气泡
     */
    public void hidePopup() {
        if (popup != null) {
            popup.hidePop();
        }
    }

    /**
     * @作用: 自定义气泡点击函数，获得点击气泡图标，并且通过index判断点击项
     */
    @Override
    public boolean onTap(int index) {
        // The same index selects both the record in stationList and the marker item through
        // getItem, so the two must be kept in the same order.
        AirQualityRecord record = (AirQualityRecord) stationList.get(index);

        selectedIndex = lastPopupIndex = index;
        // 获得气泡View
        LayoutInflater inflater = activity.getLayoutInflater();
        View popView = inflater.inflate(R.layout.popup, null);
        // 获得气泡View中的内容
        TextView popStationName = (TextView) popView
                .findViewById(R.id.station_title);
        TextView popAqi = (TextView) popView.findViewById(R.id.aqi);
        TextView popLevel = (TextView) popView.findViewById(R.id.aqi_level);

        popStationName.setText(record.stationName);

        // For AQI the label reads AQI and a zero shows the null_data string. For any other
        // indicator the label reads IAQI with its own no-data text. In both cases the number comes
        // from record.aqi.
        if (indicator.equals("AQI")) {
            if (record.aqi.equals("0")) {
                popAqi.setText("AQI：" + context.getString(R.string.null_data));

            } else {
                popAqi.setText("AQI：" + record.aqi);
            }
        } else {
            if (record.aqi.equals("0")) {
                popAqi.setText("IAQI：" + "无数据");

            } else {
                popAqi.setText("IAQI：" + record.aqi);
            }
        }

        popLevel.setText("等级：" + record.qualityStatus);

        Bitmap bmp = ViewSnapshot.toBitmap(popView);
        popup.showPopup(bmp, getItem(index).getPoint(), 12);
        popupShown = true;
        // Kept so redrawPopup can show the same bubble again at the same place and offset.
        lastPoint = getItem(index).getPoint();
        lastBitmap = bmp;
        lastYOffset = 12;
        return true;

    }

    @Override
    public boolean onTap(GeoPoint pt, MapView mapView) {
        if (popup != null) {
            popup.hidePop();
        }

        super.onTap(pt, mapView);
        return false;
    }

}
