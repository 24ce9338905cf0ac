/*
 * Extends SimpleAdapter to stripe rows white and item_blue3 by position. When cityHighlight is
 * nonzero, it also paints rows whose TextView111 text is 大连 or 沈阳 with item_current.
 */
package com.dorsaza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dorsaza.R;
import com.dorsaza.aqi.AppLog;

import java.util.List;

public class CityHighlightAdapter extends SimpleAdapter {
	/**
	 * Indexed by position modulo the array length: position 3 gives 3 % 2 = 1, which is
	 * item_blue3.
	 */
	private static int[] rowBackgrounds = new int[] { R.color.white, R.color.item_blue3 };
	private int cityHighlight;
		
	
	public CityHighlightAdapter(Context context, List data, int resource, String[] from, int[] to, int cityHighlight) 
	{ 
		super(context, data, resource, from, to);	
		
		this.cityHighlight=cityHighlight;
	}
	
	@Override
	public View getView (int position, View convertView, ViewGroup parent) 
	{ 	
		int colorPos = position % rowBackgrounds.length;
		
		int rowbackgroundId = rowBackgrounds[colorPos];
		
		View view = super.getView(position, convertView, parent);	
		// Setting the stripe on every call also clears a highlight left on a recycled view.
		view.setBackgroundResource(rowbackgroundId);	
		
		// Zero turns the city highlight off; any other value turns it on.
		if (this.cityHighlight ==0) return view;
			
			TextView cityTextView=(TextView)view.findViewById(R.id.TextView111);
			// A row layout without TextView111 keeps its stripe color.
			if (cityTextView!=null)					
				if (cityTextView.getText().toString().equals("大连")||cityTextView.getText().toString().equals("沈阳"))
				{
					AppLog.debug("MySimpleAdapter", "city:" + cityTextView.getText().toString());
					
					view.setBackgroundResource(R.color.item_current);
				}
		
		
		return view;
	}
	
}
