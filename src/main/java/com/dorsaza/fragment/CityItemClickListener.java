/*
 * Handles a tap on a CityListFragment row. It reads that row's "City" value and puts it in a
 * result Intent along with "bool"=true, sets result code 0 and finishes the hosting activity.
 */
package com.dorsaza.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorsaza.activity.ShenyangActivity;

import java.util.ArrayList;
import java.util.HashMap;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final CityListFragment host;
	private final ArrayList items;

	CityItemClickListener(CityListFragment fragment, ArrayList aList1) {
		host = fragment;
		items = aList1;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		// pos indexes the same aList1 that the adapter shows, so the row tapped and the map read
		// are the same.
		HashMap<String, Object> item = (HashMap<String, Object>) items.get(pos);
		String cityName = (String) item.get("City");
		Intent intent = new Intent(host.getActivity(), ShenyangActivity.class);
		intent.putExtra("city", cityName);
		intent.putExtra("bool", true);
		host.getActivity().setResult(0, intent);
		host.getActivity().finish();
	}
}
