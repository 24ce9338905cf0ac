package com.dorsaza.weather;

class FetchTask implements Runnable {
	final WeatherLoader owner;
	private final WeatherCallback callback;
	private final String city;

	FetchTask(WeatherLoader owner, String cityname, WeatherCallback callback) {
		this.owner = owner;
		city = cityname;
		this.callback = callback;
	}

	@Override
	public void run() {
		// DeliverTask's constructor parses here, on the pool thread; only the callback goes to the
		// handler.
		owner.handler.post(new DeliverTask(this, city, callback));
	}
}
