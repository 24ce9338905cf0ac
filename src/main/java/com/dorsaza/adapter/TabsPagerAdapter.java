package com.dorsaza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import java.util.ArrayList;
import com.dorsaza.R;

/**
 * Connects a ViewPager with a TabHost. Each tab gets a placeholder content
 * view; selecting a tab switches the pager to the matching page, and
 * swiping the pager selects the matching tab.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter
        implements TabHost.OnTabChangeListener, OnPageChangeListener {
	private final Context context;
    private final TabHost tabHost;
    private final ViewPager viewPager;
    private final ArrayList tabInfos;

    /**
     * The adapter registers itself with both widgets here. The pager starts with no pages until
     * addTab is called.
     */
    public TabsPagerAdapter(android.support.v4.app.FragmentActivity activity, TabHost tabHost, ViewPager viewPager) {
        super(activity.getSupportFragmentManager());
        tabInfos = new ArrayList();   
        context = activity;
        this.tabHost = tabHost;
        this.viewPager = viewPager;
        this.tabHost.setOnTabChangedListener(this);
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
    }

    @Override
    public Fragment getItem(int position) {
        // Page i uses the TabInfo from the i-th addTab call.
        TabInfo info = (TabInfo) tabInfos.get(position);
        return Fragment.instantiate(context, info.fragmentClass.getName(), 
        					      info.args);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    /**
     * Adds a tab to the tab host with a placeholder content view and
     * registers the fragment to show on the matching page.
     *
     * @param tabSpec        The new tab to be added
     * @param fragmentClass The fragment associated with the tab
     * @param args          Data to be added to the fragment to be loaded for the new tab
     */
    public void addTab(TabHost.TabSpec tabSpec, Class fragmentClass, Bundle args) {
        // The tab host only gets a placeholder view; the page content comes from the pager.
        tabSpec.setContent(new DummyTabFactory(context));
        String tag = tabSpec.getTag();

        TabInfo info = new TabInfo(tag, fragmentClass, args);
        // tabInfos and the tab host grow together, keeping tab index and page position equal.
        tabInfos.add(info);
        tabHost.addTab(tabSpec);
        notifyDataSetChanged();
    }

    @Override
    public void onPageSelected(int position) {
        TabWidget widget = tabHost.getTabWidget();
        // Focusability is saved first so it can be restored after setCurrentTab.
        int oldFocusability = widget.getDescendantFocusability();
        //keep the tab widget from taking focus while switching tabs
        widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // When the tab actually changes, this also fires onTabChanged, which sets the pager item,
        // so tab and page stay in step from either side.
        tabHost.setCurrentTab(position);
        widget.setDescendantFocusability(oldFocusability);
        
        //highlight the selected tab title, reset the others to black
        TextView titleTextView = (TextView)widget.getChildAt(position).findViewById(R.id.tab_text);
        // Color.rgb(59, 137, 192) is 0xFF3B89C0. Every tab view must contain this title view, or
        // findViewById returns null and setTextColor throws.
        titleTextView.setTextColor(Color.rgb(59, 137, 192));
        // getCount() equals the tab count because addTab adds to tabInfos and the tab host together.
        for(int i=0;i<getCount();i++)
        {
        	if(i!=position)
        	{
        		titleTextView = (TextView)widget.getChildAt(i).findViewById(R.id.tab_text);
        		titleTextView.setTextColor(Color.BLACK);
        	}       		
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * A call-back for when the tab is changed. The viewpager is made to swap in the
     * appropriate fragment for the newly selected tab.
     *
     * @param tabId the ID of the tab that has been selected
     */
    @Override
    public void onTabChanged(String tabId) {
        //get the new tab
        int newTab = tabHost.getCurrentTab();
        //change the view pagers position
        viewPager.setCurrentItem(newTab);
    }

    @Override
    public int getCount() {
        return tabInfos.size();        
    }
}
