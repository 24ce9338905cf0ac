/*
 * Pager listener for ShenyangActivity that writes each newly selected page index to the private
 * "SP" preferences under the key "INDEX". It ignores scroll events.
 */
package com.dorsaza.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager.OnPageChangeListener;

class TabPageChangeListener implements OnPageChangeListener {

	final ShenyangActivity activity;
	
	TabPageChangeListener(ShenyangActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int i, float v, int j) {

	}

	@Override
	public void onPageSelected(int i) {
		SharedPreferences mySharedPreferences = activity.getSharedPreferences(
				"SP", Activity.MODE_PRIVATE);

		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt("INDEX", i);
		// commit writes synchronously, so the index is stored before this returns.
		editor.commit();
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}

}
