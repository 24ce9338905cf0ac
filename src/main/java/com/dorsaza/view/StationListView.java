package com.dorsaza.view;

import java.util.List;

public interface StationListView {
	/**
	 * Lists are raw types, so the element type is not fixed here.
	 */
	public void showStations(List stations);
	public void showCities(List cities);
	public void showRanking(List ranking);
	public List getStations();
	public List getCities();
	public List getRanking();
}
