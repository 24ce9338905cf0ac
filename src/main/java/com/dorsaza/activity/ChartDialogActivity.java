/*
 * Draws a line chart of one half-day of AQI readings passed in the launching intent. onCreate
 * reads the serialized record list and parses each record's aqi into an int. splitSegments then
 * groups those values into runs, and the resulting map goes to a LineChart sized to the screen
 * width, which replaces anything already in the chart frame. The "time" extra picks the AM or PM
 * chart and is also appended to the title.
 */
package com.dorsaza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorsaza.chart.LineChart;
import com.dorsaza.model.AirQualityRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartDialogActivity extends Activity {

	private FrameLayout flChart;
	private Button btnClose;
	private TextView tvTitle;
	private List list;
	@Override
	protected  void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_activity_chart);
		flChart = (FrameLayout) findViewById(R.id.fl_chart);
		btnClose = (Button) findViewById(R.id.btn_chart_close);
		btnClose.setOnClickListener(new ChartDialogCloseListener(this));
		tvTitle = (TextView) findViewById(R.id.tv_chart_title);
		Intent intent = this.getIntent();
		list = (List) intent.getSerializableExtra("1d");
		String time = "("+intent.getStringExtra("time")+")";
		// Defaults to -1 when absent, which sends an AM request to the branch that passes the list
		// size.
		int currentTime = intent.getIntExtra("currentTime", -1);
		tvTitle.append(time);
		int[] values = new int[list.size()];
		for (int i = 0; i < list.size(); i++) {
			// Integer.parseInt throws NumberFormatException if any record's aqi string is not a
			// whole number.
			values[i] = Integer.parseInt(((AirQualityRecord)list.get(i)).aqi);
		}
		Map<Integer, List<Integer>> map = splitSegments(values);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		LineChart mychart = null;
		int size = list.size();
		String state = "";
		String str = intent.getStringExtra("time");
		if(str.equals("AM"))
		{
			state = "AM";
			// Past 12, the AM chart is built with 12 in place of the list size.
			if (currentTime > 12) {
			
			mychart = new LineChart(this, map, 12, 12, state);
			mychart.setW(dm.widthPixels);
			}
			else
			{
				mychart = new LineChart(this, map, 12, size, state);
				mychart.setW(dm.widthPixels);
			}
		}
		else if(str.equals("PM"))
		{
			state = "PM";
			mychart = new LineChart(this,map,12,size,state);
			mychart.setW(dm.widthPixels);
		}
		flChart.removeAllViews();
		flChart.addView(mychart);
		
	}
	/**
	 * 按是否为0将数据切分为连续的段
	 */
	private static Map splitSegments(int[] list) {
		// Splits the array into maximal runs of zeros and of non-zero values, keyed 0, 1, 2 and so
		// on in order. At each step high equals index + 1, so list[index] is copied into tmpList
		// and compared with its successor. When the two differ in zero-ness, tmpList[low, high) is
		// closed as a run. Example: {5,0,0,7} gives {0:[5], 1:[0,0], 2:[7]}.
		int low = 0, high = 1;
		int count = 0;
		Map<Integer, List<Integer>> map = new HashMap<Integer, List<Integer>>();
		List<Integer> tmpList = new ArrayList<Integer>();
		int index = 0;
		boolean flag = true;
		while (high != list.length) {
			if (list[index] == 0) {
				tmpList.add(list[index]);
				if (list[high] == 0) {
					index = high;
					high++;
				} else {
					List<Integer> list2 = new ArrayList<Integer>();
					list2.addAll(tmpList.subList(low, high));
					map.put(count, list2);
					count++;
					index = high;
					low = high;
					high++;
				}
			} else {
				tmpList.add(list[index]);
				if (list[high] != 0) {
					index = high;
					high++;
				} else {
					List<Integer> list2 = new ArrayList<Integer>();
					list2.addAll(tmpList.subList(low, high));
					map.put(count, list2);
					count++;
					index = high;
					low = high;
					high++;
				}
			}
		}
		// The loop stops before the last element is copied, so it is added here to close the final
		// run. A one-element array skips the loop and yields a single run.
		tmpList.add(list[high - 1]);
		List<Integer> list2 = new ArrayList<Integer>();
		list2.addAll(tmpList.subList(low, high));
		map.put(count++, list2);
		return map;
	}

}
