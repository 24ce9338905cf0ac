/*
 * Handles a tap on a SortedStationFragment row. It logs the position and the city, returns the
 * row's "City" value with "bool"=true as result code 0, and finishes the activity.
 */
package com.dorsaza.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.dorsaza.activity.ShenyangActivity;

import java.util.ArrayList;
import java.util.HashMap;

class StationItemClickListener implements AdapterView.OnItemClickListener {
	final SortedStationFragment host;
	private final ArrayList items;

	StationItemClickListener(SortedStationFragment fragment, ArrayList aList1) {
		host = fragment;
		items = aList1;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		Log.e("pos", pos+"");
		// items is the adapter's own row list, so pos selects the map for the row that was tapped.
		HashMap<String, Object> item = (HashMap<String, Object>) items.get(pos);
		String cityName = (String) item.get("City");
		Log.e("cityName", cityName);
		Intent intent = new Intent(host.getActivity(), ShenyangActivity.class);
		intent.putExtra("city", cityName);
		intent.putExtra("bool", true);
		host.getActivity().setResult(0, intent);
		host.getActivity().finish();
	}
}
