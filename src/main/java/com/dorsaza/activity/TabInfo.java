/*
 * Holds one tab's fragment class and argument bundle for TabPagerAdapter; the tag is stored but
 * not read here.
 */
package com.dorsaza.activity;

import android.os.Bundle;

final class TabInfo {

	private final String tag;
	final Class clazz;
	final Bundle args;

	TabInfo(String tag, Class clazz, Bundle args) {
		this.tag = tag;
		this.clazz = clazz;
		this.args = args;
	}

}
