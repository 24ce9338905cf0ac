/*
 * Collapses the detail area: it hides tabContainerTwo and nextButton, shows prevButton and clears
 * tabContainerOne's background, undoing ShowDetailClickListener.
 */
package com.dorsaza.fragment;

import android.view.View;

/**
 * 隐藏空气质量详细信息处理类
 * 
 */
class CloseDetailClickListener implements View.OnClickListener {
	final AirQualityFragment host;

	CloseDetailClickListener(AirQualityFragment fragment) {
		host = fragment;
	}

	@Override
	public void onClick(View v) {
		host.tabContainerTwo.setVisibility(View.GONE);
		host.prevButton.setVisibility(View.VISIBLE);
		host.tabContainerOne.setBackgroundDrawable(null);
		host.nextButton.setVisibility(View.GONE);
	}
}
