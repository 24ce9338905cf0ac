package com.dorsaza.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dorsaza.fragment.AirQualityFragment;
import com.dorsaza.model.AirQualityRecord;

import java.util.List;

public class DetailPagerAdapter extends FragmentPagerAdapter {
   List items;
   private boolean isRealtime = true;
   private int pageCount = 0;

   public DetailPagerAdapter(FragmentManager fm, List items, int currentIndex) {
      super(fm);
      this.items = items;
      // getCount() returns this count, fixed at construction, so later changes to items do not change the
      // number of pages.
      this.pageCount = items.size();
      this.notifyDataSetChanged();
   }

   public DetailPagerAdapter(FragmentManager fm, List items, int currentIndex, boolean isRealtime) {
      super(fm);
      this.items = items;
      this.pageCount = items.size();
      this.isRealtime = isRealtime;
      this.notifyDataSetChanged();
   }

   public int getItemPosition(Object object) {
      return POSITION_NONE;
   }

   public Fragment getItem(int position) {
      return new AirQualityFragment();
   }

   public Object instantiateItem(ViewGroup container, int position) {
      AirQualityFragment fragment = (AirQualityFragment)super.instantiateItem(container, position);
      // Items must hold AirQualityRecord entries. isRealtime stays true unless the four-argument
      // constructor sets it.
      fragment.setAirData((AirQualityRecord)this.items.get(position), this.isRealtime);
      return fragment;
   }

   public int getCount() {
      return this.pageCount;
   }
}
