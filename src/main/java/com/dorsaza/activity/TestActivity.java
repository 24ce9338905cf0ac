/*
 * Station detail screen that draws yesterday and today values on a SurfaceView rather than in a
 * chart container. onCreate reads the pollutant selection and station extras and builds the
 * spinner, title and map button. It then places the surface above the window with a transparent
 * format and attaches MapTouchListener and SurfaceCallback. New values arrive through
 * setChartValues, which stores both arrays and asks the callback's renderer to redraw.
 */
package com.dorsaza.activity;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorsaza.model.AirQualityRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TestActivity extends Activity {
	SurfaceCallback surfaceCallback;

	float[] yesterdayValues;
	float[] todayValues;
	SensorController sensorController;

	SurfaceView surfaceView;
	SurfaceHolder surfaceHolder;

	int surfaceWidth;
	int surfaceHeight;

	Spinner spinner;

	private TextView titleView;
	private Button mapButton;

	private List cityItemsList = new ArrayList();
	double latitudeValue = 0;
	double longitudeValue = 0;
	String timeValue = "";
	String cityNameValue;
	String aqiValue;
	String stationId;
	String city;
	int selectedIndex;

	/**
	 * Spinner entries in display order; the "select" extra is a position in this array.
	 */
	final String[] pollutantNames = new String[] { "AQI", "PM2.5", "PM10", "SO2",
			"NO2", "CO", "O3", "O3(8h)" };

	private void readIntentExtras() {
		Bundle bundle = this.getIntent().getExtras();
		latitudeValue = bundle.getDouble("weidu");
		longitudeValue = bundle.getDouble("jiudu");
		timeValue = bundle.getString("time");
		cityNameValue = bundle.getString("city_name");
		aqiValue = bundle.getString("AQI");
		stationId = bundle.getString("ZhanID");
		city = bundle.getString("city");

		// With "list_level" present, the name and AQI are copied again into the level fields and
		// levelIndex becomes 1; without it, levelIndex stays 0.
		if (bundle.getString("list_level") != null) {
			levelCityName = bundle.getString("city_name");
			levelAqi = bundle.getString("AQI");
			listLevel = bundle.getString("list_level");
			levelIndex = 1;
		}
	}

	private void setupViews() {
		setContentView(R.layout.test);

		spinner = (Spinner) findViewById(R.id.pollutant_spinner);
		List<String> cityItems = new ArrayList<String>();
		cityItems.add("AQI");
		cityItems.add("IAQI");
		cityItems.add("PH");
		ArrayAdapter<String> pollutantAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,
				Arrays.asList(pollutantNames));
		pollutantAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner.setAdapter(pollutantAdapter);
		Log.e("selected", selectedIndex + "");
		spinner.setSelection(selectedIndex, true);

		spinner.setOnItemSelectedListener(new StationSelectedListener(this));

		titleView = (TextView) findViewById(R.id.title_text_view);
		mapButton = (Button) findViewById(R.id.confirm_button);
		mapButton.setOnClickListener(new TestMapViewClickListener(this));
	}

	/**
	 * sensorController may be null here, so release is called only once one exists.
	 */
	final void releaseSensor() {
		if (sensorController != null) {
			sensorController.release();
		}
	}

	/**
	 * Until the callback and its renderer exist, the arrays are only stored and no redraw is
	 * requested.
	 */
	public void setChartValues(float[] yesterday, float[] today) {
		yesterdayValues = yesterday;
		todayValues = today;
		if (surfaceCallback != null && surfaceCallback.renderer != null) {
			surfaceCallback.renderer.redraw();
		}
	}

	private int levelIndex = 0;

	List<AirQualityRecord> cityItems = new ArrayList<AirQualityRecord>();
	List<String> yesterdayItems = new ArrayList<String>();
	List<String> todayItems = new ArrayList<String>();

	private String levelCityName;
	private String levelAqi;
	String listLevel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// selectedIndex is read before setupViews because the spinner is positioned from it while
		// it is being built.
		Bundle bundle = this.getIntent().getExtras();
		selectedIndex = bundle.getInt("select");

		readIntentExtras();

		setupViews();
		if (cityNameValue != null) {
			titleView.setText(cityNameValue + "空气自动站");
		} else {
			titleView.setText(levelCityName + "空气自动站");
		}

		surfaceView = (SurfaceView) this.findViewById(R.id.surface_view);
		MapTouchListener touchListener = new MapTouchListener(this);
		surfaceView.setOnTouchListener(touchListener);
		surfaceHolder = surfaceView.getHolder();
		// Drawing the surface on top of the window with a transparent pixel format lets any areas
		// the renderer leaves clear show the views behind it.
		surfaceView.setZOrderOnTop(true);
		surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
		surfaceCallback = new SurfaceCallback(this);
		// SurfaceCallback is kept in a field because setChartValues reaches the renderer through
		// it.
		surfaceHolder.addCallback(surfaceCallback);
	}
}
