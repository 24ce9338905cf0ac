/*
 * Handles a click on the morning chart control of HistoryActivity. It copies at most the first 12
 * records of activity.dataList into a new list, in order. It then opens ChartDialogActivity with
 * that list under "1d", "AM" under "time" and activity.currentHour() under "currentTime". While
 * dataList is null, or when it is empty, it only shows a long toast and starts nothing.
 */
package com.dorsaza.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dorsaza.model.AirQualityRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class AmChartClickListener implements View.OnClickListener
{

    AmChartClickListener(HistoryActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        // dataList stays null until CityHistoryLoader assigns it, and also stays null after that
        // if parsing returns null.
        if(activity.dataList==null){
     	   Toast.makeText(activity, "请等待仪表盘显示数据", Toast.LENGTH_LONG).show();
        } else {
        	Intent intent = new Intent();      	
        	intent.setClass(activity, ChartDialogActivity.class);
        	// 所有数据
        	int count = activity.dataList.size();
        	int currentTime=activity.currentHour();
        	List list = new ArrayList();	

        	Log.e("count", Integer.toString(count));

        	// 数据超过12条时只取前12条（上午）
        	if (count > 12) {
        		// Example: 20 records copy indices 0 to 11, while 8 records fall to the next
        		// branch and all 8 are copied.
        		for (int i = 0; i < 12; i++) {
        			AirQualityRecord item = (AirQualityRecord) activity.dataList.get(i);
        			list.add(item);
        		}
        		intent.putExtra("1d", (Serializable) list);
        		intent.putExtra("time", "AM");
        		intent.putExtra("currentTime", currentTime);
        		activity.startActivity(intent);

        	} else if (count > 0 && count <= 12) {
        		for (int i = 0; i < count; i++) {
        			AirQualityRecord item = (AirQualityRecord) activity.dataList.get(i);
        			list.add(item);
        		}
        		intent.putExtra("1d", (Serializable) list);
        		intent.putExtra("time", "AM");
        		intent.putExtra("currentTime", currentTime);
        		activity.startActivity(intent);

        	} else if (count == 0) {
        		Toast.makeText(activity, "暂无数据", Toast.LENGTH_LONG).show();
        	}

        }    
    }

    final HistoryActivity activity;
    
    
}
