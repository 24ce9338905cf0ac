package com.dorsaza.weather;

class DeliverTask implements Runnable {
	final FetchTask task;
	private final String city;
	final ResultData info;
	private final WeatherCallback callback;

	DeliverTask(FetchTask task, String city, WeatherCallback callback) {
		this.task = task;
		this.city = city;
		this.callback = callback;
		// Fetches and parses at construction, which FetchTask does on a pool thread.
		info = WeatherParser.parseWeather(city);
	}

	@Override
	public void run() {
		// A null callback drops the result.
		if (callback != null) {
			callback.onResult(info, city);
		}
	}
}
