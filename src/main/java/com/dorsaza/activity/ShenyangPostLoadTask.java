package com.dorsaza.activity;

/**
 * Runnable posted after a successful load without a city extra; it runs setupUmengUpdate on the
 * handler's ShenyangActivity.
 */
class ShenyangPostLoadTask implements Runnable {

	final ShenyangHandler parent;

	ShenyangPostLoadTask(ShenyangHandler parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.setupUmengUpdate();
	}
}
