/*
 * Runnable posted after a failed load; it runs setupUmengUpdate on the handler's ShenyangActivity.
 */
package com.dorsaza.activity;

class ShenyangErrorTask implements Runnable {

	final ShenyangHandler parent;
	
	ShenyangErrorTask(ShenyangHandler parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.activity.setupUmengUpdate();
	}
}
