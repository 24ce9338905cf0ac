/*
 * Shows a pie chart of monthStats under an AQI level legend. onAttach keeps the activity as a
 * StationListView. onCreateView draws the legend and asks that callback for cached stats: if it
 * has them, showChart draws at once; if not, fetchCityData starts a CityAqiLoader thread. That
 * thread fills monthStats, hands it back to the activity and posts what=1 to handler.
 * activityCallback must be set in onAttach before onCreateView runs.
 */
package com.dorsaza.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorsaza.R;
import com.dorsaza.view.StationListView;
import com.dorsaza.chart.AqiLegendView;
import com.dorsaza.chart.PieChart;
import com.dorsaza.model.LabelValue;
import com.dorsaza.util.AqiHelper;

import java.util.ArrayList;
import java.util.List;

public class PollutionChartFragment extends Fragment {
	final private int mode = 1;
	private FrameLayout legendContainer;
	private FrameLayout chartContainer;
	/**
	 * Replaced in showChart by an array sized to monthStats.
	 */
	private int[] values = new int[7];
	/**
	 * Stays null when the attached activity is not a StationListView, because onAttach swallows
	 * the failed cast; onCreateView then fails at getMonthStats.
	 */
	StationListView activityCallback;
	/**
	 * A list of LabelValue entries whose value strings are parsed as integers. The worker thread
	 * in CityAqiLoader also assigns it.
	 */
	List monthStats = new ArrayList();
	Handler handler = new ChartHandler(this);
	
	public PollutionChartFragment() {		
	}
	
	private void fetchCityData(){
		new Thread(new CityAqiLoader(this)).start();
	}
	
	/**
	 * Builds the seven outer and seven inner level colors, turns monthStats into an int array,
	 * gets angles from AqiHelper.computePieAngles and replaces any chart already in
	 * chartContainer. For example, entries "10", "5" and "15" give values {10, 5, 15}. A
	 * non-numeric value throws NumberFormatException. Because it touches views, it must run after
	 * onCreateView has set chartContainer.
	 */
	final void showChart() {
		int []outerColors = new int[7];
		
		outerColors[0] = getActivity().getResources().getColor(R.color.aqi_level_1_outter);
		outerColors[1] = getActivity().getResources().getColor(R.color.aqi_level_2_outter);
		outerColors[2] = getActivity().getResources().getColor(R.color.aqi_level_3_outter);
		outerColors[3] = getActivity().getResources().getColor(R.color.aqi_level_4_outter);
		outerColors[4] = getActivity().getResources().getColor(R.color.aqi_level_5_outter);
		outerColors[5] = getActivity().getResources().getColor(R.color.aqi_level_6_outter);
		outerColors[6] = getActivity().getResources().getColor(R.color.aqi_level_7_outter);
		
		int []innerColors = new int[7];

		innerColors[0] = getActivity().getResources().getColor(R.color.aqi_level_1_inner);
		innerColors[1] = getActivity().getResources().getColor(R.color.aqi_level_2_inner);
		innerColors[2] = getActivity().getResources().getColor(R.color.aqi_level_3_inner);
		innerColors[3] = getActivity().getResources().getColor(R.color.aqi_level_4_inner);
		innerColors[4] = getActivity().getResources().getColor(R.color.aqi_level_5_inner);
		innerColors[5] = getActivity().getResources().getColor(R.color.aqi_level_6_inner);
		innerColors[6] = getActivity().getResources().getColor(R.color.aqi_level_7_inner);
		
		values = new int[monthStats.size()];
		for(int i = 0; i < monthStats.size(); i ++){
			values[i] = Integer.parseInt(((LabelValue)monthStats.get(i)).value);
		}
		
		PieChart pieChart = new PieChart(getActivity(),
				outerColors, innerColors, AqiHelper.computePieAngles(values), null, "");
		pieChart.setList(monthStats);
		chartContainer.removeAllViews();		
		chartContainer.addView(pieChart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));	
	}
	
	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		super.onCreateView(layoutinflater, viewgroup, bundle);
		View rootView = null;
		// With no container nothing is inflated or fetched, and null is returned.
		if (viewgroup == null)
		{
		}
		else
		{
			rootView = layoutinflater.inflate(R.layout.pollution_chart, null);
			legendContainer = (FrameLayout)rootView.findViewById(R.id.legend_container);
			chartContainer = (FrameLayout)rootView.findViewById(R.id.chart_container);
			AqiLegendView legendView = new AqiLegendView(getActivity());
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			// The legend is given the full screen width in pixels.
			legendView.setW(dm.widthPixels);
			legendContainer.removeAllViews();
			legendContainer.addView(legendView);					
			// Only a null result starts a network fetch; an empty non-null list goes straight to
			// showChart.
			monthStats = activityCallback.getMonthStats();
			if( monthStats != null )
			{
				try
				{
					showChart();
				} catch (Exception ex)
				{
					ex.printStackTrace();
				}	
			}	
			else
			{
				fetchCityData();
				
			}
		}
		return rootView;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A failed cast is ignored here and leaves activityCallback null.
		try { activityCallback = (StationListView)activity; }
		catch( Exception ex ) { }
	}
	
	
}
