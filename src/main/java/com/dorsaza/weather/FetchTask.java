/*
 * Runs on a pool thread, where building the DeliverTask does the fetch and parse; only the
 * delivery is posted to the owner's handler.
 */
package com.dorsaza.weather;

class FetchTask implements Runnable {
	final WeatherLoader owner;
	private final WeatherCallback callback;
	private final String url;

	FetchTask(WeatherLoader owner, String url, WeatherCallback callback) {
		this.owner = owner;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void run() {
		owner.handler.post(new DeliverTask(this, url, callback));
	}
}
