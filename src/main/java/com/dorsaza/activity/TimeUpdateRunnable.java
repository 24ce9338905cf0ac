/*
 * Takes the dateTime of the first station in the list, reformats it with
 * DateUtil.formatIsoDateTime and shows it in titleView after a fixed prefix. The list must hold at
 * least one AirQualityRecord, or get(0) throws.
 */
package com.dorsaza.activity;

import android.util.Log;

import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.util.DateUtil;

import java.util.List;

class TimeUpdateRunnable
    implements Runnable
{

   TimeUpdateRunnable(LiveStationLoader loader, List list)
   {
       super();
       this.loader = loader;
       stations = list;
   }

   public void run()
   {
       String time = ((AirQualityRecord)stations.get(0)).dateTime;
       Log.e("tt", time);
       time = DateUtil.formatIsoDateTime(time);
       Log.e("tt", time);
       loader.activity.titleView.setText((new StringBuilder()).append("更新时间：").append(time).toString());
   }

   final LiveStationLoader loader;
   private final List stations;
   
}
