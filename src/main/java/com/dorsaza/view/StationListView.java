/*
 * A contract for a view that displays and returns three station statistics lists: monthly,
 * three-day and seven-day, all as raw List types.
 */
package com.dorsaza.view;

import java.util.List;

public interface StationListView {
	public void showMonthStats(List monthStats);
	public void showThreeDayHistory(List threeDayHistory);
	public void showSevenDayHistory(List sevenDayHistory);
	public List getMonthStats();
	public List getThreeDayHistory();
	public List getSevenDayHistory();
}
