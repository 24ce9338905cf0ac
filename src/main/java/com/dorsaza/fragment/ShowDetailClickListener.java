/*
 * Expands the detail area: it hides prevButton, shows tabContainerTwo and nextButton, and sets
 * tabContainerOne's background to shenyang_button_bg_1, the reverse of the hide and close
 * listeners.
 */
package com.dorsaza.fragment;

import android.view.View;

import com.dorsaza.R;

/**
 *显示空气质量详细信息处理类
 * 
 */
class ShowDetailClickListener implements View.OnClickListener {
	final AirQualityFragment host;

	ShowDetailClickListener(AirQualityFragment fragment) {
		host = fragment;
	}

	@Override
	public void onClick(View v) {
		host.prevButton.setVisibility(View.GONE);
		host.tabContainerTwo.setVisibility(View.VISIBLE);
		host.tabContainerOne.setBackgroundDrawable(host.getResources().getDrawable(R.drawable.shenyang_button_bg_1));
		host.nextButton.setVisibility(View.VISIBLE);
	}
}
