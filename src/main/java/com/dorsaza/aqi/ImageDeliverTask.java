/*
 * Runs on the loader's Handler thread. It hands the bitmap, null if the download failed, to the
 * callback, then removes the URL from the loading set so that URL can be requested again.
 */
package com.dorsaza.aqi;

import android.graphics.Bitmap;

class ImageDeliverTask implements Runnable {

	final ImageLoadTask task;
	private final ImageCallback callback;
	private final Bitmap bitmap;
	private final String url;

	ImageDeliverTask(ImageLoadTask task, ImageCallback callback,
			Bitmap bitmap, String url) {
		this.task = task;
		this.callback = callback;
		this.bitmap = bitmap;
		this.url = url;
	}

	@Override
	public void run() {
		if (callback != null) {
			callback.onImageLoaded(bitmap, url);
		}
		AsyncImageLoader.loadingUrls.remove(url);
	}

}
