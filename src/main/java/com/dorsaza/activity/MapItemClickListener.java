/*
 * Handles a choice in MapViewActivity's indicator popup. It logs the chosen indicator name, closes
 * popupWindow and loads the indicator at that position. Only after that does it store the position
 * in indicatorIndex, so loadIndicator runs while indicatorIndex still holds the previous choice.
 */
package com.dorsaza.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dorsaza.aqi.AppLog;

class MapItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    MapItemClickListener(MapViewActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      AppLog.debug("MapViewActivity", "item:" + activity.indicators[position]);
      activity.popupWindow.dismiss();
      activity.loadIndicator(position);
      activity.indicatorIndex = position;
    }

   final MapViewActivity activity;
}
