package com.dorsaza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

class MapClickListener
    implements android.view.View.OnClickListener
{

    MapClickListener(MainListActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Opens MapViewActivity with cachedList under "CanShu" and the position, time and city in a
     * bundle. cachedList must be Serializable for the cast and the extra to work.
     */
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.putExtra("CanShu", (Serializable)activity.cachedList);

        Bundle bundle = new Bundle();
        bundle.putDouble("jiudu", activity.longitude);
        bundle.putDouble("weidu", activity.latitude);
        bundle.putString("time", activity.time);
        bundle.putString("city", activity.cityName);
        intent.putExtras(bundle);
        intent.setClass(activity, MapViewActivity.class);
        activity.startActivity(intent);
    }

    final MainListActivity activity;
}
