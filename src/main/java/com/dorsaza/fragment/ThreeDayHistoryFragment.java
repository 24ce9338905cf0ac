/*
 * Draws three-day AQI history as a multi-segment trend chart. renderChart parses each record's
 * aqi, splits the sequence into runs of zero and non-zero values with groupNonZero, and passes
 * that map to MultiTrendChartView. The lifecycle matches the seven-day fragment: onAttach sets
 * host, and onCreateView draws host.getThreeDayHistory() when it is non-null. Otherwise
 * ThreeDayLoader fetches the data, and ThreeDayHandler calls renderChart with the result.
 */
package com.dorsaza.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorsaza.R;
import com.dorsaza.chart.MultiTrendChartView;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.view.StationListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreeDayHistoryFragment extends Fragment {
	private FrameLayout chartContainer;
	StationListView host;
	private final int mode = 1;
	
	List records = new ArrayList();

	/**
	 * Set by renderChart to the parsed AQI of the last drawn list, in record order.
	 */
	int[] values ;
	Handler handler = new ThreeDayHandler(this);
	
	private void fetchData(){
		new Thread(new ThreeDayLoader(this)).start();
	}
	
	/**
	 * 分组逻辑：连续的非零值和连续的零值各成一组
	 */
	private static Map groupNonZero(int[] values){
		// Keys are Integer group indices from 0 in run order; each value is a List of that run's
		// ints. Example: [5,7,0,0,3] yields {0:[5,7], 1:[0,0], 2:[3]}.
		Map map = new HashMap();
		int next = 1;
		List list = new ArrayList();
		int groupIdx = 0 ;
		int lastSplitIdx = 0;
		int last = 0;
		
		// list always holds values[0..last] in order, so indices into list equal indices into
		// values. lastSplitIdx marks where the current run began. A one-element array skips the
		// loop; an empty array throws at values[0].
		while(next!=values.length){
			if(values[last]!=0){ //is not zero
				list.add(values[last]);
				if(values[next]!=0){ 
					last = next;
					next++;
					continue;
				}else {
					List groupList = new ArrayList();
					// A run ends when the next value changes between zero and non-zero;
					// subList(lastSplitIdx, next) copies exactly that run.
					groupList.addAll(list.subList(lastSplitIdx, next));
					map.put(groupIdx++, groupList);	
					lastSplitIdx = last = next;
					next++;
					continue;
				}
			}else { // value is zero
				list.add(values[last]);
				if(values[next]!=0){// next is not zero
					List groupList = new ArrayList();
					groupList.addAll(list.subList(lastSplitIdx, next));
					map.put(groupIdx++, groupList);
					lastSplitIdx = last = next;
					next++;
					continue;
				}else{ // next is zero
					last = next;
					next++;
					continue;
				}
			}
		}
		// add last value to list
		list.add(values[next-1]);
		List groupList = new ArrayList();
		groupList.addAll(list.subList(lastSplitIdx, next));
		map.put(groupIdx++, groupList);
		return map;
	}
	void renderChart(List list){
		values = new int[list.size()];
		for(int i=0;i<list.size();i++){				
			values[i] = Integer.parseInt(((AirQualityRecord)list.get(i)).aqi);
			Log.e("map Size", values[i] + "");
		}
		// Zero stretches arrive as groups of their own, separate from the non-zero runs around
		// them.
		Map map = groupNonZero(values);
		Log.e("map Size", map.size() + "");
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm); 		
		MultiTrendChartView chartView = new MultiTrendChartView(getActivity(), map, 7, -72);
		// Only the last record's full dateTime string is handed to the chart.
		chartView.setTime(((AirQualityRecord)list.get(list.size()-1)).dateTime);
		chartView.setW(dm.widthPixels);
		chartView.setFull(true);
		chartView.setFullColor(Color.rgb(204, 234, 255));
		chartContainer.removeAllViews();
		chartContainer.addView(chartView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));	
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View layout = null;
		if(container != null){
			layout = inflater.inflate(R.layout.fragment_week, null);
			chartContainer = (FrameLayout) layout.findViewById(R.id.fragment_week_history);
			records = host.getThreeDayHistory();
			if(records!=null){
				try {
					renderChart(records);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				fetchData();					
			}
		}
		return layout;
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.e("onAttach", "onAttach");
		try {
			host = (StationListView)activity;
		} catch (Exception e) {
		}
	}
	
}
