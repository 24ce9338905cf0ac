/*
 * Sets up a per-station pollutant view: a spinner over eight pollutant names, a chart container, a
 * title and a map button. onCreate records the screen size, shows a LoadingDialog, reads the
 * station details from the intent extras and builds the views. While the views are built,
 * StationHistoryTask starts on its own thread with the pollutant names. The dialog, spinner, lists
 * and station fields are package-visible, which lets same-package helpers built with this
 * activity, such as QueryDataHandler and StationItemSelectedListener, reach them.
 */
package com.dorsaza.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QueryDataActivity extends Activity {

	String city;

	LoadingDialog loadingDialog;
	private int screenWidth;
	private int screenHeight;

	private TextView titleView;
	private Button confirmButton;

	private List items = new ArrayList();
	double latitude = 0;
	double longitude = 0;
	String time = "";
	String cityName;
	String aqi;
	String stationId;
	int selectedIndex;

	Handler handler = new QueryDataHandler(this);

	/**
	 * Copies the station location, time, name, AQI, station id and city from the extras. When
	 * "list_level" is present, the name and AQI are also copied into the level fields and
	 * levelFlag becomes 1; otherwise levelFlag stays 0.
	 */
	private void readIntentExtras() {
		Bundle bundle = this.getIntent().getExtras();
		latitude = bundle.getDouble("weidu");
		longitude = bundle.getDouble("jiudu");
		time = bundle.getString("time");
		cityName = bundle.getString("city_name");
		aqi = bundle.getString("AQI");
		stationId = bundle.getString("ZhanID");
		city = bundle.getString("city");

		if (bundle.getString("list_level") != null) {
			levelCityName = bundle.getString("city_name");
			levelAqi = bundle.getString("AQI");
			listLevel = bundle.getString("list_level");
			levelFlag = 1;
		}
	}

	private void setupViews() {
		setContentView(R.layout.query_data);

		spinner = (Spinner) findViewById(R.id.pollutant_spinner);
		List<String> cityItems = new ArrayList<String>();
		cityItems.add("AQI");
		cityItems.add("IAQI");
		cityItems.add("PH");
		String[] pollutantNames = { "AQI", "PM2.5", "PM10", "SO2", "NO2", "CO",
				"O3", "O3(8h)" };
		ArrayAdapter<String> pollutantAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,
				Arrays.asList(pollutantNames));
		pollutantAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner.setAdapter(pollutantAdapter);
		Log.e("selected", selectedIndex + "");
		// "select" indexes pollutantNames, so 0 shows AQI and 1 shows PM2.5. It must already be
		// read at this point, which is why onCreate fetches it before setupViews.
		spinner.setSelection(selectedIndex, true);

		new Thread(new StationHistoryTask(this, pollutantNames)).start();

		spinner.setOnItemSelectedListener(new StationItemSelectedListener(this));

		chartContainer = (FrameLayout) findViewById(R.id.chart_container);
		titleView = (TextView) findViewById(R.id.title_text_view);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(new MapViewClickListener(this));
	}

	Spinner spinner;
	List<AirQualityRecord> cityItems = new ArrayList<AirQualityRecord>();
	List<String> yesterdayItems = new ArrayList<String>();
	List<String> todayItems = new ArrayList<String>();
	FrameLayout chartContainer;
	private String levelCityName;
	private String levelAqi;
	String listLevel;
	private int levelFlag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		Log.e("height + width", screenWidth + "  " + screenHeight);

		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();

		Bundle bundle = this.getIntent().getExtras();
		selectedIndex = bundle.getInt("select");

		readIntentExtras();

		setupViews();
		// The title uses cityName when it is present and falls back to levelCityName otherwise.
		if (cityName != null) {
			titleView.setText(cityName + "空气自动站");
		} else {
			titleView.setText(levelCityName + "空气自动站");
		}

	}

}
