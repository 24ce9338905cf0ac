/*
 * Turns map SDK callbacks into long toasts. Network states 2 and 3 each get their own message and
 * permission state 300 gets a key message. Every other code is ignored.
 */
package com.dorsaza.activity;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

class MapNetworkListener
    implements MKGeneralListener
{
	MapNetworkListener(MapViewActivity activity)
	{
	   this.activity = activity;
	}
	
    public void onGetNetworkState(int iError)
    {
        if(iError == 2)
            Toast.makeText(activity.getApplicationContext(), "您的网络出错啦！", Toast.LENGTH_LONG).show();
        else
        if(iError == 3)
            Toast.makeText(activity.getApplicationContext(), "输入正确的检索条件！", Toast.LENGTH_LONG).show();
     
    }

    public void onGetPermissionState(int iError)
    {
        if(iError == 300)
            Toast.makeText(activity.getApplicationContext(), "请在Main.java文件输入正确的授权Key！", Toast.LENGTH_LONG).show();
       
    }

   final MapViewActivity activity;
}
