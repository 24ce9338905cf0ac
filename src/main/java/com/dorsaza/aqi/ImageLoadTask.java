/*
 * Runs on a pool thread and downloads through the shared BitmapCache. It then posts an
 * ImageDeliverTask to the loader's Handler, so the callback runs on the Handler's thread.
 */
package com.dorsaza.aqi;

import android.graphics.Bitmap;

class ImageLoadTask implements Runnable {
	final AsyncImageLoader loader;
	private final String url;
	private final boolean writeToCache;
	private final ImageCallback callback;

	ImageLoadTask(AsyncImageLoader loader, String url, boolean writeToCache,
			ImageCallback callback) {
		this.loader = loader;
		this.url = url;
		this.writeToCache = writeToCache;
		this.callback = callback;
	}

	@Override
	public void run() {
		Bitmap bitmap = AsyncImageLoader.cache.download(url, writeToCache);
		// This is posted even for a null bitmap, so a failed download still releases its URL from
		// the loading set.
		loader.handler.post(new ImageDeliverTask(this, callback, bitmap, url));
	}
}
