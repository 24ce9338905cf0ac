/*
 * Background job that fetches station readings for the activity's current indicator over SOAP and
 * posts them to the activity's handler. AQI uses the live-station call without parameters. Other
 * indicators are sent as the zhibiaoName parameter to the by-indicator call.
 */
package com.dorsaza.activity;

import android.os.Message;
import android.util.Log;

import com.dorsaza.airquality.ResponseParser;
import com.dorsaza.airquality.SoapClient;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.model.NameValuePair;
import com.dorsaza.model.SoapConstants;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * @类名: StationLoadTask
 * @作用: 后台异步获取监测站数据
 */
class StationLoadTask implements Runnable {
    final MapViewActivity activity;

    StationLoadTask(final MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        SoapObject result = null;
        if (activity.indicator.equals("AQI")) {
            result = SoapClient
                    .callSoap("http://tempuri.org/", "GetAirStationLive",
                            SoapConstants.SERVICE_URL, null);

        } else {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            NameValuePair param = new NameValuePair();
            // The display name O3(8h) is mapped to O3_8 before sending; every other indicator name
            // goes out unchanged.
            if (activity.indicator.equals("O3(8h)")) {
                param.value = "O3_8";

            } else {
                param.value = activity.indicator;
            }

            param.name = "zhibiaoName";
            params.add(param);

            result = SoapClient.callSoap("http://tempuri.org/",
                    "FindeAirAutomaticStationByZhiBiao",
                    SoapConstants.SERVICE_URL, params);
        }
        // A failure is logged and signalled by an empty message with what 0. A success sends the
        // parsed list as obj of a message with what 1, so the handler must tell the two apart by
        // what.
        if (result == null) {
            Log.e("result == null", "result == null");
            activity.handler.sendEmptyMessage(0);
        } else {
            List<AirQualityRecord> recordList = ResponseParser
                    .parseStationList(result);

            Message m = new Message();
            m.what = 1;
            m.obj = recordList;
            activity.handler.sendMessage(m);
        }

    }
}
