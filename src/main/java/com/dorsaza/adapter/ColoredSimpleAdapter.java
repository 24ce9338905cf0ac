/*
 * Extends SimpleAdapter to stripe rows alternately with item_blue and item_blue1 by position.
 */
package com.dorsaza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.List;
import com.dorsaza.R;

public class ColoredSimpleAdapter extends SimpleAdapter {
	private static int[] rowBackgrounds = new int[] { R.color.item_blue, R.color.item_blue1 };
	
	/**
	 * cityHighlight is accepted but not used.
	 */
	public ColoredSimpleAdapter(Context context, List data, int resource, String[] from, int[] to, int cityHighlight) 
	{ 
		super(context, data, resource, from, to);	
		
		
	}
	
	public View getView (int position, View convertView, ViewGroup parent) 
	{ 			
		
		super.getView(position, convertView, parent);
		
		// Even positions get item_blue and odd ones get item_blue1; for example, position 5 gives
		// 5 % 2 = 1.
		int colorPos = position % rowBackgrounds.length;
		
		int rowbackgroundId = rowBackgrounds[colorPos];
		
		
		View view = super.getView(position, convertView, parent);	
		view.setBackgroundResource(rowbackgroundId);		
		
		
		return view;
	}
}
