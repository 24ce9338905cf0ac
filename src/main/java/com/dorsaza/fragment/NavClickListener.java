/*
 * Routes clicks on the AQI fragment's buttons by view id. Most branches first check that
 * host.airData is loaded and show a short toast if it is not. Otherwise they fill an Intent from
 * airData, start the matching activity and apply a slide animation: push_to_left for navigation
 * pages and push_to_right for detail pages. One intent object is shared by every branch, but only
 * one branch runs per click.
 */
package com.dorsaza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dorsaza.R;
import com.dorsaza.activity.AffectDetailActivity;
import com.dorsaza.activity.HelpActivity;
import com.dorsaza.activity.HistoryActivity;
import com.dorsaza.activity.MainListActivity;
import com.dorsaza.activity.MapViewActivity;
import com.dorsaza.activity.MiaoshuActivity;
import com.dorsaza.activity.PollutionDetailActivity;
import com.dorsaza.activity.ShenyangActivity;
import com.dorsaza.activity.SortCityAcyivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 页面按钮点击处理类
 */
class NavClickListener implements View.OnClickListener {
    final AirQualityFragment host;

    NavClickListener(AirQualityFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        // Any id not listed falls to default and returns without starting anything.
        switch (v.getId()) {
        default:
            return;
        // Help and the AQI description page (R.id.aqi) open without any loaded data.
        case R.id.button_fourth: {
            host.startActivity(new Intent(host.getActivity(), HelpActivity.class));
            break;
        }

        case R.id.weather: {
            // airData stays null until the first query result is bound, so the tap is refused with
            // a short toast instead of opening an empty page.
            if (host.airData == null) {
                Toast.makeText(host.getActivity(), "正在加载，请稍后再试", Toast.LENGTH_SHORT).show();
                return;
            }

            // The detail page receives both the realtime and the daily values; "DayOrRealTime" is
            // "hour" or "day" from isRealtime, which the tab listeners set.
            intent.setClass(host.getActivity(), PollutionDetailActivity.class);

            if (host.isRealtime) {
                Log.v("wj", "真");
                intent.putExtra("DayOrRealTime", "hour");
            } else {
                Log.v("wj", "假");
                intent.putExtra("DayOrRealTime", "day");
            }

            intent.putExtra("AQI", host.airData.aqi);
            intent.putExtra("SO2", host.airData.so2);
            intent.putExtra("NO2", host.airData.no2);
            // PM10 and O3 values, realtime and daily, are trimmed, so these four fields must be
            // non-null.
            intent.putExtra("PM10", host.airData.pm10.trim());
            intent.putExtra("O3", host.airData.o3.trim());
            intent.putExtra("PM25", host.airData.pm25);
            intent.putExtra("CO", host.airData.co);
            intent.putExtra("O3_8", host.airData.o3EightHour);

            intent.putExtra("DAYAQI", host.airData.dayAqi);
            intent.putExtra("DAYSO2", host.airData.daySo2);
            intent.putExtra("DAYNO2", host.airData.dayNo2);
            intent.putExtra("DAYPM10", host.airData.dayPm10.trim());
            intent.putExtra("DAYO3", host.airData.dayO3.trim());
            intent.putExtra("DAYPM25", host.airData.dayPm25);
            intent.putExtra("DAYCO", host.airData.dayCo);
            intent.putExtra("DAYO3_8", host.airData.dayO3EightHour);

            host.startActivity(intent);
            host.getActivity().overridePendingTransition(
            	R.anim.push_to_right_in, R.anim.push_to_right_out);
            break;
        }

        case R.id.shenyang_view_text_map: {
            // The map, list and history pages also need a non-empty cityName before they open.
            if ((host.airData == null) || (host.airData.cityName == null) || host.airData.cityName.equals("")) {
                Toast.makeText(host.getActivity(), "正在加载，请稍后再试", Toast.LENGTH_SHORT).show();
                return;
            }

            // "CanShu" is sent as an empty list.
            intent.putExtra("CanShu", new ArrayList());

            Bundle bundle = new Bundle();
            // currentPoint holds coordinates in millionths of a degree and is used unchecked, so
            // it must be set. For example, 41800000 / 1000000 gives 41.8. "jiudu" carries the
            // longitude and "weidu" the latitude.
            bundle.putDouble("jiudu", (double)host.currentPoint.getLongitudeE6() / 1000000D);
            bundle.putDouble("weidu", (double)host.currentPoint.getLatitudeE6() / 1000000D);
            bundle.putString("time", host.airData.dateTime);
            bundle.putString("AQI", host.airData.aqi);
            bundle.putString("city", host.airData.cityName);
            intent.putExtras(bundle);
            intent.setClass(host.getActivity(), MapViewActivity.class);
            host.startActivity(intent);
            host.getActivity().overridePendingTransition(
            	R.anim.push_to_left_in, R.anim.push_to_left_out);
            return;
        }

        case R.id.button_second: {
            if ((host.airData == null) || (host.airData.cityName == null) || host.airData.cityName.equals("")) {
                Toast.makeText(host.getActivity(), "正在加载，请稍后再试", Toast.LENGTH_SHORT).show();
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("city", host.airData.cityName);
            bundle.putString("time", host.airData.dateTime);
            bundle.putDouble("jiudu", (double)host.currentPoint.getLongitudeE6() / 1000000D);
            bundle.putDouble("weidu", (double)host.currentPoint.getLatitudeE6() / 1000000D);
            intent.putExtras(bundle);
            intent.setClass(host.getActivity(), MainListActivity.class);
            host.startActivity(intent);
            host.getActivity().overridePendingTransition(
            	R.anim.push_to_left_in, R.anim.push_to_left_out);
            return;
        }

        // History receives the city name, the realtime aqi as "value" and qualityStatus as "desc".
        case R.id.button_frist: {
            if ((host.airData == null) || (host.airData.cityName == null) || host.airData.cityName.equals("")) {
                Toast.makeText(host.getActivity(), "正在加载，请稍后再试", Toast.LENGTH_SHORT).show();
                return;
            }

            intent.putExtra("cityname", host.airData.cityName);
            intent.putExtra("value", host.airData.aqi);
            intent.putExtra("desc", host.airData.qualityStatus);
            intent.setClass(host.getActivity(), HistoryActivity.class);
            host.startActivity(intent);
            host.getActivity().overridePendingTransition(
            	R.anim.push_to_left_in, R.anim.push_to_left_out);
            return;
        }

        case R.id.button_five: {
            // The pager position is copied into ShenyangActivity.currentIndex before refresh
            // runs, so it records the page that was showing at the tap.
            ShenyangActivity.currentIndex = ShenyangActivity.viewPager.getCurrentItem();
            // Refresh is delegated to the owning activity through activityHost, after currentIndex
            // has been saved.
            host.activityHost.refresh();
            return;
        }
        
        // The sort page is started with request code 100, the current isRealtime as "bool" and the
        // static ShenyangActivity.airList as "list". The list pages' item listeners finish with a
        // "city" result.
        case R.id.button_third:
            if (host.airData == null) {
                Toast.makeText(host.getActivity(), "正在加载，请稍后再试", Toast.LENGTH_SHORT).show();
                return;
            }
        	intent.setClass(host.getActivity(), SortCityAcyivity.class);
            intent.putExtra("bool", host.isRealtime);
			intent.putExtra("city", host.airData.cityName);
			intent.putExtra("list", (Serializable)ShenyangActivity.airList);
			host.startActivityForResult(intent, 100);
			host.getActivity().overridePendingTransition(
		                R.anim.push_to_left_in,
		                R.anim.push_to_left_out);
		return;
		
        // The pollutant area, the AQI level area and the top container behave the same way. With
        // no data a toast shows; an aqi of "0" does nothing; otherwise AffectDetailActivity opens
        // with the realtime qualityLevel, whichever tab is active.
        case R.id.id_polluction: { 	
            if (host.airData == null) {
                Toast.makeText(host.getActivity(), "正在加载，请稍后再试", Toast.LENGTH_SHORT).show();
            }
            else {
				if( !host.airData.aqi.equals("0") ){
					intent.setClass(host.getActivity(), AffectDetailActivity.class);	
					intent.putExtra("KongQiQualityLevel",host.airData.qualityLevel);
					host.startActivity(intent);
					host.getActivity().overridePendingTransition(
				            R.anim.push_to_right_in,
				            R.anim.push_to_right_out);
				}
            }
            break;
		}
        case R.id.id_aqi_level: {
			if (host.airData == null) {
				Toast.makeText(host.getActivity(), "正在加载，请稍后再试", Toast.LENGTH_SHORT).show();
			} 
			else {
				if( !host.airData.aqi.equals("0") ){
					intent.setClass(host.getActivity(), AffectDetailActivity.class);	
					intent.putExtra("KongQiQualityLevel",host.airData.qualityLevel);
					host.startActivity(intent);
					host.getActivity().overridePendingTransition(
				            R.anim.push_to_right_in,
				            R.anim.push_to_right_out);
				}
			}
			break;
        }
		case R.id.aqi: {
			host.startActivity(new Intent(host.getActivity(), MiaoshuActivity.class));
			host.getActivity().overridePendingTransition(R.anim.push_to_right_in,
						R.anim.push_to_right_out);		
			break;
		}
		case R.id.top_container: {
			if (host.airData == null) {
				Toast.makeText(host.getActivity(), "正在加载，请稍后再试", Toast.LENGTH_SHORT).show();
			} 
			else {
				if( !host.airData.aqi.equals("0") ){
					intent.setClass(host.getActivity(), AffectDetailActivity.class);	
					intent.putExtra("KongQiQualityLevel",host.airData.qualityLevel);
					host.startActivity(intent);
					host.getActivity().overridePendingTransition(
				            R.anim.push_to_right_in,
				            R.anim.push_to_right_out);
				}	
			}
			break;
		}
        }
    }
}
