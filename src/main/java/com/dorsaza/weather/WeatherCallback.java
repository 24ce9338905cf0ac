package com.dorsaza.weather;

/**
 * url is the feed address the request was made with.
 */
public interface WeatherCallback {
	public void onResult(ResultData result,String url);
}
