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

/**
 * Besides the screen views, this activity receives three lists through the StationListView
 * callbacks and returns them from the getters further down.
 */
public class HistoryActivity extends FragmentActivity implements
		StationListView {
	List dataList;
	private List secondList;
	AirQualityRecord currentStation;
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
	 * Twelve rows of seven drawable ids each; rows and columns are indexed by position only.
	 */
	int[][] zoushimap = new int[][] { { 2130837626, 2130837526, 2130837594,
			2130837546, 2130837570, 2130837558, 2130837582 },
			{ 2130837630, 2130837530, 2130837598, 2130837550, 2130837574,
					2130837562, 2130837586 },
			{ 2130837631, 2130837531, 2130837599, 2130837551, 2130837575,
					2130837563, 2130837587 },
			{ 2130837632, 2130837532, 2130837600, 2130837552, 2130837576,
					2130837564, 2130837588 },
			{ 2130837633, 2130837533, 2130837601, 2130837553, 2130837577,
					2130837565, 2130837589 },
			{ 2130837634, 2130837534, 2130837602, 2130837554, 2130837578,
					2130837566, 2130837590 },
			{ 2130837635, 2130837535, 2130837603, 2130837555, 2130837579,
					2130837567, 2130837591 },
			{ 2130837636, 2130837536, 2130837604, 2130837556, 2130837580,
					2130837568, 2130837592 },
			{ 2130837637, 2130837537, 2130837605, 2130837557, 2130837581,
					2130837569, 2130837593 },
			{ 2130837627, 2130837527, 2130837595, 2130837547, 2130837571,
					2130837559, 2130837583 },
			{ 2130837628, 2130837528, 2130837596, 2130837548, 2130837572,
					2130837560, 2130837584 },
			{ 2130837629, 2130837529, 2130837597, 2130837549, 2130837573,
					2130837561, 2130837585 } };

	/** 当前小时（12小时制）对应的图标 */
	private int[] zoushis = new int[] { 2130837606, 2130837610, 2130837611,
			2130837612, 2130837613, 2130837614, 2130837615, 2130837616,
			2130837617, 2130837607, 2130837608, 2130837609 };

	/**
	 * Only initialised here; nothing in this file reads or adds to it.
	 */
	private List pendingList = new ArrayList<AirQualityRecord>();

	private static String[] tabTitles = new String[] { "近72小时变化", "近七天变化",
			"近30天统计", "本年统计" };

	/**
	 * The tab at position 0 starts blue and the rest black. Position must be below
	 * tabTitles.length (4); only the first three titles are used as tabs.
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

		view.setBackgroundResource(2130837679);
		return view;
	}

	@Override
	public void onAttachFragment(Fragment frag) {
		super.onAttachFragment(frag);
	}

	/**
	 * Needs initViews to have run first, since both containers must already be found. Hour 0-11
	 * goes to the morning container and hour 12-23 to the afternoon one; e.g. hour 15 uses
	 * zoushis[3].
	 */
	final void addCurrentHourIcon() {
		final ImageView image = new ImageView(this);

		Log.e("getCurrentTime", Integer.toString(currentHour()));
		if (currentHour() < 12) {
			image.setBackgroundResource(zoushis[currentHour()]);
			morningContainer.addView(image);
		} else {
			image.setBackgroundResource(zoushis[currentHour() - 12]);
			afternoonContainer.addView(image);
		}

	}

	private void initViews() {
		cityNameView = (TextView) findViewById(R.id.history_city_name);
		valueView = (TextView) findViewById(R.id.current_data);
		descView = (TextView) findViewById(R.id.hour_desc);
		this.morningContainer = (FrameLayout) this.findViewById(R.id.morning);
		this.afternoonContainer = (FrameLayout) this
				.findViewById(R.id.afternoon);

		// cityName keeps the raw extra, while the title view shows it with "市" appended. A missing
		// extra yields empty text followed by "市".
		Intent intent = getIntent();
		cityName = intent.getStringExtra("cityname");
		cityNameView.setText(intent.getStringExtra("cityname"));
		cityNameView.append("市");
		valueView.setText(intent.getStringExtra("value"));
		descView.setText(intent.getStringExtra("desc"));
	}

	/** 获取当前时间的小时数。 */
	final int currentHour() {
		// Only HOUR_OF_DAY is used, in the 0-23 range; the other get calls read fields without
		// keeping them.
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
		return currentHour;
	}

	private void startLoading() {
		new Thread(new CityHistoryLoader(this)).start();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_history);

		// The dialog is shown before the loader thread starts, so the thread's result arrives
		// while it is already on screen.
		loadingDialog = new LoadingDialog(this, "正在加载，请稍候...");
		loadingDialog.show();

		// initViews must precede addCurrentHourIcon and the click listeners, which use the
		// containers it looks up.
		initViews();
		startLoading();
		this.addCurrentHourIcon();

		morningContainer.setOnClickListener(new AmChartClickListener(this));
		afternoonContainer.setOnClickListener(new PmChartClickListener(this));

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup() is needed before tabs are added to a TabHost found by id rather than hosted by a
		// TabActivity.
		tabHost.setup();
		viewPager = (ViewPager) findViewById(R.id.pager);
		tabPagerAdapter = new TabsPagerAdapter(this, tabHost, viewPager);

		// Tab tags "72", "week" and "month" are the keys used by setCurrentTabByTag when
		// restoring.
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

		// The "tab" value must match one of the tags above to select a tab.
		if (savedInstanceState != null) {
			tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
		}
	}

	@Override
	public void showStations(List stationList) {
		this.firstList = stationList;
	}

	@Override
	public void showCities(List cityList) {
		this.secondList = cityList;
	}

	@Override
	public void showRanking(List rankingList) {
		this.thirdList = rankingList;
	}

	private List firstList;
	private List thirdList;

	@Override
	public List getCities() {
		return this.secondList;
	}

	@Override
	public List getRanking() {
		return this.thirdList;
	}

	@Override
	public List getStations() {
		return this.firstList;
	}
}
