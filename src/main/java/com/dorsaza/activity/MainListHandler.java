/*
 * Handles the what = 1 message carrying the station SoapObject. It parses the object into
 * activity.stationList, orders it and hands it to populateList. A null parse result shows a
 * failure toast instead. The loading dialog is cancelled in both cases, and every other message is
 * ignored.
 */
package com.dorsaza.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dorsaza.aqi.AqiComparator;
import com.dorsaza.airquality.ResponseParser;
import com.dorsaza.model.AirQualityRecord;
import org.ksoap2.serialization.SoapObject;

import java.util.Collections;
import java.util.List;

class MainListHandler extends Handler
{
    MainListHandler(MainListActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch(msg.what)
        {
        case 1:
        	SoapObject response = (SoapObject)msg.obj;
        	activity.stationList = ResponseParser.parseStationList(response);
        	if(activity.stationList!=null){
        		AqiComparator comparator = new AqiComparator();
        		// Sorted by AqiComparator first. Each record returned by filterNoDataStations is
        		// then removed and re-appended, moving those records to the end in their sorted
        		// order.
        		Collections.sort(activity.stationList, comparator);
            	List<AirQualityRecord> noDataList=activity.filterNoDataStations(activity.stationList);
            	for(AirQualityRecord record: noDataList){
            		// Example: a sorted list [A, B, C] in which B lacks data becomes [A, C, B].
            		activity.stationList.remove(record);
            		activity.stationList.add(record);
            	}
            	activity.populateList(activity.stationList);
        	} else{
        		Toast.makeText(activity, "获取数据失败，请稍后重试", Toast.LENGTH_LONG).show();
        	}
        	activity.loadingDialog.cancel();
        	break;
        default:
        	break;
        }
    }

    final MainListActivity activity;
    
}
