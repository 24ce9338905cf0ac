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
     * Opens MapViewActivity with stationList under "CanShu" and the position, time and city in a
     * bundle. stationList must be Serializable for the cast and the extra to work.
     */
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.putExtra("CanShu", (Serializable)activity.stationList);

        Bundle bundle = new Bundle();
        bundle.putDouble("jiudu", activity.jiudu);
        bundle.putDouble("weidu", activity.weidu);
        bundle.putString("time", activity.time);
        bundle.putString("city", activity.city);
        intent.putExtras(bundle);
        intent.setClass(activity, MapViewActivity.class);
        activity.startActivity(intent);
    }

    final MainListActivity activity;
}
