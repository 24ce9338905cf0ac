/*
 * Wraps TextFetcher so that a network failure or a non-200 answer yields an empty string instead
 * of an exception, and callers never need a try block.
 */
package com.dorsaza.weather;

import com.dorsaza.aqi.TextFetcher;

import java.io.IOException;

class HttpFetcher {

	/**
	 * The feed's text, or "" when it cannot be fetched, which WeatherParser parses into nothing.
	 */
	static String fetch(String url) {
		try {
			return TextFetcher.fetchText(url);
		} catch (IOException e) {
			return "";
		}
	}
}
