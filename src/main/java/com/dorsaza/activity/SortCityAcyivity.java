/*
 * Shows two city ranking tabs, realtime and yesterday, with a TabHost kept in step with a
 * ViewPager through TabPagerAdapter. onCreate reads the "bool" flag and the serialized "list" of
 * records from the intent, and hands the list to both tab fragments. It then styles the tab
 * headers, picks the starting tab and fills the update-time label from the first record. loadData
 * shows a LoadingDialog and runs SortCityLoadTask on a new thread, and onSaveInstanceState keeps
 * the current tab tag for restoration.
 */
package com.dorsaza.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorsaza.util.DateUtil;
import com.dorsaza.widget.LoadingDialog;
import com.dorsaza.fragment.CityListFragment;
import com.dorsaza.fragment.SortedStationFragment;
import com.dorsaza.model.AirQualityRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortCityAcyivity extends FragmentActivity {
	TabHost tabHost;

	public static List airList = new ArrayList(); // 城市空气质量记录列表
	public static LoadingDialog loadingDialog;
	Handler handler = new SortCityHandler(this);

	/**
	 * Each tab title is recentred by dropping the inherited bottom alignment and centring it in
	 * the parent, and each icon is hidden. Tab 0 gets the highlighted text colour and a light grey
	 * background, and every other tab gets darker grey text and background. The title's layout
	 * params are cast to RelativeLayout.LayoutParams, so the indicator layout must be a
	 * RelativeLayout.
	 */
	void styleTabs(Bundle savedInstanceState) {
		TabWidget tw = tabHost.getTabWidget();
		for (int i = 0; i < tw.getChildCount(); i++) {
			TextView title = (TextView) tw.getChildAt(i).findViewById(
					android.R.id.title);
			// 设置字体在tab中间，默认该文本框中有设置android:layout_alignParentBottom="true"
			RelativeLayout.LayoutParams textViewParams = (RelativeLayout.LayoutParams) title
					.getLayoutParams();
			textViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
			textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT,
					RelativeLayout.TRUE);
			title.setTextSize(16);

			RelativeLayout r = (RelativeLayout) tw.getChildAt(i);

			// 隐藏tab中的图标
			View pic = r.findViewById(android.R.id.icon);
			pic.setVisibility(View.GONE);

			r.setGravity(Gravity.CENTER);

			// 默认选中的显示

			if (i == 0) {

				title.setTextColor(getResources().getColor(
						R.color.title_text_color2));
				r.setBackgroundColor(Color.rgb(222, 222, 222));

			} else {
				title.setTextColor(Color.rgb(100, 100, 100));

				r.setBackgroundColor(Color.rgb(188, 188, 188));
			}

		}

		if (savedInstanceState != null) {
			tabHost.setCurrentTabByTag(savedInstanceState.getString("tab")); // set the tab as per the saved tab
		}
	}

	ViewPager viewPager;
	TabPagerAdapter tabPagerAdapter;
	private Button rankingButton;
	private ImageButton refreshButton;
	TextView updateTimeView;
	String currentTab;
	private boolean isToday; // 当前查询的页面

	private void bindViews() {
		updateTimeView = (TextView) findViewById(R.id.update_time_view);
		TextView titleView = (TextView) findViewById(R.id.header_title_view);
		titleView.setText("城市AQI排行榜");
		rankingButton = (Button) findViewById(R.id.refresh_button);
		rankingButton.setVisibility(View.VISIBLE);
		rankingButton.setOnClickListener(new PaimingClickListener(this));
		refreshButton = (ImageButton) findViewById(R.id.menu_refresh);
		refreshButton.setOnClickListener(new SortRefreshClickListener(this));
	}

	public void loadData() {
		loadingDialog = new LoadingDialog(this, "正在加载，请稍候...");
		loadingDialog.show();
		new Thread(new SortCityLoadTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		isToday = getIntent().getBooleanExtra("bool", true);
		setContentView(R.layout.citysort);
		bindViews();
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup() must be called before adding tabs to a TabHost obtained with findViewById.
		tabHost.setup();
		viewPager = (ViewPager) findViewById(R.id.citysort_pager);
		tabPagerAdapter = new TabPagerAdapter(this, tabHost, viewPager, isToday);
		// One Bundle holding the intent's "list" under "airList" is passed to both tabs, so both
		// fragments start from the same records.
		Bundle b = new Bundle();
		b.putSerializable("airList",
				(Serializable) (List) getIntent().getSerializableExtra("list"));
		tabPagerAdapter.addTab(tabHost.newTabSpec("today").setIndicator("实时城市排行榜",getResources().getDrawable(R.drawable.rankingbutton)),
				SortedStationFragment.class, b);
		tabPagerAdapter.addTab(tabHost.newTabSpec("three").setIndicator("昨日城市排行榜",getResources().getDrawable(R.drawable.rankingbutton)),
				CityListFragment.class, b);

		// Styling runs after both addTab calls because it walks the tab widget's existing
		// children.
		styleTabs(savedInstanceState);
		List list = (List) getIntent().getSerializableExtra("list");
		// "bool", which defaults to true, picks tab 0 and the record's dateTime; false picks tab 1
		// and dayDateTime. Both branches read list.get(0), so the list needs at least one record.
		if (isToday) {
			tabHost.setCurrentTab(0);

			updateTimeView.setText("更新时间："
					+ DateUtil
							.formatIsoDateTime(((AirQualityRecord) (list.get(0))).dateTime));

		} else {
			tabHost.setCurrentTab(1);
			updateTimeView.setText("更新时间："
					+ DateUtil
							.formatIsoDateTime(((AirQualityRecord) (list.get(0))).dayDateTime));

		}

		tabHost.setOnTabChangedListener(new TabChangeListener(this, list));
	}

	// 在屏幕转动的时候选中正在显示的页面，此处来必须要重写
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("tab", tabHost.getCurrentTabTag()); // save the tab
																// selected
	}
}
