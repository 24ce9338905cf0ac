/*
 * Loads bitmaps off the calling thread. loadImage hands a cached bitmap straight to the callback;
 * otherwise it marks the URL as loading and submits an ImageLoadTask to a three-thread pool. The
 * result is posted back through this instance's Handler, and ImageDeliverTask then clears the URL.
 * The pool, cache and loading set are static, so every instance shares them.
 */
package com.dorsaza.aqi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageLoader {
	/**
	 * The Handler binds to the looper of the thread that constructs the loader, so callbacks run
	 * on that thread.
	 */
	Handler handler = new Handler();
	private static ExecutorService executor;
	static HashSet loadingUrls = new HashSet();
	private static Map memoryCache = Collections.synchronizedMap(new HashMap());
	static BitmapCache cache = new BitmapCache(memoryCache);

	public AsyncImageLoader(Context context) {
		ensureExecutor();
		// This sets the directory on the shared static cache, so each new loader overwrites it for
		// all loaders.
		setCacheDir(context.getCacheDir().getAbsolutePath());
	}

	public static void ensureExecutor() {
		if (executor == null || executor.isShutdown()
				|| executor.isTerminated()) {
			executor = Executors.newFixedThreadPool(3);
		}
	}

	public void setCacheDir(String cacheDir) {
		cache.setCacheDir(cacheDir);
	}

	public void loadImage(final String url, final boolean writeToCache,
			final ImageCallback imageCallback) {
		// 如果任务已经在运行中
		if (loadingUrls.contains(url)) {
			Log.i("AsyncImageLoader", "###该图片正在下载，不能重复下载！");
			return;
		}
		Bitmap bitmap = cache.get(url);
		if (bitmap != null) {
			if (imageCallback != null) {
				imageCallback.onImageLoaded(bitmap, url);
			}
			return;
		}
		loadingUrls.add(url);
		executor.submit(new ImageLoadTask(this, url, writeToCache, imageCallback));
	}

	public void setDiskCacheEnabled(boolean enabled) {
		cache.setDiskCacheEnabled(enabled);
	}

}
