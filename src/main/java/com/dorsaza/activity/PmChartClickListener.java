/*
 * Afternoon counterpart of AmChartClickListener. It copies the records from index 12 to the end of
 * activity.dataList, in order, and opens ChartDialogActivity with them under "1d", "PM" under
 * "time" and currentHour() under "currentTime". A null dataList shows a wait toast instead.
 */
package com.dorsaza.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dorsaza.model.AirQualityRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class PmChartClickListener implements View.OnClickListener
{

    PmChartClickListener(HistoryActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        if(activity.dataList==null){
      	   Toast.makeText(activity, "请等待仪表盘显示数据", Toast.LENGTH_LONG).show();
        } else {
        	Intent intent = new Intent();
        	List list = new ArrayList();

        	int count = activity.dataList.size();

        	intent.setClass(activity, ChartDialogActivity.class);
        	int currentTime=activity.currentHour();
        	// 12 or fewer records leave no afternoon hours, so only "no data" is shown.
        	if (count > 12) {		

        		// Example: 20 records pass indices 12 to 19, which is eight records.
        		for (int i = 12; i < count; i++) {
        			AirQualityRecord item = (AirQualityRecord) activity.dataList.get(i);
        			list.add(item);
        		}
        		intent.putExtra("1d", (Serializable) list);
        		intent.putExtra("time", "PM");
        		intent.putExtra("currentTime", currentTime);
        		activity.startActivity(intent);

        	} else if (count <= 12) {
        		Toast.makeText(activity, "暂无数据", Toast.LENGTH_LONG).show();
        	}

        }   	
    }

    final HistoryActivity activity;
}
