/*
 * Shows the seven pollutant concentrations that the launching intent passes as strings. onCreate
 * hides the title bar, inflates the layout, binds the views and fills them. The "DayOrRealTime"
 * extra chooses between the hourly keys and their DAY-prefixed daily counterparts.
 */
package com.dorsaza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dorsaza.aqi.AppManager;
import com.umeng.analytics.MobclickAgent;

public class PollutionDetailActivity extends Activity {

	private TextView so2Text;
	private TextView no2Text;
	private TextView pm10Text;
	private TextView o3Text;
	private TextView pm25Text;
	private TextView coText;
	private TextView o38hText;
	private Button backButton;

	private void bindViews() {
		so2Text = (TextView) findViewById(R.id.so2_text_view);
		no2Text = (TextView) findViewById(R.id.no2_text_view);
		pm10Text = (TextView) findViewById(R.id.pm10_text_view);
		o3Text = (TextView) findViewById(R.id.o3_text_view);
		pm25Text = (TextView) findViewById(R.id.pm25_text_view);
		coText = (TextView) findViewById(R.id.co_text_view);
		o38hText = (TextView) findViewById(R.id.o3_8h_text_view);
		backButton = (Button) findViewById(R.id.back_button);

		setListeners();
	}

	private void setListeners() {
		backButton.setOnClickListener(backClickListener);
	}

	private View.OnClickListener backClickListener = new CloseClickListener(this);

	/**
	 * A value of "hour" selects hourly keys such as "SO2"; any other value selects "DAYSO2" and
	 * the like. Each value gets a unit suffix, mg/m3 for CO and μg/m3 for the rest, and a missing
	 * extra shows as "null" before the unit.
	 */
	private void showData() {
		Intent intent = getIntent();
		if (intent != null) {
			Log.v("wj",intent.getStringExtra("DayOrRealTime"));
			if(intent.getStringExtra("DayOrRealTime").equals("hour")){						
				so2Text.setText(intent.getStringExtra("SO2") + " μg/m3");
				no2Text.setText(intent.getStringExtra("NO2") + " μg/m3");
				pm10Text.setText(intent.getStringExtra("PM10") + " μg/m3");
				o3Text.setText(intent.getStringExtra("O3") + " μg/m3");
				pm25Text.setText(intent.getStringExtra("PM25") + " μg/m3");
				coText.setText(intent.getStringExtra("CO") + " mg/m3");
				o38hText.setText(intent.getStringExtra("O3_8") + " μg/m3");
				Log.v("wj", "小时");
			}else {
				
				so2Text.setText(intent.getStringExtra("DAYSO2") + " μg/m3");
				no2Text.setText(intent.getStringExtra("DAYNO2") + " μg/m3");
				pm10Text.setText(intent.getStringExtra("DAYPM10") + " μg/m3");
				o3Text.setText(intent.getStringExtra("DAYO3") + " μg/m3");
				pm25Text.setText(intent.getStringExtra("DAYPM25") + " μg/m3");
				coText.setText(intent.getStringExtra("DAYCO") + " mg/m3");
				o38hText.setText(intent.getStringExtra("DAYO3_8") + " μg/m3");	
				Log.v("wj", "天");

			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which is why it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pollution_detail);
		// bindViews must run before showData, because showData writes into the fields that
		// bindViews sets.
		bindViews();
		showData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the Umeng analytics session for this screen and unregisters it from AppManager;
		// onResume reverses both steps.
		MobclickAgent.onPause(this);
		AppManager.removeActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		AppManager.addActivity(this);
	}

}
