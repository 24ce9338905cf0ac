/*
 * Queues weather requests on a three-thread pool shared by all loaders. The pool thread fetches
 * and parses, then posts the result to this loader's Handler, so onResult runs on the thread that
 * built the loader.
 */
package com.dorsaza.weather;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WeatherLoader {
	/**
	 * new Handler() binds to the Looper of the constructing thread, so a loader has to be created
	 * on a thread that has one.
	 */
	Handler handler = new Handler();
	private static ExecutorService executor;

	/*
	 * 获取ExecutorService对象
	 */
	public WeatherLoader(Context context) {
		initExecutor();
	}

	/*
	 * 初始化一个线程池
	 */
	public static void initExecutor() {
		// The pool is rebuilt once it has been shut down, so loaders created afterwards still get
		// a working executor.
		if (executor == null || executor.isShutdown() || executor.isTerminated()) {
			executor = Executors.newFixedThreadPool(3);
		}
	}

	/*
	 * 加入任务队列
	 */
	private void enqueue(String url, boolean first, WeatherCallback callback) {
		executor.submit(new FetchTask(this, url, callback));
	}

	public void requestWeather(String url, WeatherCallback callback) {
		enqueue(url, true, callback);
	}
}
