/*
 * Renders air-quality data in an ExpandableListView. Each group row shows a station's city, name,
 * AQI line and update time from a WeatherRecord. Each child row shows seven pollutant tiles from
 * an AirQualityRecord. Both row kinds are fetched by index from the AirStationData passed in,
 * which pairs the group and the child at the same position. Level strings "1" to "6" choose
 * background colors and icon drawables through three lookup helpers. Each pollutant value is a
 * comma-separated string that getChildView splits into four fields.
 */
package com.dorsaza.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsaza.R;
import com.dorsaza.data.WeatherRecord;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.util.DateUtil;

import java.util.List;

public class AirQualityExpandableAdapter extends BaseExpandableListAdapter {
	   private Context context;
	   private LayoutInflater inflater;
	   /**
	    * Source of both groups and children; every count and row lookup below delegates to it.
	    */
	   private AirStationData data;

	   public AirQualityExpandableAdapter(Context context, AirStationData data) {
	      this.context = context;
	      this.data = data;
	      this.inflater = LayoutInflater.from(context);
	   }

	   /**
	    * Maps a level string to a child-row background color. "2" to "6" each get their own color,
	    * while "1" or any unmatched string falls back to the good color. level must not be null,
	    * or equals throws NullPointerException.
	    */
	   private int colorForLevel(String level) {
	      int color = this.context.getResources().getColor(R.color.good);
	      if(level.equals("2")) {
	         color = this.context.getResources().getColor(R.color.fine);
	      } else if(level.equals("3")) {
	         color = this.context.getResources().getColor(R.color.mild);
	      } else if(level.equals("4")) {
	         color = this.context.getResources().getColor(R.color.moderate);
	      } else if(level.equals("5")) {
	         color = this.context.getResources().getColor(R.color.severe);
	      } else if(level.equals("6")) {
	         color = this.context.getResources().getColor(R.color.serious);
	      }

	      return color;
	   }

	   /**
	    * Same mapping for group rows, except that only "1" gives the good color and unmatched
	    * strings get the none color. An unknown level therefore shows as neutral on the group row
	    * but as good on its child row.
	    */
	   private int groupColorForLevel(String level) {
	      int color = this.context.getResources().getColor(R.color.none);
	      if(level.equals("1")) {
	         color = this.context.getResources().getColor(R.color.good);
	      } else if(level.equals("2")) {
	         color = this.context.getResources().getColor(R.color.fine);
	      } else if(level.equals("3")) {
	         color = this.context.getResources().getColor(R.color.mild);
	      } else if(level.equals("4")) {
	         color = this.context.getResources().getColor(R.color.moderate);
	      } else if(level.equals("5")) {
	         color = this.context.getResources().getColor(R.color.severe);
	      } else if(level.equals("6")) {
	         color = this.context.getResources().getColor(R.color.serious);
	      }

	      return color;
	   }

	   /**
	    * Maps a level to one of the cion_ drawables: "1" to "6" pick cion_1 to cion_6, and
	    * anything else picks cion_0. The eight-hour ozone fallback in getChildView passes "0", so
	    * it lands on cion_0.
	    */
	   private int iconForLevel(String level) {
	      int color = R.drawable.cion_0;
	      if(level.equals("1")) {
	         color = R.drawable.cion_1;
	      } else if(level.equals("2")) {
	         color = R.drawable.cion_2;
	      } else if(level.equals("3")) {
	         color = R.drawable.cion_3;
	      } else if(level.equals("4")) {
	         color = R.drawable.cion_4;
	      } else if(level.equals("5")) {
	         color = R.drawable.cion_5;
	      } else if(level.equals("6")) {
	         color = R.drawable.cion_6;
	      }

	      return color;
	   }

	   /**
	    * Returns the single-element list built by AirStationData.getChildren, or null for an index
	    * at or past the group count.
	    */
	   public List getChildren(int groupPosition) {
	      return this.data.getChildren(groupPosition);
	   }

	   public Object getChild(int groupPosition, int childPosition) {
		   
	      return this.data.getChild(groupPosition, childPosition);
	   }

	   /**
	    * Ids are plain positions and hasStableIds reports false, so the list cannot track a child
	    * across data changes by id.
	    */
	   public long getChildId(int groupPosition, int childPosition) {
	      return (long)childPosition;
	   }

	   public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
	      // A recycled convertView keeps whatever the previous row set, which is why every text,
	      // color and icon below is written on each call. Inflating with a null parent means the
	      // layout root's layout_ attributes are not applied.
	      if(convertView == null) {
	         convertView = this.inflater.inflate(R.layout.listview_child_item, null);
	      }

	      AirQualityRecord qualityRecord = this.data.getChild(groupPosition, childPosition);
	      LinearLayout listBackgroundLayout = (LinearLayout)convertView.findViewById(R.id.ll_child_item);
	      // Child rows tag this layout with -1, while getGroupView tags its group layout with 1,
	      // each under its own id key.
	      listBackgroundLayout.setTag(R.id.ll_child_item, Integer.valueOf(-1));
	      listBackgroundLayout.setBackgroundColor(this.colorForLevel(qualityRecord.qualityLevel));
	      // Each pollutant string needs at least four comma-separated fields: [0] is the
	      // concentration text, [1] is appended after the IAQI value, [2] is the IAQI, and [3] is
	      // the level passed to iconForLevel. For "12μg/m3,X,25,1" the tile reads "IAQI：25X" and
	      // "浓度：12μg/m3" with icon cion_1. Fewer fields throw ArrayIndexOutOfBoundsException when
	      // indexed.
	      String[] so2 = qualityRecord.so2.split(",");
	      String[] no2 = qualityRecord.no2.split(",");
	      String[] pm10 = qualityRecord.pm10.split(",");
	      String[] o3 = qualityRecord.o3.split(",");
	      String[] co = qualityRecord.co.split(",");
	      String[] pm25 = qualityRecord.pm25.split(",");
	      String[] o3h = new String[4];
          // When the eight-hour ozone string is the sentinel 无节点, four fixed fields replace it.
          // That tile then shows zero values and level "0", which maps to cion_0, instead of going
          // through the split.
          if(qualityRecord.o3EightHour.equals("无节点"))
          {
        	  o3h[0]="0.00μg/m3";
        	  o3h[1]="无数据";
        	  o3h[2]="0";
        	  o3h[3]="0";
          }else
          {
        	  o3h = qualityRecord.o3EightHour.split(",");
          }
	      
	      TextView unit1 = (TextView)convertView.findViewById(R.id.tv_PH2_5);
	      TextView data1 = (TextView)convertView.findViewById(R.id.tv_concentration_PH2_5);
	      TextView milltime1 = (TextView)convertView.findViewById(R.id.tv_explain_PH2_5);
	      unit1.setText("PM2.5");
	      data1.setText("IAQI：" + pm25[2] + pm25[1]);
	      milltime1.setText("浓度：" + pm25[0]);
	      LinearLayout box1 = (LinearLayout)convertView.findViewById(R.id.ll_PH2_5);
	      LinearLayout icon1 = (LinearLayout)convertView.findViewById(R.id.tubiao_PM2_5);
	      icon1.setBackgroundResource(this.iconForLevel(pm25[3]));
	      // -1 is the ARGB int 0xFFFFFFFF, opaque white, so each tile box is reset to white
	      // whatever the row color.
	      box1.setBackgroundColor(-1);
	      TextView unit2 = (TextView)convertView.findViewById(R.id.tv_PM10);
	      TextView data2 = (TextView)convertView.findViewById(R.id.tv_concentration_PM10);
	      TextView mill2 = (TextView)convertView.findViewById(R.id.tv_explain_PM10);
	      unit2.setText("PM10");
	      data2.setText("IAQI：" + pm10[2] + pm10[1]);
	      mill2.setText("浓度：" + pm10[0]);
	      LinearLayout box2 = (LinearLayout)convertView.findViewById(R.id.ll_PM10);
	      LinearLayout icon2 = (LinearLayout)convertView.findViewById(R.id.tubiao_PM10);
	      icon2.setBackgroundResource(this.iconForLevel(pm10[3]));
	      box2.setBackgroundColor(-1);
	      TextView unit3 = (TextView)convertView.findViewById(R.id.tv_SO2);
	      TextView data3 = (TextView)convertView.findViewById(R.id.tv_concentration_SO2);
	      TextView mill3 = (TextView)convertView.findViewById(R.id.tv_explain_SO2);
	      unit3.setText("SO2");
	      data3.setText("IAQI：" + so2[2] + so2[1]);
	      mill3.setText("浓度：" + so2[0]);
	      LinearLayout box3 = (LinearLayout)convertView.findViewById(R.id.ll_SO2);
	      LinearLayout icon3 = (LinearLayout)convertView.findViewById(R.id.tubiao_SO2);
	      icon3.setBackgroundResource(this.iconForLevel(so2[3]));
	      box3.setBackgroundColor(-1);
	      TextView unit4 = (TextView)convertView.findViewById(R.id.tv_NO2);
	      TextView data4 = (TextView)convertView.findViewById(R.id.tv_concentration_NO2);
	      TextView mill4 = (TextView)convertView.findViewById(R.id.tv_explain_NO2);
	      unit4.setText("NO2");
	      data4.setText("IAQI：" + no2[2] + no2[1]);
	      mill4.setText("浓度：" + no2[0]);
	      LinearLayout box4 = (LinearLayout)convertView.findViewById(R.id.ll_NO2);
	      LinearLayout icon4 = (LinearLayout)convertView.findViewById(R.id.tubiao_NO2);
	      icon4.setBackgroundResource(this.iconForLevel(no2[3]));
	      box4.setBackgroundColor(-1);
	      TextView unit5 = (TextView)convertView.findViewById(R.id.tv_CO2);
	      TextView data5 = (TextView)convertView.findViewById(R.id.tv_concentration_CO2);
	      TextView mill5 = (TextView)convertView.findViewById(R.id.tv_explain_CO2);
	      unit5.setText("CO");
	      data5.setText("IAQI：" + co[2] + co[1]);
	      mill5.setText("浓度：" + co[0]);
	      LinearLayout box5 = (LinearLayout)convertView.findViewById(R.id.ll_CO2);
	      LinearLayout icon5 = (LinearLayout)convertView.findViewById(R.id.tubiao_CO2);
	      icon5.setBackgroundResource(this.iconForLevel(co[3]));
	      box5.setBackgroundColor(-1);
	      TextView unit6 = (TextView)convertView.findViewById(R.id.tv_O3);
	      TextView data6 = (TextView)convertView.findViewById(R.id.tv_concentration_O3);
	      TextView mill6 = (TextView)convertView.findViewById(R.id.tv_explain_O3);
	      unit6.setText("O3");
	      data6.setText("IAQI：" + o3[2] + o3[1]);
	      mill6.setText("浓度：" + o3[0]);
	      LinearLayout box6 = (LinearLayout)convertView.findViewById(R.id.ll_O3);
	      LinearLayout icon6 = (LinearLayout)convertView.findViewById(R.id.tubiao_O3);
	      icon6.setBackgroundResource(this.iconForLevel(o3[3]));
	      box6.setBackgroundColor(-1);
	      TextView unit7 = (TextView)convertView.findViewById(R.id.tv_o3_8);
	      TextView data7 = (TextView)convertView.findViewById(R.id.tv_concentration_o3_8);
	      TextView mill7 = (TextView)convertView.findViewById(R.id.tv_explain_o3_8);
	      unit7.setText("O3(8h)");
	      data7.setText("IAQI：" + o3h[2] + o3h[1]);
	      mill7.setText("浓度：" + o3h[0]);
	      LinearLayout box7 = (LinearLayout)convertView.findViewById(R.id.ll_o3_8);
	      LinearLayout icon7 = (LinearLayout)convertView.findViewById(R.id.tubiao_o3_8);
	      icon7.setBackgroundResource(this.iconForLevel(o3h[3]));
	      box7.setBackgroundColor(-1);
	      // Stores the group position on the row view under the ll_SO2 id key.
	      convertView.setTag(R.id.ll_SO2, Integer.valueOf(groupPosition));
         return convertView;
	   }

	   /**
	    * Returns 1 for any valid group, because AirStationData.getChildren wraps exactly one
	    * record. An index past the group count yields null, and list.size() then throws
	    * NullPointerException.
	    */
	   public int getChildrenCount(int groupPosition) {
		   
	      List list = this.data.getChildren(groupPosition);
	      return list.size();
	   }

	   /**
	    * Returns the group's child list, not the WeatherRecord that getGroupView draws.
	    */
	   public Object getGroup(int groupPosition) {
	      return this.getChildren(groupPosition);
	   }

	   public int getGroupCount() {
	      return this.data.getGroupCount();
	   }

	   /**
	    * Group ids are plain positions as well.
	    */
	   public long getGroupId(int groupPosition) {
	      return (long)groupPosition;
	   }

	   /**
	    * aqi and qualityStatus form the AQI line, e.g. "75" and "良" give "AQI：75 (良)".
	    */
	   public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		  
	      if(convertView == null) {
	         convertView = this.inflater.inflate(R.layout.listview_group_item, null);
	      }

	      // groupPosition must be below the group count; past it, getGroup returns null and the
	      // field reads below throw NullPointerException.
	      WeatherRecord group = this.data.getGroup(groupPosition);
	      LinearLayout groupLayout = (LinearLayout)convertView.findViewById(R.id.ll_group_itme);
	      groupLayout.setTag(R.id.ll_group_itme, Integer.valueOf(1));
	      groupLayout.setBackgroundColor(this.groupColorForLevel(group.qualityLevel));
	      Log.e("KongQiQualityLevel", group.qualityLevel);
	      TextView cityView = (TextView)convertView.findViewById(R.id.tv_cityName);
	      cityView.setText(group.cityName);
	      TextView airMassView = (TextView)convertView.findViewById(R.id.tv_name);
	      airMassView.setText(group.stationName);
	      TextView grade = (TextView)convertView.findViewById(R.id.tv_aqi);
	      grade.setText("AQI：" + group.aqi + " (" + group.qualityStatus + ")");
	      TextView updateTime = (TextView)convertView.findViewById(R.id.tv_time);
	      Log.e("model.DateTime", group.dateTime);
	      // The raw dateTime is logged above, then reformatted by DateUtil.formatIsoDateTime for
	      // display.
	      updateTime.setText(DateUtil.formatIsoDateTime(group.dateTime));
       return convertView;
	   }

	   public boolean hasStableIds() {
	      return false;
	   }

	   /**
	    * Every child row can be selected.
	    */
	   public boolean isChildSelectable(int groupPosition, int childPosition) {
	      return true;
	   }
}
