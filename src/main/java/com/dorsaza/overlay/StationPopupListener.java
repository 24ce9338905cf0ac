/*
 * Opens QueryDataActivity for the station last tapped on the map, using the record at the
 * overlay's selectedIndex rather than the index passed in. It copies the record's coordinates,
 * time, AQI, names, level and id, plus the overlay's indicator settings, into the intent extras.
 * The bubble is hidden before the activity starts.
 */
package com.dorsaza.overlay;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.PopupClickListener;
import com.dorsaza.activity.QueryDataActivity;
import com.dorsaza.model.AirQualityRecord;

class StationPopupListener implements PopupClickListener {
    final StationOverlay overlay;

    StationPopupListener(StationOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClickedPopup(int index) {
        // selectedIndex is set by StationOverlay.onTap; before any tap it holds the int default of
        // 0.
        AirQualityRecord record = (AirQualityRecord) overlay.stationList
                .get(overlay.selectedIndex);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putDouble("jiudu", record.longitude);
        bundle.putDouble("weidu", record.latitude);
        bundle.putString("time", record.dateTime);
        bundle.putString("AQI", record.aqi);
        bundle.putString("city_name", record.stationName);
        bundle.putString("city", record.cityName);
        bundle.putString("list_level", record.qualityStatus);
        bundle.putString("select", overlay.selectType);
        bundle.putString("ZhanID", record.stationId);
        bundle.putInt("select", overlay.indicatorIndex);
        intent.putExtras(bundle);
        intent.setClass(overlay.context, QueryDataActivity.class);

        overlay.popup.hidePop();
        overlay.context.startActivity(intent);

    }

}
