/*
 * Lists cities ranked by daily AQI. onCreateView takes the records from the "airList" argument, or
 * else from the activity intent's "list" extra, and sorts them with DayAqiComparator. Each
 * AirQualityRecord becomes a numbered row map shown through ColoredSimpleAdapter, and taps go to
 * CityItemClickListener with that same row list.
 */
package com.dorsaza.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorsaza.R;
import com.dorsaza.adapter.ColoredSimpleAdapter;
import com.dorsaza.aqi.DayAqiComparator;
import com.dorsaza.model.AirQualityRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CityListFragment extends Fragment {
	private List cities = new ArrayList();

	public CityListFragment() {
	
	}
	
	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		super.onCreateView(layoutinflater, viewgroup, bundle);
		View view = null;
		// With no container the method builds nothing and returns null.
		if (viewgroup != null) {
			// getArguments() is dereferenced unchecked, so the fragment must have been given an
			// arguments Bundle.
			cities = (List)getArguments().getSerializable("airList");
			
			if(cities == null)
				cities = (List)getActivity().getIntent().getSerializableExtra("list");
			
			if (cities != null) { 
				DayAqiComparator comparator = new DayAqiComparator();
				// Sorting reorders the list object held in cities, and row numbers follow that
				// order.
				java.util.Collections.sort(cities, comparator);
			}
			view = layoutinflater.inflate(R.layout.sorted_stations, null);
			ListView listView = (ListView) view.findViewById(R.id.city_list);	
			
			
			ArrayList aList1 = new ArrayList();
			// If neither source supplied a list, cities.iterator() throws NullPointerException,
			// which is caught below; aList1 stays empty and an empty list is shown.
			try {
		          //填充数据  
		          int i = 1;
		          for (Iterator iterator1 = cities.iterator(); iterator1.hasNext();)
		          {
		            AirQualityRecord station = (AirQualityRecord)iterator1.next();
		            java.util.HashMap hashMap1 = new java.util.HashMap();
		            String name = station.cityName; 
		            // The rank starts at 1 and counts up in sorted order, so the third record gets
		            // "3".
		            hashMap1.put("sataionOrder", Integer.toString(i));
		            hashMap1.put("CityAQI", station.dayAqi);
		            hashMap1.put("City", name);
		            hashMap1.put("sataion", station.dayQualityStatus);
		            aList1.add(hashMap1);
		            i ++;
		          }
		        }
		        catch (Exception ex)
		        {
		          ex.printStackTrace();
		        }
			
			 listView.setAdapter(new ColoredSimpleAdapter(this.getActivity(), aList1, R.layout.sortstationslist, 
					 new String[] {"sataionOrder", "City", "CityAQI", "sataion"}, 
					new int[] {R.id.sataionOrder, R.id.City, R.id.CityAQI, R.id.sataion}, 0));
			 listView.setOnItemClickListener(new CityItemClickListener(this, aList1));  
		}
		return view;
	}
}
