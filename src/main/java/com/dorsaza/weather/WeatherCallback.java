package com.dorsaza.weather;

/**
 * name is the city string the request was made with.
 */
public interface WeatherCallback {
	public void onResult(ResultData result,String name);
}
