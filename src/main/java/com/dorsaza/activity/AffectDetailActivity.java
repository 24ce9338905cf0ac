/*
 * Shows the health effect and outdoor-activity advice for one air quality level received in the
 * launching intent, as a screen with no title bar. onCreate inflates the layout, binds the widgets
 * and then fills them. While resumed, the screen is registered with AppManager and Umeng
 * analytics, and it is removed from both on pause.
 */
package com.dorsaza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dorsaza.aqi.AppManager;
import com.dorsaza.util.AqiHelper;
import com.umeng.analytics.MobclickAgent;

public class AffectDetailActivity extends Activity{
	private TextView tvAffectDescription;//空气质量描述
	private TextView tvSuitability;//适宜程度
	private Button btnBack;//返回
	
	/**
	 * Created along with the activity before onCreate runs, so bindWidgets can attach it to the
	 * back button.
	 */
	private View.OnClickListener onClickListener = new AffectBackClickListener(this);
	
	private void bindWidgets() {
		tvAffectDescription = (TextView) findViewById(R.id.tv_affect_description);
		tvSuitability = (TextView) findViewById(R.id.tv_affect_suitability);
		btnBack = (Button) findViewById(R.id.btn_affect_back);
		setWidgetOnClickListener();
	}
	
	private void setWidgetOnClickListener() {
		btnBack.setOnClickListener(onClickListener);
	}
	
	/**
	 * Must run after bindWidgets, because it writes into the text views that bindWidgets looks up.
	 * Both texts are derived by AqiHelper from the same "KongQiQualityLevel" extra.
	 */
	private void init() {
		Intent intent = getIntent();
		if(intent == null)
			return;
		
		String suitability = AqiHelper.getOutdoorAdvice(intent.getStringExtra("KongQiQualityLevel"));
		String description = AqiHelper.getHealthEffect(intent.getStringExtra("KongQiQualityLevel"));
		tvAffectDescription.setText(description);
		tvSuitability.setText(suitability);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_affect);
		bindWidgets();
		init();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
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
