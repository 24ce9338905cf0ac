/*
 * Provides chart helpers: a start and end gradient color chosen by the AQI band, and the seven
 * date strings that end on a given date.
 */
package com.dorsaza.aqi;

import android.graphics.Color;

import com.dorsaza.util.DateUtil;

public class AqiColors {
	public static int[] getGradientColors(int aqi){
		// 根据AQI所在区间返回渐变的起止两个颜色
		int[] bounds = new int[2];
		// Bands include their upper bound, so 50 gets the first pair and 51 the second. Zero,
		// negative values and values above 500 fall to the else branch and reuse the 301–500 pair.
		if (aqi > 0 && aqi <= 50) {
			bounds[0] = Color.parseColor("#ff90ff00");
			bounds[1] = Color.parseColor("#ff4ce700");
		} else if (aqi > 50 && aqi <= 100) {
			bounds[0] = Color.parseColor("#ffedff00");
			bounds[1] = Color.parseColor("#ffffba00");
		} else if (aqi > 100 && aqi <= 150) {
			bounds[0] = Color.parseColor("#ffff8c00");
			bounds[1] = Color.parseColor("#ffea4d00");
		} else if (aqi > 150 && aqi <= 200) {
			bounds[0] = Color.parseColor("#ffff0014");
			bounds[1] = Color.parseColor("#ffff0072");
		} else if (aqi > 200 && aqi <= 300) {
			bounds[0] = Color.parseColor("#ffc800a0");
			bounds[1] = Color.parseColor("#ff7900a1");
		} else if (aqi > 300 && aqi <= 500) {
			bounds[0] = Color.parseColor("#ff62006e");
			bounds[1] = Color.parseColor("#ff330039");
		}else{
			bounds[0] = Color.parseColor("#ff62006e");
			bounds[1] = Color.parseColor("#ff330039");
		}
		return bounds;
	}
	
	public static String[] getLast7Days(String endDate){
		String[] last7Days=new String[7];
		// Index 6-j gets formatDateMinusDays(j, endDate), so j=6 fills index 0 and j=0 fills index
		// 6, the slot for endDate itself.
		for(int j=7-1;j>=0;j--){
			last7Days[6-j]=DateUtil.formatDateMinusDays(j, endDate);
		}
		return last7Days;
	}

}
