/*
 * Displays seven days of AQI as a bar chart in the fragment_week layout. onAttach must run first
 * so host is set, because onCreateView asks host for cached records. If host returns a list, it is
 * drawn at once. If it returns null, a SevenDayLoader thread fetches the data and SevenDayHandler
 * calls renderChart with the result on the handler's thread. records holds whichever list was last
 * read from host or delivered by the handler.
 */
package com.dorsaza.fragment;

import android.app.Activity;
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
import com.dorsaza.aqi.AqiColors;
import com.dorsaza.chart.BarChartView;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.view.StationListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a seven-day bar chart, from the host's getSevenDayHistory cache when present; otherwise it
 * fetches with type "7d".
 */
public class SevenDayHistoryFragment extends Fragment {

	private FrameLayout chartContainer;
	StationListView host;
	private final int mode = 1;
	
	List records = new ArrayList();

	/**
	 * Built with the fragment, so it uses the looper of the thread that constructs the fragment;
	 * the loader thread posts its result here instead of touching views itself.
	 */
	Handler handler = new SevenDayHandler(this);
	
	private void fetchData(){
		new Thread(new SevenDayLoader(this)).start();
	}

	void renderChart(List list){
		
		int[] aqiValues = new int[list.size()];
		for(int i=0;i<list.size();i++){				
			// Each record's aqi string must parse as an int; a non-numeric value throws
			// NumberFormatException, which both callers catch and print.
			aqiValues[i] = Integer.parseInt(((AirQualityRecord)list.get(i)).aqi);
		}
		
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm); 
		String[] x = new String[list.size()];
		// The x labels come from the date part, before "T", of the last record only; an empty list
		// throws IndexOutOfBoundsException at get(-1).
		String[] labels = AqiColors.getLast7Days(((AirQualityRecord)list.get(list.size()-1)).dateTime.split("T")[0]);
		// The chart width is the screen width just read into dm.
		BarChartView chartView = new BarChartView(getActivity(), aqiValues, 7, 500,dm.widthPixels);
		chartView.setxValues(labels);
		// Clearing first keeps a second render from stacking another chart on top of the old one.
		chartContainer.removeAllViews();
		chartContainer.addView(chartView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));		
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View layout = null;
		// With no parent container nothing is inflated and null is returned, so neither the cache
		// lookup nor a fetch happens.
		if(container != null){
			layout = inflater.inflate(R.layout.fragment_week, null);
			chartContainer = (FrameLayout) layout.findViewById(R.id.fragment_week_history);
			records = host.getSevenDayHistory();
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
			// If the activity is not a StationListView, the cast fails silently and host stays
			// null; onCreateView then throws on host.getSevenDayHistory().
			host = (StationListView)activity;
		} catch (Exception e) {
		}
	}
	

}
