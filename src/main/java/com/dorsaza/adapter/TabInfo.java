/*
 * Holds one tab's tag, fragment class and arguments; TabsPagerAdapter.getItem instantiates
 * fragmentClass with args.
 */
package com.dorsaza.adapter;

import android.os.Bundle;

final class TabInfo {
	private final String tag;
	final Class fragmentClass;
	final Bundle args;
	
	TabInfo(String tag, Class fragmentClass, Bundle args) {
		this.tag = tag;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }
}
