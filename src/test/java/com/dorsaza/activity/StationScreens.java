/*
 * Shared helpers for the station screen tests. They build intents shaped like the app's and call
 * the SOAP service directly, parsing the answer with the app's own ResponseParser. They also read
 * fields by reflection and install an inflater factory that records every TextView, so texts drawn
 * into bitmaps can still be read back by id.
 */
package com.dorsaza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorsaza.airquality.ResponseParser;
import com.dorsaza.airquality.SoapClient;
import com.dorsaza.model.NameValuePair;
import com.dorsaza.model.SoapConstants;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.ksoap2.serialization.SoapObject;

/** Intents as the app builds them, the service's own answer, and what the station screens inflate. */
class StationScreens {

	/** What a city page hands to the map and the station list (NavClickListener). */
	static Intent cityIntent(Class<?> screen, String city, double jiudu, double weidu) {
		Bundle bundle = new Bundle();
		bundle.putDouble("jiudu", jiudu);
		bundle.putDouble("weidu", weidu);
		bundle.putString("time", "2024-05-01T10:00:00");
		bundle.putString("AQI", "80");
		bundle.putString("city", city);
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
	}

	/** The service's answer, parsed as the app parses it; params are name, value, name, value... */
	static List soap(String method, String... params) {
		List<NameValuePair> list = new ArrayList<>();
		// Params are taken in pairs; an odd count fails on params[i + 1] with an index error.
		for (int i = 0; i < params.length; i += 2) {
			NameValuePair param = new NameValuePair();
			param.name = params[i];
			param.value = params[i + 1];
			list.add(param);
		}
		SoapObject reply = SoapClient.callSoap("http://tempuri.org/", method, SoapConstants.SERVICE_URL,
				list.isEmpty() ? null : list);
		// Only GetStationHistory yields records; every other method is read as a station list.
		return method.equals("GetStationHistory") ? ResponseParser.parseRecordList(reply)
				: ResponseParser.parseStationList(reply);
	}

	static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the runtime class itself, so inherited fields are not
		// found.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** Keeps every TextView the activity inflates (markers and bubbles are drawn into bitmaps). */
	static void keepTextViews(Activity activity, List<TextView> views) {
		activity.getLayoutInflater().setFactory2(new LayoutInflater.Factory2() {
			public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
				// Delegates so that both factory entry points behave the same.
				return onCreateView(name, context, attrs);
			}

			public View onCreateView(String name, Context context, AttributeSet attrs) {
				// Only the bare tag TextView is intercepted; null lets the inflater build every
				// other view as usual.
				if (!name.equals("TextView"))
					return null;
				TextView view = new TextView(context, attrs);
				views.add(view);
				return view;
			}
		});
	}

	/** Texts of the kept views with these ids, in the order they were inflated. */
	static List<String> texts(List<TextView> views, Integer... ids) {
		List<String> texts = new ArrayList<>();
		// Keeps the list's order, which is inflation order, and skips views whose id is not given.
		for (TextView view : views)
			if (Arrays.asList(ids).contains(view.getId()))
				texts.add(view.getText().toString());
		return texts;
	}
}
