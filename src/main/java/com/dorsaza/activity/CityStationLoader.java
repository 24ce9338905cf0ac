/*
 * Calls the selectAirStationByCityName SOAP operation with activity.city as CityName. The raw
 * SoapObject goes to activity.handler as a what = 1 message, so parsing happens on the handler's
 * thread. The message is sent whatever the response is.
 */
package com.dorsaza.activity;

import android.os.Message;

import com.dorsaza.airquality.SoapClient;
import com.dorsaza.model.NameValuePair;
import com.dorsaza.model.SoapConstants;
import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;
import java.util.List;

class CityStationLoader 
implements Runnable
{

   CityStationLoader(MainListActivity activity)
   {
       this.activity = activity;
   }

   public void run()
   {
       List items = new ArrayList();
       NameValuePair param = new NameValuePair();
       param.name = "CityName";
       param.value = activity.city;
       items.add(param);
       SoapObject response = SoapClient.callSoap("http://tempuri.org/", "selectAirStationByCityName", SoapConstants.SERVICE_URL, items);
       Message msg = new Message();
       msg.what = 1;
       msg.obj = response;
       activity.handler.sendMessage(msg);
   }

   final MainListActivity activity;
}
