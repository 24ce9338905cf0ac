package com.dorsaza.fragment;

import com.dorsaza.weather.ResultData;
import com.dorsaza.weather.WeatherCallback;

/**
 *  查询飞天气返回后的处理类
 * 
 */
class ResultCallback implements WeatherCallback {
    final AirQualityFragment host;

    ResultCallback(AirQualityFragment fragment) {
        host = fragment;
    }

    /**
     * Called when the weather query returns; url is ignored and the result is bound to the host's
     * views.
     */
    @Override
    public void onResult(ResultData result, String url) { 
    	//从这里绑定UI和数据
    	host.bindRecord(result);
    }
}
