/*
 * Holds two parallel lists, WeatherRecord groups and AirQualityRecord children, and pairs them by
 * index: group i has exactly one child, children.get(i).
 */
package com.dorsaza.adapter;

import com.dorsaza.aqi.AppLog;
import com.dorsaza.data.WeatherRecord;
import com.dorsaza.model.AirQualityRecord;

import java.util.ArrayList;
import java.util.List;

public class AirStationData {
	    private List children;
	    private List groups;

	    public AirStationData(List weatherRecords, ArrayList qualityRecords) {
	       this.groups = weatherRecords;
	       this.children = qualityRecords;
	    }

		/**
		 * Adds only all.get(index) to items; max and hours do not affect the result.
		 */
		private void addItemAt(List items, List all, int max, int hours, int index) {
	    	items.add((AirQualityRecord)all.get(index));
	    }

	    public int getGroupCount() {
	       return this.groups.size();
	    }

	    public WeatherRecord getGroup(int index) {
	       return index < this.groups.size()?(WeatherRecord)this.groups.get(index):null;
	    }

	    /**
	     * childID must be 0, because getChildren returns a one-record list; any other value throws
	     * IndexOutOfBoundsException.
	     */
	    public AirQualityRecord getChild(int groupID, int childID) {
	    	AppLog.debug("GetAirStationDateGroupArray", "getAir----------->groupID:" + groupID);
	       return (AirQualityRecord)this.getChildren(groupID).get(childID);
	    }

	    public List getChildren(int index) {
	    	AppLog.debug("GetAirStationDateGroupArray", "getGroup----------->groupID:" + index);
	       // The bound check uses the groups size, so children needs at least as many entries as
	       // groups, or the get in addItemAt throws.
	       if(index >= this.groups.size()) {
	          return null;
	       } else {
	          ArrayList list = new ArrayList();
	          this.addItemAt(list, this.children, 0, 0, index);
	          return list;
	       }
	    }

}
