package com.dorsaza.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v4.view.bk;

class TabPageChangeListener implements bk {

	final ShenyangActivity activity;
	
	TabPageChangeListener(ShenyangActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(int i, float v, int j) {

	}

	/**
	 * Stores each selected page under INDEX in the SP preferences, written with commit, so it
	 * outlasts a restart.
	 */
	@Override
	public void a_(int i) {
		SharedPreferences mySharedPreferences = activity.getSharedPreferences(
				"SP", Activity.MODE_PRIVATE);

		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt("INDEX", i);
		editor.commit();
	}

	@Override
	public void b_(int i) {

	}

}
