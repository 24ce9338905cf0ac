/*
 * Runs off the UI thread to fetch station readings for the activity's current indicator over SOAP
 * and passes them back through the activity's handler. AQI uses the live-station call with no
 * parameters. Any other indicator is sent by name as zhibiaoName to the by-indicator call.
 */
package com.dorsaza.activity;

import android.os.Message;

import com.dorsaza.airquality.ResponseParser;
import com.dorsaza.airquality.SoapClient;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.model.NameValuePair;
import com.dorsaza.model.SoapConstants;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * @类名: IndicatorLoadTask
 * @作用: 点击监测因子时，后台异步更新数据
 */
class IndicatorLoadTask implements Runnable {
    final IndicatorDialogListener parent;

    IndicatorLoadTask(IndicatorDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        SoapObject result = null;

        // The indicator text is sent as it is, so a name such as O3(8h) is not rewritten here the
        // way StationLoadTask rewrites it.
        if (parent.activity.indicator.equals("AQI")) {
            result = SoapClient
                    .callSoap("http://tempuri.org/", "GetAirStationLive",
                            SoapConstants.SERVICE_URL, null);

        } else {

            List<NameValuePair> params = new ArrayList<NameValuePair>();

            NameValuePair param = new NameValuePair();
            param.value = parent.activity.indicator;
            param.name = "zhibiaoName";
            params.add(param);

            result = SoapClient.callSoap("http://tempuri.org/",
                    "FindeAirAutomaticStationByZhiBiao",
                    SoapConstants.SERVICE_URL, params);
        }

        // A null response is reported as an empty message with what 0. Otherwise the parsed record
        // list travels as obj of a message with what 1.
        if (result == null) {
            parent.activity.handler.sendEmptyMessage(0);
        } else {
            List<AirQualityRecord> recordList = ResponseParser
                    .parseStationList(result);
            Message m = new Message();
            m.what = 1;
            m.obj = recordList;
            parent.activity.handler.sendMessage(m);
        }

    }
}
