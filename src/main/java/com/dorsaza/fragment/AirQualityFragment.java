/*
 * Fills a city's air-quality screen from an AirQualityRecord, then requests the matching weather
 * forecast and a background image. The host must call setAirData before the fragment resumes,
 * because onResume runs loadData, which calls updateViews first and only then starts a
 * WeatherLoader request and an AsyncImageLoader download. Both of those callbacks are given this
 * fragment. bindRecord separately fills the forecast panel and its icon pairs from a ResultData.
 * onCreateView binds the views once, shows placeholder values and disables the containers until
 * updateViews enables them. Any failure while loading is handed back to the attached Refreshable
 * host.
 */
package com.dorsaza.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dorsaza.activity.R;
import com.dorsaza.activity.ShenyangActivity;
import com.dorsaza.aqi.AsyncImageLoader;
import com.dorsaza.view.Refreshable;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.model.SoapConstants;
import com.dorsaza.util.DateUtil;
import com.dorsaza.util.IconResources;
import com.dorsaza.weather.ResultData;
import com.dorsaza.weather.WeatherLoader;

/**
 * Shows one city's realtime or daily air quality, taken from an AirQualityRecord, plus the
 * weather detail panel filled from a ResultData.
 */
public class AirQualityFragment extends Fragment {

	private Button tabButtonOne;
	private Button tabButtonTwo;
	private Button tabButtonThree;
	private Button tabButtonFour;

	private Button tabButtonFive;// 调试按钮

	private Button tabButtonSix;

	TextView realtimeTabView;

	TextView dailyTabView;
	TextView publishTimeView;

	private TextView cityTitleView;
	TextView aqiTextView;
	TextView primaryPollutantView;

	TextView rankLabelView;

	TextView rankValueView;

	TextView rankSuffixView;

	TextView pollutantShortView;

	private LinearLayout headerContainer;
	private RelativeLayout detailContainer;

	private LinearLayout toolbarLayout;

	TextView day1WeatherView;

	TextView day1TempView;

	TextView day2WeatherView;

	TextView day2TempView;

	private TextView day3WeatherView;

	private TextView day3TempView;

	private TextView day4WeatherView;

	private TextView day4TempView;

	private TextView detailTitleOneView;

	private TextView detailValueOneView;

	private TextView detailTitleTwoView;

	private TextView day4DateView;

	RelativeLayout rootLayout;

	ImageView primaryIconView;

	ImageView primaryIconSubView;

	ImageView secondaryIconView;

	ImageView secondaryIconSubView;

	ImageView levelBackgroundView;

	private TextView day5DateView;

	private ImageView iconOneView;

	private ImageView iconOneSubView;

	private ImageView iconTwoView;

	private ImageView iconTwoSubView;

	private ImageView iconThreeView;

	private ImageView iconThreeSubView;

	private TextView day5WeatherView;

	private TextView day5TempView;

	RelativeLayout tabContainerTwo;
	RelativeLayout tabContainerOne;
	Button prevButton;

	Button nextButton;
	/**
	 * Set in onAttach by casting the host activity; it stays null when the activity does not
	 * implement Refreshable, because that cast failure is swallowed.
	 */
	Refreshable activityHost;
	/**
	 * Holds both the realtime and the daily values. It is null until setAirData runs, and
	 * updateViews reads it without a check.
	 */
	AirQualityRecord airData;

	private View forecastView;

	private String cityName;
	/**
	 * Picks which half of airData updateViews shows: true reads the realtime fields, false the day
	 * fields. setAirData overwrites it on every call.
	 */
	boolean isRealtime = true;

	/**
	 * Set by updateViews from the city name; a name outside its list keeps the previous point,
	 * which is null before the first match.
	 */
	GeoPoint currentPoint = null;
	/**
	 * One shared instance serves all six tab buttons and the header views that updateViews wires
	 * on each call.
	 */
	private View.OnClickListener clickListener = new NavClickListener(this);

	/**
	 * 加载数据
	 */
	private void loadData() {
		// updateViews runs first, so a missing record fails before any request starts. An
		// exception from any step, such as the NullPointerException when setAirData has not run,
		// is logged and answered by asking the host to refresh.
		try {
			updateViews();

			// The fetch goes to the record's weatherUrl; its result reaches this fragment through
			// ResultCallback, not through a return value.
			fetchWeather(airData.weatherUrl, airData.cityName);
			Log.e("air.weatherUrl", airData.weatherUrl);
			// The image address is baseUrl joined directly to backgroundUrl, with no separator added.
			downloadWeatherImage(SoapConstants.baseUrl + airData.backgroundUrl);// 设置天气
		} catch (Exception e) {
			Log.e("onUpdata", "Exception");
			Log.e("Exception", e.toString());

			activityHost.refresh();

		}

	}

	/**
	 * 绑定tab按钮点击事件
	 */
	private void bindClickListeners() {
		// Relies on bindTabButtons having found all six buttons; a missing one throws here, and
		// onCreateView logs and swallows that.
		tabButtonOne.setOnClickListener(clickListener);
		tabButtonTwo.setOnClickListener(clickListener);
		tabButtonThree.setOnClickListener(clickListener);
		tabButtonFive.setOnClickListener(clickListener);
		tabButtonSix.setOnClickListener(clickListener);
		tabButtonFour.setOnClickListener(clickListener);
	}

	/**
	 * 绑定视图控件
	 * 
	 * @param rootView
	 *            View对象
	 */
	private void bindViews(View rootView) {
		// Runs first because it also finds publishTimeView and attaches the shared click listener
		// before the rest of the layout is bound.
		bindTabButtons(rootView);
		// 首页视图控件
		cityTitleView = (TextView) rootView.findViewById(R.id.city_title);

		// 中间
		aqiTextView = (TextView) rootView.findViewById(R.id.aqi);

		headerContainer = (LinearLayout) rootView
				.findViewById(R.id.top_container);
		// Hidden only while the views are looked up; the placeholder step below makes it visible
		// again.
		headerContainer.setVisibility(View.INVISIBLE);
		rankLabelView = (TextView) rootView
				.findViewById(R.id.id_asphericity_coefficient_label);

		rankValueView = (TextView) rootView
				.findViewById(R.id.id_asphericity_coefficient);

		rankSuffixView = (TextView) rootView
				.findViewById(R.id.id_asphericity_coefficient_suffix);

		pollutantShortView = (TextView) rootView
				.findViewById(R.id.id_polluction);

		toolbarLayout = (LinearLayout) rootView.findViewById(R.id.footer);

		detailContainer = (RelativeLayout) rootView
				.findViewById(R.id.body_container);
		detailContainer.setVisibility(View.INVISIBLE);

		// 详情页视图控件初始化
		forecastView = rootView.findViewById(R.id.empty_telephone);
		// The forecast panel stays gone until bindRecord receives a non-null record.
		forecastView.setVisibility(View.GONE);
		rootLayout = (RelativeLayout) rootView.findViewById(R.id.root);
		day1WeatherView = (TextView) rootView.findViewById(R.id.sub_detail_name);

		day1TempView = (TextView) rootView.findViewById(R.id.sub_detail_code);

		primaryPollutantView = (TextView) rootView.findViewById(R.id.weather);
		day2WeatherView = (TextView) rootView.findViewById(R.id.sub_title);
		day2TempView = (TextView) rootView.findViewById(R.id.lon);
		primaryIconView = (ImageView) rootView.findViewById(R.id.id_weather_1);
		primaryIconSubView = (ImageView) rootView.findViewById(R.id.id_weather_2);
		secondaryIconView = (ImageView) rootView.findViewById(R.id.id_weather_3);
		secondaryIconSubView = (ImageView) rootView.findViewById(R.id.id_weather_4);

		levelBackgroundView = (ImageView) rootView.findViewById(R.id.id_aqi_level);

		realtimeTabView = (TextView) rootView.findViewById(R.id.today);
		dailyTabView = (TextView) rootView.findViewById(R.id.tomorrow);
		realtimeTabView.setOnClickListener(new HourTabClickListener(this));
		dailyTabView.setOnClickListener(new DayTabClickListener(this));

		// The initial highlight always marks the first tab. updateViews redoes both backgrounds
		// according to isRealtime.
		realtimeTabView.setBackgroundResource(R.drawable.day_bg_chosen);
		dailyTabView.setBackgroundResource(R.drawable.night_bg);

		// 将按钮状态进行修改
		detailContainer.setVisibility(View.VISIBLE);
		headerContainer.setVisibility(View.VISIBLE);
		// Placeholder state shown before any data arrives: question marks for AQI and rank, an
		// empty suffix and pollutant, and a gray header.
		aqiTextView.setText("?");
		rankValueView.setText("?");
		rankSuffixView.setText("");
		pollutantShortView.setText("");
		headerContainer.setBackgroundColor(Color.LTGRAY);
		// Level 7 is outside 1 to 6, so setLevelColor takes its default branch and shows the
		// level-6 icon over a light gray header.
		setLevelColor("7");
		// Both containers stay disabled until updateViews enables them once data has been shown.
		detailContainer.setEnabled(Boolean.FALSE);
		headerContainer.setEnabled(Boolean.FALSE);

		detailTitleOneView = (TextView) rootView
				.findViewById(R.id.sub_detail_ph_value);

		detailValueOneView = (TextView) rootView
				.findViewById(R.id.sub_detail_turb_value);

		detailTitleTwoView = (TextView) rootView
				.findViewById(R.id.sub_detail_ph_title);

		day3WeatherView = (TextView) rootView
				.findViewById(R.id.sub_detail_temp_value);

		day4DateView = (TextView) rootView
				.findViewById(R.id.sub_detail_turb_title);

		day4TempView = (TextView) rootView
				.findViewById(R.id.sub_detail_cond_value);

		day3TempView = (TextView) rootView.findViewById(R.id.sub_detail);

		day4WeatherView = (TextView) rootView
				.findViewById(R.id.sub_detail_polluction);

		day5DateView = (TextView) rootView
				.findViewById(R.id.sub_detail_ss_value);

		iconOneView = (ImageView) rootView.findViewById(R.id.id_weather_iconone);
		iconOneSubView = (ImageView) rootView.findViewById(R.id.id_weather_icontwo);
		iconTwoView = (ImageView) rootView.findViewById(R.id.id_weather_iconthree);
		iconTwoSubView = (ImageView) rootView.findViewById(R.id.id_weather_iconfour);
		iconThreeView = (ImageView) rootView.findViewById(R.id.id_weather_iconfive);
		iconThreeSubView = (ImageView) rootView.findViewById(R.id.id_weather_iconsix);
		// Looks up the same view id as detailValueOneView, so the day 5 weather text written by
		// bindRecord replaces that view's content.
		day5WeatherView = (TextView) rootView.findViewById(R.id.sub_detail_turb_value);
		// Uses the same view id as detailTitleTwoView, so bindRecord's day 5 temperature lands in
		// that view.
		day5TempView = (TextView) rootView.findViewById(R.id.sub_detail_ph_title);

		tabContainerOne = (RelativeLayout) rootView.findViewById(R.id.body_top);
		prevButton = (Button) rootView.findViewById(R.id.id_day_1);
		nextButton = (Button) rootView.findViewById(R.id.id_day_2);
		tabContainerTwo = (RelativeLayout) rootView
				.findViewById(R.id.body_bottom);

		// Each detail handler receives this fragment, so the fields it needs must already be bound
		// when a tap arrives.
		prevButton.setOnClickListener(new ShowDetailClickListener(this));

		nextButton.setOnClickListener(new HideDetailClickListener(this));
		forecastView.setOnClickListener(new ToggleDetailClickListener(this));

		tabContainerTwo.setOnClickListener(new CloseDetailClickListener(this));

	}

	/**
	 * 根据空气质量等级设置颜色
	 * 
	 * @param aqiLevel
	 *            空气质量等级
	 */
	void setLevelColor(String aqiLevel) {
		// The level must parse as an integer; a non-numeric value throws NumberFormatException,
		// which reaches loadData's catch when called from updateViews. For example, "3" sets
		// ic_aqi_level_3 and the level_3 header color.
		switch (Integer.parseInt(aqiLevel)) {
		case 1:
			levelBackgroundView.setBackgroundResource(R.drawable.ic_aqi_level_1);
			headerContainer.setBackgroundColor(getResources().getColor(
					R.color.level_1));
			break;

		case 2:
			levelBackgroundView.setBackgroundResource(R.drawable.ic_aqi_level_2);
			headerContainer.setBackgroundColor(getResources().getColor(
					R.color.level_2));
			break;
		case 3:
			levelBackgroundView.setBackgroundResource(R.drawable.ic_aqi_level_3);
			headerContainer.setBackgroundColor(getResources().getColor(
					R.color.level_3));
			break;
		case 4:
			levelBackgroundView.setBackgroundResource(R.drawable.ic_aqi_level_4);
			headerContainer.setBackgroundColor(getResources().getColor(
					R.color.level_4));
			break;
		case 5:
			levelBackgroundView.setBackgroundResource(R.drawable.ic_aqi_level_5);
			headerContainer.setBackgroundColor(getResources().getColor(
					R.color.level_5));
			break;
		case 6:
			levelBackgroundView.setBackgroundResource(R.drawable.ic_aqi_level_6);
			headerContainer.setBackgroundColor(getResources().getColor(
					R.color.level_6));
			break;
		// Any other number, including the placeholder 7 and values such as 0, reuses the level-6
		// icon but paints the header light gray instead of level_6.
		default:
			levelBackgroundView.setBackgroundResource(R.drawable.ic_aqi_level_6);
			headerContainer.setBackgroundColor(Color.LTGRAY);
			break;
		}
	}

	/**
	 * 显示天气情况
	 * 
	 * @param weatherUrl
	 * @param cityName
	 */
	private void fetchWeather(String weatherUrl, String cityName) {
		// A new loader is built per call from the application context; getActivity must be
		// non-null, so this only works while attached.
		WeatherLoader loader = new WeatherLoader(getActivity()
				.getApplicationContext());
		loader.requestWeather(weatherUrl, new ResultCallback(this));
	}

	/**
	 * 绑定tab按钮
	 * 
	 * @param rootView
	 */
	private void bindTabButtons(View rootView) {
		tabButtonOne = (Button) rootView.findViewById(R.id.button_frist);
		tabButtonTwo = (Button) rootView.findViewById(R.id.button_second);
		tabButtonThree = (Button) rootView.findViewById(R.id.button_third);
		tabButtonFive = (Button) rootView.findViewById(R.id.button_five);
		tabButtonFour = (Button) rootView.findViewById(R.id.button_fourth);
		tabButtonSix = (Button) rootView.findViewById(R.id.shenyang_view_text_map);
		publishTimeView = (TextView) rootView.findViewById(R.id.id_publish_time);

		// Test mode changes only the fifth button's label; its click still goes to the shared
		// listener.
		if (SoapConstants.testMode) {
			tabButtonFive.setText("测试");
		}

		bindClickListeners();
	}

	/**
	 * 下载天气图片
	 * 
	 * @param imageUrl
	 */
	private void downloadWeatherImage(String imageUrl) {
		// A new loader per call, with disk caching kept under the activity's cache directory; the
		// loaded image is delivered to ImageLoadListener with this fragment.
		AsyncImageLoader asyncImageLoader = new AsyncImageLoader(getActivity()
				.getApplicationContext());
		asyncImageLoader.setDiskCacheEnabled(true);
		asyncImageLoader.setCacheDir(getActivity().getCacheDir()
				.getAbsolutePath());
		asyncImageLoader.loadImage(imageUrl, true, new ImageLoadListener(this));
	}

	/**
	 * 更新界面视图显示
	 */
	public void updateViews() {		
		//获取当前显示城市的坐标

		cityTitleView.setText(cityName);
		// Fourteen city names map to fixed points held in SoapConstants; matching is exact string
		// equality.
		if(cityName.equals("沈阳")){
			currentPoint = SoapConstants.shenyangPoint;
		}else if(cityName.equals("大连")){
			currentPoint = SoapConstants.dalianPoint;
		}else if(cityName.equals("鞍山")){
			currentPoint = SoapConstants.anshanPoint;
		}else if(cityName.equals("抚顺")){
			currentPoint = SoapConstants.fushunPoint;
		}else if(cityName.equals("本溪")){
			currentPoint = SoapConstants.benxiPoint;
		}else if(cityName.equals("丹东")){
			currentPoint = SoapConstants.dandongPoint;
		}else if(cityName.equals("营口")){
			currentPoint = SoapConstants.yingkouPoint;
		}else if(cityName.equals("锦州")){
			currentPoint = SoapConstants.jinzhouPoint;
		}else if(cityName.equals("阜新")){
			currentPoint = SoapConstants.fuxinPoint;
		}else if(cityName.equals("盘锦")){
			currentPoint = SoapConstants.panjinPoint;
		}else if(cityName.equals("铁岭")){
			currentPoint = SoapConstants.tielingPoint;
		}else if(cityName.equals("葫芦岛")){
			currentPoint = SoapConstants.huludaoPoint;
		}else if(cityName.equals("朝阳")){
			currentPoint = SoapConstants.chaoyangPoint;
		}else if(cityName.equals("辽阳")){
			currentPoint = SoapConstants.liaoyangPoint;
		}
		
		// 将按钮状态进行修改
		detailContainer.setVisibility(View.VISIBLE);

		headerContainer.setVisibility(View.VISIBLE);
		publishTimeView.setVisibility(View.VISIBLE);
		// Both branches follow the same steps, but this one reads aqi, qualityStatus,
		// primaryPollutant, dateTime, stationOrder and qualityLevel, and the other branch reads
		// their day counterparts.
		if (isRealtime) {
			realtimeTabView.setBackgroundResource(R.drawable.day_bg_chosen);
			dailyTabView.setBackgroundResource(R.drawable.night_bg);
			// An AQI of "0" is treated as no reading: the AQI text is cleared and the publish time
			// shows a dash, while the primary pollutant text keeps whatever it held before.
			if(airData.aqi.equals("0")){
				aqiTextView.setText("");
				publishTimeView.setText("发布时间："+"—");
			}else{
				// A status of "优" shows dashes whatever the pollutant field says; otherwise the
				// code "PM25" is displayed as "PM2.5" and any other code is shown as given.
				if(airData.qualityStatus.equals("优")){
					primaryPollutantView.setText("首要污染物："+"——");
				}else if(airData.primaryPollutant.equals("PM25")){
					primaryPollutantView.setText("首要污染物："+"PM2.5");
				}else{
					primaryPollutantView.setText("首要污染物："+airData.primaryPollutant);
				}
				aqiTextView.setText(airData.aqi);
				publishTimeView.setText("发布时间："+ DateUtil.formatIsoDateTime(airData.dateTime));
			}
		
			
			// The rank is split on a slash: "5/14" shows "5" with the suffix " / 14". Without a
			// slash only the first token is shown and the suffix keeps its earlier text.
			String[] rankTokens = airData.stationOrder.split("/");
			rankLabelView.setText("全省排名：");
			rankValueView.setText(rankTokens[0]);
			
			if(rankTokens.length >= 2)
				rankSuffixView.setText(" / " + rankTokens[1]);
		
			// A status shorter than three characters stays on one line; a longer one breaks after
			// its second character, so four characters become two lines of two.
			if(airData.qualityStatus.length()<3){
				
				pollutantShortView.setText(airData.qualityStatus);
			}else{
				
				pollutantShortView.setText(airData.qualityStatus.substring(0, 2)+"\n"+airData.qualityStatus.substring(2, airData.qualityStatus.length()));
			}
			

			// The level colors the header and icon last, so it overrides the gray placeholder set
			// in bindViews.
			setLevelColor(airData.qualityLevel);

		} else {
			dailyTabView.setBackgroundResource(R.drawable.day_bg_chosen);
			realtimeTabView.setBackgroundResource(R.drawable.night_bg);
			
			
			if(airData.dayAqi.equals("0")){
				aqiTextView.setText("");
				publishTimeView.setText("发布时间："+"—");
			}else{
				if(airData.dayQualityStatus.equals("优")){
					primaryPollutantView.setText("首要污染物："+"——");
				}else if(airData.dayPrimaryPollutant.equals("PM25")){
					primaryPollutantView.setText("首要污染物："+"PM2.5");
				}else{
					primaryPollutantView.setText("首要污染物："+airData.dayPrimaryPollutant);
				}
				aqiTextView.setText(airData.dayAqi);
				publishTimeView.setText("发布时间："+ DateUtil.formatIsoDateTime(airData.dayDateTime));
			}
			
			

			// Same rank format as for realtime, for example "5/14" gives "5" and " / 14".
			String[] rankTokens = airData.dayStationOrder.split("/");
			rankLabelView.setText("全省排名：");
			rankValueView.setText(rankTokens[0]);	
			if(rankTokens.length >= 2)
				rankSuffixView.setText(" / " + rankTokens[1]);
		
			// Same two-line break as for realtime, after the second character.
			if(airData.dayQualityStatus.length()<3){
				
				pollutantShortView.setText(airData.dayQualityStatus);
			}else{
				
				pollutantShortView.setText(airData.dayQualityStatus.substring(0, 2)+"\n"+airData.dayQualityStatus.substring(2, airData.dayQualityStatus.length()));
			}

			setLevelColor(airData.dayQualityLevel);

		}
		ImageView btnImage = new ImageView(getActivity());
		btnImage.setLayoutParams(new ViewGroup.LayoutParams(20,
				20));
		btnImage.setPadding(20, 0, 20, 0);
		// These header views all route taps to the shared listener, and the listeners are attached
		// again on every call.
		headerContainer.setOnClickListener(clickListener);
		aqiTextView.setOnClickListener(clickListener);
		pollutantShortView.setOnClickListener(clickListener);
		levelBackgroundView.setOnClickListener(clickListener);
		primaryPollutantView.setOnClickListener(clickListener);
		btnImage.setBackgroundResource(R.drawable.ico_detail);

		// Enables the containers that bindViews disabled while only placeholders were shown.
		detailContainer.setEnabled(Boolean.TRUE);
		headerContainer.setEnabled(Boolean.TRUE);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated without attaching it to the container; the fragment framework
		// adds the returned view.
		View rootView = inflater.inflate(R.layout.shenyang_activity, null);
		try {
			// A binding failure is only logged, so the view is still returned, possibly with some
			// fields left null for later methods.
			bindViews(rootView);
		} catch (Exception e) {
			Log.e("onCreateView", e.toString());
		}
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.e("onAttach", "onAttach");
		try {
			// A ClassCastException here is ignored, leaving activityHost null.
			activityHost = (Refreshable) activity;
		} catch (Exception e) {
		}
	}

	public void bindRecord(ResultData record) {
		// A null record only hides the forecast panel; all texts and icons keep their earlier
		// content.
		if (record == null) {
			forecastView.setVisibility(View.GONE);
			return;
		} else {
			forecastView.setVisibility(View.VISIBLE);
		}

		day1WeatherView.setText(record.weather1);
		day1TempView.setText(record.info1);
		day2WeatherView.setText(record.weather2);
		day2TempView.setText(record.info2);
		day3WeatherView.setText(record.weather3);
		day3TempView.setText(record.info3);
		day4DateView.setText(record.date_4);
		day4WeatherView.setText(record.weather4);
		day4TempView.setText(record.info4);
		day5DateView.setText(record.date_5);
		day5WeatherView.setText(record.weather5);
		day5TempView.setText(record.info5);

		// 初始化图片
		try {
			// Each of the five icon pairs follows one rule: main code 53 shows iconIds[18], and
			// any other code shows iconIds[code]. A sub code of 99 puts iconIds[main code] in the
			// sub view and hides the main view; any other sub code shows iconIds[sub code]. For
			// example, main 53 with sub 99 gives the main view iconIds[18] but hides it, and gives
			// the sub view iconIds[53].
			if (Integer.parseInt(record.primaryIconCode) == 53) {
				primaryIconView.setBackgroundResource(IconResources.iconIds[18]);
				if (Integer.parseInt(record.primaryIconSubCode) == 99) {
					primaryIconSubView.setBackgroundDrawable(getResources().getDrawable(
							IconResources.iconIds[Integer.parseInt(record.primaryIconCode)]));
					// No branch in this method makes a view visible again, so a view hidden here
					// stays hidden when later records are bound.
					primaryIconView.setVisibility(View.INVISIBLE);
				} else {
					primaryIconSubView.setBackgroundDrawable(getResources().getDrawable(
							IconResources.iconIds[Integer.parseInt(record.primaryIconSubCode)]));
				}

			} else {
				primaryIconView.setBackgroundResource(IconResources.iconIds[Integer.parseInt(record.primaryIconCode)]);
				if (Integer.parseInt(record.primaryIconSubCode) == 99) {
					primaryIconSubView.setBackgroundDrawable(getResources().getDrawable(
							IconResources.iconIds[Integer.parseInt(record.primaryIconCode)]));
					primaryIconView.setVisibility(View.INVISIBLE);
				} else {
					primaryIconSubView.setBackgroundDrawable(getResources().getDrawable(
							IconResources.iconIds[Integer.parseInt(record.primaryIconSubCode)]));
				}
			}

			// Any parse failure or out-of-range index in these blocks is silently caught, which
			// stops the icon updates at that pair and leaves the later pairs unchanged.
			if (Integer.parseInt(record.secondaryIconCode) == 53) {

				secondaryIconView.setBackgroundDrawable(getResources()
						.getDrawable(IconResources.iconIds[18]));
				if (Integer.parseInt(record.secondaryIconSubCode) == 99) {
					secondaryIconSubView.setBackgroundDrawable(getResources()
							.getDrawable(IconResources.iconIds[Integer.parseInt(record.secondaryIconCode)]));
					secondaryIconView.setVisibility(View.INVISIBLE);
				} else {
					secondaryIconSubView.setBackgroundDrawable(getResources()
							.getDrawable(IconResources.iconIds[Integer.parseInt(record.secondaryIconSubCode)]));
				}
			} else {
				secondaryIconView.setBackgroundDrawable(getResources().getDrawable(
						IconResources.iconIds[Integer.parseInt(record.secondaryIconCode)]));

				if (Integer.parseInt(record.secondaryIconSubCode) == 99) {
					secondaryIconSubView.setBackgroundDrawable(getResources()
							.getDrawable(IconResources.iconIds[Integer.parseInt(record.secondaryIconCode)]));
					secondaryIconView.setVisibility(View.INVISIBLE);
				} else {
					secondaryIconSubView.setBackgroundDrawable(getResources()
							.getDrawable(IconResources.iconIds[Integer.parseInt(record.secondaryIconSubCode)]));
				}
			}
			if (Integer.parseInt(record.iconOneCode) == 53) {

				iconOneView.setBackgroundDrawable(getResources().getDrawable(
						IconResources.iconIds[18]));
				if (Integer.parseInt(record.iconOneSubCode) == 99) {
					iconOneSubView.setBackgroundDrawable(getResources().getDrawable(
							IconResources.iconIds[Integer.parseInt(record.iconOneCode)]));
					iconOneView.setVisibility(View.INVISIBLE);
				} else {
					iconOneSubView.setBackgroundDrawable(getResources().getDrawable(
							IconResources.iconIds[Integer.parseInt(record.iconOneSubCode)]));
				}
			} else {
				iconOneView.setBackgroundDrawable(getResources().getDrawable(
						IconResources.iconIds[Integer.parseInt(record.iconOneCode)]));
				if (Integer.parseInt(record.iconOneSubCode) == 99) {
					iconOneSubView.setBackgroundDrawable(getResources().getDrawable(
							IconResources.iconIds[Integer.parseInt(record.iconOneCode)]));
					iconOneView.setVisibility(View.INVISIBLE);
				} else {
					iconOneSubView.setBackgroundDrawable(getResources().getDrawable(
							IconResources.iconIds[Integer.parseInt(record.iconOneSubCode)]));
				}
			}
			if (Integer.parseInt(record.iconTwoCode) == 53) {

				iconTwoView.setBackgroundDrawable(getResources().getDrawable(
						IconResources.iconIds[18]));
				if (Integer.parseInt(record.iconTwoSubCode) == 99) {
					iconTwoSubView.setBackgroundDrawable(getResources().getDrawable(
							IconResources.iconIds[Integer.parseInt(record.iconTwoCode)]));
					iconTwoView.setVisibility(View.INVISIBLE);
				} else {
					iconTwoSubView.setBackgroundDrawable(getResources().getDrawable(
							IconResources.iconIds[Integer.parseInt(record.iconTwoSubCode)]));
				}

			} else {
				iconTwoView.setBackgroundDrawable(getResources().getDrawable(
						IconResources.iconIds[Integer.parseInt(record.iconTwoCode)]));
				if (Integer.parseInt(record.iconTwoSubCode) == 99) {
					iconTwoSubView.setBackgroundDrawable(getResources().getDrawable(
							IconResources.iconIds[Integer.parseInt(record.iconTwoCode)]));
					iconTwoView.setVisibility(View.INVISIBLE);
				} else {
					iconTwoSubView.setBackgroundDrawable(getResources().getDrawable(
							IconResources.iconIds[Integer.parseInt(record.iconTwoSubCode)]));
				}
			}
			if (Integer.parseInt(record.iconThreeCode) == 53) {

				iconThreeView.setBackgroundDrawable(getResources().getDrawable(
						IconResources.iconIds[18]));
				if (Integer.parseInt(record.iconThreeSubCode) == 99) {
					iconThreeSubView.setBackgroundDrawable(getResources().getDrawable(
							IconResources.iconIds[Integer.parseInt(record.iconThreeCode)]));
					iconThreeView.setVisibility(View.INVISIBLE);
				} else {
					iconThreeSubView.setBackgroundDrawable(getResources().getDrawable(
							IconResources.iconIds[Integer.parseInt(record.iconThreeSubCode)]));
				}
			} else {
				iconThreeView.setBackgroundDrawable(getResources().getDrawable(
						IconResources.iconIds[Integer.parseInt(record.iconThreeCode)]));

				if (Integer.parseInt(record.iconThreeSubCode) == 99) {
					iconThreeSubView.setBackgroundDrawable(getResources().getDrawable(
							IconResources.iconIds[Integer.parseInt(record.iconThreeCode)]));
					iconThreeView.setVisibility(View.INVISIBLE);
				} else {
					iconThreeSubView.setBackgroundDrawable(getResources().getDrawable(
							IconResources.iconIds[Integer.parseInt(record.iconThreeSubCode)]));
				}
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Must run before onResume; it reads airData.cityName straight away, so a null record throws
	 * here.
	 */
	public void setAirData(AirQualityRecord airQuality, boolean isRealtime) {
		airData = airQuality;
		cityName = airData.cityName;
		this.isRealtime = isRealtime;
		Log.e("setAir", "" + isRealtime);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The loading dialog is a static field on ShenyangActivity and is dismissed only if
		// present.
		if (ShenyangActivity.loadingDialog != null) {
			ShenyangActivity.loadingDialog.dismiss();
		}
		// Runs on every resume, so each return to the fragment refreshes the views and starts new
		// weather and image requests.
		loadData();

	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
