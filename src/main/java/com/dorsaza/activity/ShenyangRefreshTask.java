package com.dorsaza.activity;

/**
 * Runnable posted when the load yields a null list; it runs setupUmengUpdate on the handler's
 * ShenyangActivity.
 */
class ShenyangRefreshTask implements Runnable {

	final ShenyangHandler parent;
	
	ShenyangRefreshTask(ShenyangHandler parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.setupUmengUpdate();
	}
}
