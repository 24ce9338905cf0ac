/*
 * Provides the two shadow classes that the tab-based ranking tests name in @Config, one for
 * TabHost and a nested one for TabSpec.
 */
package com.dorsaza.activity;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's default TabHost shadow keeps tabs to itself and never fills the TabWidget; these
 * empty shadows (used through @Config(shadows)) let the real TabHost and TabSpec run, as the app
 * expects.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
