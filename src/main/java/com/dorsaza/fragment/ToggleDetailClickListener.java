/*
 * Flips the detail area between its two states, using tabContainerTwo's visibility as the current
 * state. GONE switches to the expanded layout with the shenyang_button_bg_1 background; any other
 * visibility collapses it and clears that background.
 */
package com.dorsaza.fragment;

import android.view.View;

import com.dorsaza.R;

/**
 *切换空气质量详细信息显示状态处理类
 * 
 */
class ToggleDetailClickListener implements View.OnClickListener {
	final AirQualityFragment host;

	ToggleDetailClickListener(AirQualityFragment fragment) {
		host = fragment;
	}

	@Override
	public void onClick(View v) {
		if (host.tabContainerTwo.getVisibility() == View.GONE) {
			host.prevButton.setVisibility(View.GONE);
			host.tabContainerTwo.setVisibility(View.VISIBLE);
			host.tabContainerOne.setBackgroundDrawable(host.getResources().getDrawable(R.drawable.shenyang_button_bg_1));
			host.nextButton.setVisibility(View.VISIBLE);
		} 
		else {
			host.tabContainerTwo.setVisibility(View.GONE);
			host.prevButton.setVisibility(View.VISIBLE);
			host.tabContainerOne.setBackgroundDrawable(null);
			host.nextButton.setVisibility(View.GONE);
		}
	}
}
