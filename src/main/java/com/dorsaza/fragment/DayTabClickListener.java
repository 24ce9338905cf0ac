/*
 * Switches the host fragment's AQI display to the daily fields of airData and highlights the daily
 * tab. airData must be non-null, and the day* fields it reads must be non-null.
 */
package com.dorsaza.fragment;

import android.view.View;

import com.dorsaza.R;
import com.dorsaza.util.DateUtil;

/**
 * 日Tab点击处理类
 * 
 */
class DayTabClickListener implements View.OnClickListener {
    final AirQualityFragment host;

    DayTabClickListener(AirQualityFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View v) {
        // isRealtime is set first, so later detail and sort taps use daily data.
        host.isRealtime = false;
        host.dailyTabView.setBackgroundResource(R.drawable.tab_active);
        host.realtimeTabView.setBackgroundResource(R.drawable.tab_normal_left);
		
        
        // A dayAqi of "0" is treated as no data: the AQI text is blanked, the publish time shows a
        // dash and the primary-pollutant text is left as it was.
        if (host.airData.dayAqi.equals("0")) {
            host.aqiTextView.setText("");
            host.publishTimeView.setText("发布时间：—");
        } 
        else {
        	 // A status of 优 shows dashes for the pollutant, and the code "PM25" is shown as
        	 // PM2.5.
        	 if (host.airData.dayQualityStatus.equals("优")) {
             	host.primaryPollutantView.setText("首要污染物：——");
             }
             else{
             	if ( host.airData.dayPrimaryPollutant.equals("PM25")){
             		host.primaryPollutantView.setText("首要污染物：PM2.5");
             	}
             	else
             		host.primaryPollutantView.setText("首要污染物：" + host.airData.dayPrimaryPollutant);
             }
            host.aqiTextView.setText(host.airData.dayAqi);
            host.publishTimeView.setText((new StringBuilder()).append("发布时间：")
            		.append(DateUtil.formatIsoDateTime(host.airData.dayDateTime)).toString()); 
        }

        // Statuses of three or more characters are split after the second character, so a
        // five-character status shows as 2 characters, a newline, then 3.
        if (host.airData.dayQualityStatus.length() < 3) {
        	host.pollutantShortView.setText(host.airData.dayQualityStatus);
        } 
        else {
        	host.pollutantShortView.setText((new StringBuilder()).append(host.airData.dayQualityStatus.substring(0, 2))
					.append("\n").append(host.airData.dayQualityStatus.substring(2, host.airData.dayQualityStatus.length())).toString());
        }
        host.setLevelColor(host.airData.dayQualityLevel);
        host.rankLabelView.setText("全省排名：");
        // A dayStationOrder such as "3/14" shows "3" and " / 14"; with no slash only the value is
        // set and the suffix keeps its earlier text.
        String[] rankParts = host.airData.dayStationOrder.split("/");
        host.rankValueView.setText(rankParts[0]);
        if (rankParts.length >= 2) {
        	host.rankSuffixView.setText((new StringBuilder()).append(" / ").append(rankParts[1])
					.toString());
        }
    }
}
