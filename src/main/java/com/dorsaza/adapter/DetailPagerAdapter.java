package com.dorsaza.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.n;
import android.support.v4.app.t;
import android.view.ViewGroup;

import com.dorsaza.fragment.AirQualityFragment;
import com.dorsaza.model.AirQualityRecord;

import java.util.List;

public class DetailPagerAdapter extends t {
   List items;
   private boolean enabled = true;
   private int pageCount = 0;

   public DetailPagerAdapter(n fm, List items, int maxRecords) {
      super(fm);
      this.items = items;
      // b() returns this count, fixed at construction, so later changes to items do not change the
      // number of pages.
      this.pageCount = items.size();
      this.c();
   }

   public DetailPagerAdapter(n fm, List items, int maxRecords, boolean enabled) {
      super(fm);
      this.items = items;
      this.pageCount = items.size();
      this.enabled = enabled;
      this.c();
   }

   public int a(Object object) {
      return -2;
   }

   public Fragment a(int position) {
      return new AirQualityFragment();
   }

   public Object a(ViewGroup container, int position) {
      AirQualityFragment fragment = (AirQualityFragment)super.a(container, position);
      // Items must hold AirQualityRecord entries. enabled stays true unless the four-argument
      // constructor sets it.
      fragment.setAirData((AirQualityRecord)this.items.get(position), this.enabled);
      return fragment;
   }

   public int b() {
      return this.pageCount;
   }
}
