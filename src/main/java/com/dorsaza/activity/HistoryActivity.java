/*
 * Shows a city's air-quality history. It fills a header from the launching Intent's "cityname",
 * "value" and "desc" extras, marks the current hour with an icon, and hosts three history
 * fragments in tabs paged by a ViewPager. onCreate shows a loading dialog and starts a
 * CityHistoryLoader on a background thread, passing it this activity. As a StationListView it
 * keeps three lists, set through showThreeDayHistory, showSevenDayHistory and showMonthStats. The
 * matching getters return them as stored, and each is null until its show method has run.
 */
package com.dorsaza.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorsaza.adapter.TabsPagerAdapter;
import com.dorsaza.fragment.PollutionChartFragment;
import com.dorsaza.fragment.SevenDayHistoryFragment;
import com.dorsaza.fragment.ThreeDayHistoryFragment;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.view.StationListView;
import com.dorsaza.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoryActivity extends FragmentActivity implements
		StationListView {
	List dataList;
	private List threeDayHistory;
	AirQualityRecord currentRecord;
	String cityName;

	private TabHost tabHost;
	private ViewPager viewPager;
	private TabsPagerAdapter tabPagerAdapter;
	private TextView cityNameView;
	private TextView valueView;
	private TextView descView;
	LoadingDialog loadingDialog;

	Handler handler = new HistoryHandler(this);

	FrameLayout morningContainer;
	FrameLayout afternoonContainer;

	/**
	 * Twelve rows of seven drawable ids each, so any lookup needs a row index 0-11 and a column
	 * index 0-6.
	 */
	int[][] levelIconIds = new int[][] { { R.drawable.gr1, R.drawable.cg1, R.drawable.cy1,
			R.drawable.co1, R.drawable.cr1, R.drawable.cp1, R.drawable.cs1 },
			{ R.drawable.gr2, R.drawable.cg2, R.drawable.cy2, R.drawable.co2, R.drawable.cr2,
					R.drawable.cp2, R.drawable.cs2 },
			{ R.drawable.gr3, R.drawable.cg3, R.drawable.cy3, R.drawable.co3, R.drawable.cr3,
					R.drawable.cp3, R.drawable.cs3 },
			{ R.drawable.gr4, R.drawable.cg4, R.drawable.cy4, R.drawable.co4, R.drawable.cr4,
					R.drawable.cp4, R.drawable.cs4 },
			{ R.drawable.gr5, R.drawable.cg5, R.drawable.cy5, R.drawable.co5, R.drawable.cr5,
					R.drawable.cp5, R.drawable.cs5 },
			{ R.drawable.gr6, R.drawable.cg6, R.drawable.cy6, R.drawable.co6, R.drawable.cr6,
					R.drawable.cp6, R.drawable.cs6 },
			{ R.drawable.gr7, R.drawable.cg7, R.drawable.cy7, R.drawable.co7, R.drawable.cr7,
					R.drawable.cp7, R.drawable.cs7 },
			{ R.drawable.gr8, R.drawable.cg8, R.drawable.cy8, R.drawable.co8, R.drawable.cr8,
					R.drawable.cp8, R.drawable.cs8 },
			{ R.drawable.gr9, R.drawable.cg9, R.drawable.cy9, R.drawable.co9, R.drawable.cr9,
					R.drawable.cp9, R.drawable.cs9 },
			{ R.drawable.gr10, R.drawable.cg10, R.drawable.cy10, R.drawable.co10, R.drawable.cr10,
					R.drawable.cp10, R.drawable.cs10 },
			{ R.drawable.gr11, R.drawable.cg11, R.drawable.cy11, R.drawable.co11, R.drawable.cr11,
					R.drawable.cp11, R.drawable.cs11 },
			{ R.drawable.gr12, R.drawable.cg12, R.drawable.cy12, R.drawable.co12, R.drawable.cr12,
					R.drawable.cp12, R.drawable.cs12 } };

	/** 当前小时（12小时制）对应的图标 */
	private int[] hourIconIds = new int[] { R.drawable.cz1, R.drawable.cz2, R.drawable.cz3,
			R.drawable.cz4, R.drawable.cz5, R.drawable.cz6, R.drawable.cz7, R.drawable.cz8,
			R.drawable.cz9, R.drawable.cz10, R.drawable.cz11, R.drawable.cz12 };

	private List pendingList = new ArrayList<AirQualityRecord>();

	/**
	 * Four titles indexed by tab position; onCreate adds tabs only for positions 0, 1 and 2.
	 */
	private static String[] tabTitles = new String[] { "近72小时变化", "近七天变化",
			"近30天统计", "本年统计" };

	/**
	 * Inflates one tab indicator labelled tabTitles[position], so position must be 0-3. Position 0
	 * gets the highlight colour rgb(59, 137, 192) and every other position black, matching the
	 * first tab being the one shown at start.
	 */
	private View createTabView(final int position) {
		final View view = getLayoutInflater().inflate(R.layout.tab_view, null);
		final TextView title = (TextView) view.findViewById(R.id.tab_text);
		title.setText(tabTitles[position]);
		if (position == 0) {
			title.setTextColor(Color.rgb(59, 137, 192));
		} else {
			title.setTextColor(Color.BLACK);
		}

		view.setBackgroundResource(R.drawable.tab_selector);
		return view;
	}

	@Override
	public void onAttachFragment(Fragment frag) {
		super.onAttachFragment(frag);
	}

	/**
	 * Needs initViews to have run first, since both containers must already be found. Hour 0-11
	 * goes to the morning container and hour 12-23 to the afternoon one; e.g. hour 15 uses
	 * hourIconIds[3].
	 */
	final void addCurrentHourIcon() {
		final ImageView image = new ImageView(this);

		Log.e("getCurrentTime", Integer.toString(currentHour()));
		if (currentHour() < 12) {
			image.setBackgroundResource(hourIconIds[currentHour()]);
			morningContainer.addView(image);
		} else {
			image.setBackgroundResource(hourIconIds[currentHour() - 12]);
			afternoonContainer.addView(image);
		}

	}

	/**
	 * Must run after setContentView, since every lookup reads the inflated layout. The city label
	 * gets "市" appended, so a "cityname" of "沈阳" shows as "沈阳市". A missing extra leaves cityName
	 * null and the label showing only "市".
	 */
	private void initViews() {
		cityNameView = (TextView) findViewById(R.id.history_city_name);
		valueView = (TextView) findViewById(R.id.current_data);
		descView = (TextView) findViewById(R.id.hour_desc);
		this.morningContainer = (FrameLayout) this.findViewById(R.id.morning);
		this.afternoonContainer = (FrameLayout) this
				.findViewById(R.id.afternoon);

		Intent intent = getIntent();
		cityName = intent.getStringExtra("cityname");
		cityNameView.setText(intent.getStringExtra("cityname"));
		cityNameView.append("市");
		valueView.setText(intent.getStringExtra("value"));
		descView.setText(intent.getStringExtra("desc"));
	}

	/** 获取当前时间的小时数。 */
	final int currentHour() {
		// Calendar.getInstance uses the device's default time zone, so the hour is local time.
		Calendar time = Calendar.getInstance();
		/** 年 */
		time.get(Calendar.YEAR);
		/** 月 */
		time.get(Calendar.MONTH);
		/** 月内的第几天 */
		time.get(Calendar.DATE);
		/** 小时数（24小时制） */
		int hour = time.get(Calendar.HOUR_OF_DAY);
		int currentHour;
		if (hour == 24) {
			currentHour = 0;
		} else {
			currentHour = hour;
		}
		time.get(Calendar.MINUTE);
		// HOUR_OF_DAY yields 0-23, the range addCurrentHourIcon relies on when it splits at 12.
		return currentHour;
	}

	private void startLoading() {
		// The loader receives this activity and runs off the main thread, so any view change it
		// causes has to reach the main thread, for example through handler.
		new Thread(new CityHistoryLoader(this)).start();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_history);

		// The dialog is shown before the loader thread starts, so it is up for the whole load.
		loadingDialog = new LoadingDialog(this, "正在加载，请稍候...");
		loadingDialog.show();

		initViews();
		startLoading();
		this.addCurrentHourIcon();

		morningContainer.setOnClickListener(new AmChartClickListener(this));
		afternoonContainer.setOnClickListener(new PmChartClickListener(this));

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup() has to be called on a TabHost found with findViewById before any tab is added.
		tabHost.setup();
		viewPager = (ViewPager) findViewById(R.id.pager);
		tabPagerAdapter = new TabsPagerAdapter(this, tabHost, viewPager);

		// The tags "72", "week" and "month" are the values setCurrentTabByTag matches below. Each
		// fragment is added with null arguments.
		tabPagerAdapter.addTab(
				tabHost.newTabSpec("72").setIndicator(createTabView(0)),
				ThreeDayHistoryFragment.class, null);

		tabPagerAdapter.addTab(
				tabHost.newTabSpec("week").setIndicator(createTabView(1)),
				SevenDayHistoryFragment.class, null);
		tabPagerAdapter.addTab(
				tabHost.newTabSpec("month").setIndicator(createTabView(2)),
				PollutionChartFragment.class, null);

		final TabWidget tabWidget = tabHost.getTabWidget();

		int count = tabWidget.getChildCount();
		for (int i = 0; i < count; i++) {
			createTabView(i);
		}

		// On recreation, the tab whose tag was saved under "tab" is selected again; a tag matching
		// none of the three leaves the selection as it is.
		if (savedInstanceState != null) {
			tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
		}
	}

	/**
	 * Stores the reference as given, without copying; getMonthStats hands back the same list.
	 */
	@Override
	public void showMonthStats(List monthStats) {
		this.monthStats = monthStats;
	}

	@Override
	public void showThreeDayHistory(List threeDayHistory) {
		this.threeDayHistory = threeDayHistory;
	}

	@Override
	public void showSevenDayHistory(List sevenDayHistory) {
		this.sevenDayHistory = sevenDayHistory;
	}

	private List monthStats;
	private List sevenDayHistory;

	/**
	 * Returns null until showThreeDayHistory has been called; getSevenDayHistory and getMonthStats
	 * behave the same way for their lists.
	 */
	@Override
	public List getThreeDayHistory() {
		return this.threeDayHistory;
	}

	@Override
	public List getSevenDayHistory() {
		return this.sevenDayHistory;
	}

	@Override
	public List getMonthStats() {
		return this.monthStats;
	}
}
