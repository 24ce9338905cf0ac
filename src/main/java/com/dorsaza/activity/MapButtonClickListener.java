package com.dorsaza.activity;

import android.view.View;

class MapButtonClickListener
    implements android.view.View.OnClickListener
{

    MapButtonClickListener(MapViewActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
       // The indicator button opens the indicator menu and the back_button (locate) button recentres on
       // defaultCenter; other ids are ignored.
       switch (v.getId()) {
       case  R.id.city_indicator:
           activity.showIndicatorMenu();
           break;
       case  R.id.back_button:
               activity.mMapView.getController().animateTo(activity.defaultCenter);
               break;
	}
    }

    final MapViewActivity activity;
    
}
