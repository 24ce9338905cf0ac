/*
 * Lists stations ranked by realtime AQI. onCreateView takes the records from the "airList"
 * argument, or else from the intent's "list" extra, and sorts them with AqiComparator. It builds
 * numbered row maps from aqi and qualityStatus and binds them with ColoredSimpleAdapter. Taps go
 * to StationItemClickListener with the same rows.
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
import com.dorsaza.aqi.AqiComparator;
import com.dorsaza.model.AirQualityRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SortedStationFragment extends Fragment {
	private List stations = new ArrayList();

	public SortedStationFragment() {
	
	}
	
	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		super.onCreateView(layoutinflater, viewgroup, bundle);
		View view = null;
		if (viewgroup != null) {
			// The arguments Bundle must exist, since getArguments() is used unchecked.
			stations = (List)getArguments().getSerializable("airList");
			
			if(stations == null)
				stations = (List)getActivity().getIntent().getSerializableExtra("list");
			
			// The sort reorders the stations list itself; ranks below follow that order.
			if (stations != null) { 
				AqiComparator comparator = new AqiComparator();
				java.util.Collections.sort(stations, comparator);
			}
			view = layoutinflater.inflate(R.layout.sorted_stations, null);
			ListView listView = (ListView) view.findViewById(R.id.city_list);	
			
			
			ArrayList aList1 = new ArrayList();
			try {
		          //填充数据  
		          int i = 1;
		          // If no list was found, iterator() on null throws; the catch leaves aList1
		          // empty, so an empty list is displayed.
		          for (Iterator iterator1 = stations.iterator(); iterator1.hasNext();)
		          {
		            AirQualityRecord station = (AirQualityRecord)iterator1.next();
		            java.util.HashMap hashMap1 = new java.util.HashMap();
		            String name = station.cityName; 
		            // Ranks count from 1, so the first sorted station shows "1".
		            hashMap1.put("sataionOrder", Integer.toString(i));
		            hashMap1.put("CityAQI", station.aqi);
		            hashMap1.put("City", name);
		            hashMap1.put("sataion", station.qualityStatus);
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
			 
			 listView.setOnItemClickListener(new StationItemClickListener(this, aList1));
		}
		return view;
	}
}
