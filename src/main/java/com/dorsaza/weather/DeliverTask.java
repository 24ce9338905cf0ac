/*
 * Parses the feed when it is constructed, on the creating thread, and passes the result and url to
 * the callback when run; a null callback drops the result.
 */
package com.dorsaza.weather;

class DeliverTask implements Runnable {
	final FetchTask task;
	private final String url;
	final ResultData info;
	private final WeatherCallback callback;

	DeliverTask(FetchTask task, String url, WeatherCallback callback) {
		this.task = task;
		this.url = url;
		this.callback = callback;
		info = WeatherParser.parseWeather(url);
	}

	@Override
	public void run() {
		if (callback != null) {
			callback.onResult(info, url);
		}
	}
}
