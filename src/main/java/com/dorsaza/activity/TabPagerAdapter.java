/*
 * Keeps a TabHost and a ViewPager in step and supplies the pager's fragments. Each added tab
 * records a TabInfo with a fragment class and arguments, and getItem instantiates that class on
 * demand. Selecting a tab moves the pager; selecting a page sets the current tab and recolours the
 * tab widget so the chosen tab stands out. Pages and tabs share positions by index, so tabs have
 * to be added in page order.
 */
package com.dorsaza.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorsaza.adapter.DummyTabFactory;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter implements OnPageChangeListener,
		TabHost.OnTabChangeListener {

	private final Context context;
	private final TabHost tabHost;
	private final ViewPager viewPager;
	/**
	 * A TabInfo's position in this list is both its pager page and its tab index.
	 */
	private final ArrayList tabInfos = new ArrayList();
	private boolean firstLoad = true;

	public TabPagerAdapter(FragmentActivity activity,
			TabHost host, ViewPager pager) {
		super(activity.getSupportFragmentManager());
		context = activity;
		tabHost = host;
		viewPager = pager;
		// Each constructor installs both listeners and sets itself as the pager's adapter, so
		// creating an instance replaces the pager's previous adapter and page listener.
		tabHost.setOnTabChangedListener(this);
		viewPager.setAdapter(this);
		viewPager.setOnPageChangeListener(this);
	}

	public TabPagerAdapter(FragmentActivity activity,
			TabHost host, ViewPager pager, boolean arg) {
		super(activity.getSupportFragmentManager());
		context = activity;
		tabHost = host;
		viewPager = pager;
		tabHost.setOnTabChangedListener(this);
		viewPager.setAdapter(this);
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public Fragment getItem(int position) {
		TabInfo tabInfo = (TabInfo) tabInfos.get(position);
		// Fragment.instantiate builds the class by name through its no-argument constructor and
		// sets args as the fragment's arguments.
		return Fragment.instantiate(context, tabInfo.clazz.getName(),
				tabInfo.args);
	}

	@Override
	public void onPageScrolled(int i, float v, int j) {
	}

	public void addTab(TabHost.TabSpec tabSpec, Class clss, Bundle args) {
		// TabHost needs content for every tab; the dummy factory supplies it, while the visible
		// content comes from the pager.
		tabSpec.setContent(new DummyTabFactory(context));
		String tag = tabSpec.getTag();
		TabInfo info = new TabInfo(tag, clss, args);
		tabInfos.add(info);
		tabHost.addTab(tabSpec);
		// notifyDataSetChanged lets the pager pick up the new count.
		notifyDataSetChanged();
	}

	@Override
	public void onPageSelected(int i) {
		TabWidget widget = tabHost.getTabWidget();
		int oldFocusability = widget.getDescendantFocusability();
		// Descendant focus is blocked while the tab changes so the tab widget does not take focus,
		// and the old setting is restored afterwards.
		widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		// setCurrentTab calls back onTabChanged, which asks the pager for page i, the page it is
		// already on, so the two listeners settle instead of bouncing.
		tabHost.setCurrentTab(i);
		widget.setDescendantFocusability(oldFocusability);
		((TextView) widget.getChildAt(i)
				.findViewById(android.R.id.title))
				.setTextColor(Color.rgb(59, 137, 192));
		// The selected title turns rgb(59,137,192) on rgb(222,222,222) and every other title turns
		// rgb(100,100,100) on rgb(188,188,188). The casts need each tab view to be a
		// RelativeLayout holding a title TextView and an icon.
		for (int j = 0; j < getCount(); j++) {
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
	public int getCount() {
		return tabInfos.size();
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}

	public void clearTabs() {
		// Both lists are emptied, but the pager is not notified until the next addTab calls
		// notifyDataSetChanged.
		tabInfos.clear();
		tabHost.clearAllTabs();
	}

	@Override
	public void onTabChanged(String id) {
		// The tab index is used directly as the page number.
		int position = tabHost.getCurrentTab();
		viewPager.setCurrentItem(position);
	}

}
