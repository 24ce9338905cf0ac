package com.dorsaza.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.h;
import android.support.v4.app.t;
import android.support.v4.view.ViewPager;
import android.support.v4.view.bk;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Keeps a TabHost and a ViewPager in step: a tab change moves the pager, and a page change selects
 * and restyles the tab.
 */
public class TabPagerAdapter extends t implements bk,
		TabHost.OnTabChangeListener {

	private final Context context;
	private final TabHost tabHost;
	private final ViewPager viewPager;
	private final ArrayList tabInfos = new ArrayList();
	private boolean firstLoad = true;

	public TabPagerAdapter(h activity,
			TabHost host, ViewPager pager) {
		super(activity.e());
		context = activity;
		tabHost = host;
		viewPager = pager;
		// The adapter registers itself as adapter and both listeners; replacing any of them breaks
		// the sync.
		tabHost.setOnTabChangedListener(this);
		viewPager.setAdapter(this);
		viewPager.setOnPageChangeListener(this);
	}

	/**
	 * Behaves like the three-argument constructor; arg is ignored.
	 */
	public TabPagerAdapter(h activity,
			TabHost host, ViewPager pager, boolean arg) {
		super(activity.e());
		context = activity;
		tabHost = host;
		viewPager = pager;
		tabHost.setOnTabChangedListener(this);
		viewPager.setAdapter(this);
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public Fragment a(int position) {
		// position indexes tabInfos, which stays in addTab order.
		TabInfo tabInfo = (TabInfo) tabInfos.get(position);
		return Fragment.a(context, tabInfo.clazz.getName(),
				tabInfo.args);
	}

	@Override
	public void a(int i, float v, int j) {
	}

	public void addTab(TabHost.TabSpec tabSpec, Class clss, Bundle args) {
		tabSpec.setContent(new TabFactory(context));
		String tag = tabSpec.getTag();
		TabInfo info = new TabInfo(tag, clss, args);
		tabInfos.add(info);
		tabHost.addTab(tabSpec);
		c();
	}

	@Override
	public void a_(int i) {
		TabWidget widget = tabHost.getTabWidget();
		int oldFocusability = widget.getDescendantFocusability();
		// Block focus on the tab widget while switching, then restore it, so setCurrentTab does
		// not move focus into the tabs.
		widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		tabHost.setCurrentTab(i);
		widget.setDescendantFocusability(oldFocusability);
		((TextView) widget.getChildAt(i)
				.findViewById(android.R.id.title))
				.setTextColor(Color.rgb(59, 137, 192));
		// Expects every tab view to be a RelativeLayout with title and icon children. Unselected
		// tabs get grey text and a darker background.
		for (int j = 0; j < b(); j++) {
			if (j != i) {
				((TextView) widget.getChildAt(j)
						.findViewById(android.R.id.title))
						.setTextColor(Color.rgb(100, 100, 100));
				((RelativeLayout) widget.getChildAt(j))
						.setBackgroundColor(Color.rgb(188, 188, 188));
			}
		}
		((RelativeLayout) widget.getChildAt(i)).findViewById(android.R.id.icon)
		.setVisibility(View.GONE);
		((RelativeLayout) widget.getChildAt(i)).setGravity(Gravity.CENTER);
		((RelativeLayout) widget.getChildAt(i))
				.setBackgroundColor(Color.rgb(222, 222, 222));
	}

	@Override
	public int b() {
		return tabInfos.size();
	}

	@Override
	public void b_(int i) {

	}

	/**
	 * Clear both together so tab positions keep matching tabInfos positions.
	 */
	public void clearTabs() {
		tabInfos.clear();
		tabHost.clearAllTabs();
	}

	@Override
	public void onTabChanged(String id) {
		// Tab index and page index use the same numbering.
		int position = tabHost.getCurrentTab();
		viewPager.setCurrentItem(position);
	}

}
