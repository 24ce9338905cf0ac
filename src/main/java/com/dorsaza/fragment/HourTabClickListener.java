/*
 * Switches the host fragment's AQI display to the realtime fields of airData and highlights the
 * realtime tab. It sets isRealtime to true so that NavClickListener later sends "hour" data and
 * flags.
 */
package com.dorsaza.fragment;

import android.view.View;

import com.dorsaza.R;
import com.dorsaza.util.DateUtil;

/**
 *小时Tab点击处理类
 * 
 */
class HourTabClickListener implements View.OnClickListener {
    final AirQualityFragment host;

    HourTabClickListener(AirQualityFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View v) {
        host.realtimeTabView.setBackgroundResource(R.drawable.tab_active);
        host.dailyTabView.setBackgroundResource(R.drawable.tab_normal);
        host.isRealtime = true;

        // An aqi of "0" means no data: the AQI is blanked and the publish time shows a dash, while
        // the primary-pollutant text keeps its previous value.
        if (host.airData.aqi.equals("0")) {
            host.aqiTextView.setText("");
            host.publishTimeView.setText("发布时间：—");
        } 
        else {
            if (host.airData.qualityStatus.equals("优")) {
            	host.primaryPollutantView.setText("首要污染物：——");
            }
            else{
            	if ( host.airData.primaryPollutant.equals("PM25")){
            		host.primaryPollutantView.setText("首要污染物：PM2.5");
            	}
            	else
            		host.primaryPollutantView.setText("首要污染物：" + host.airData.primaryPollutant);
            }
            
            host.aqiTextView.setText(host.airData.aqi);
            host.publishTimeView.setText((new StringBuilder())
						.append("发布时间：").append(DateUtil.formatIsoDateTime(host.airData.dateTime)).toString());
        }

        // A status of length 3 or more wraps after two characters, so a four-character status
        // shows as 2 + newline + 2.
        if (host.airData.qualityStatus.length() < 3) {        	
        	host.pollutantShortView.setText(host.airData.qualityStatus);        	
        } 
        else {
        	host.pollutantShortView.setText((new StringBuilder()).append(host.airData.qualityStatus.substring(0, 2))
						.append("\n").append(host.airData.qualityStatus.substring(2, host.airData.qualityStatus.length())).toString());
        }
        
        host.setLevelColor(host.airData.qualityLevel);
        host.rankLabelView.setText("全省排名：");
        
        // A stationOrder of "5/14" fills the value "5" and the suffix " / 14"; a value without a
        // slash leaves the suffix unchanged.
        String[] rankParts = host.airData.stationOrder.split("/");
        host.rankValueView.setText(rankParts[0]);
        if (rankParts.length >= 2) {
        	host.rankSuffixView.setText((new StringBuilder()).append(" / ").append(rankParts[1]).toString());
        }
    }
}
