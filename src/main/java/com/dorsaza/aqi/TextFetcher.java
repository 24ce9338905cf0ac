/*
 * Performs a blocking HTTP GET and returns the whole body as one string. It must not be called on
 * the main thread, and every failure reaches the caller as an IOException.
 */
package com.dorsaza.aqi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TextFetcher {

	/**
	 * GETs the address and returns the body as UTF-8 text; a failed request or an answer other
	 * than 200 throws.
	 */
	public static String fetchText(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Both limits are ten seconds, so a server that stalls ends in an IOException instead of a
		// request that never returns.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			// The bytes are collected first and decoded once, so a multi-byte UTF-8 character
			// split across two reads still decodes correctly.
			return out.toString("UTF-8");
		} finally {
			// Runs after a successful read and also after the non-200 throw, so the connection is
			// released on every path.
			conn.disconnect();
		}
	}
}
