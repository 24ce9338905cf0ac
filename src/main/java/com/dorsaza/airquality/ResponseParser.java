/*
 * Turns ksoap2 response objects into raw Lists of AirQualityRecord or LabelValue rows. Each public
 * parser treats every child of the given SoapObject as one row, or every child of a nested table
 * for statistics, and copies named properties as text. The parsers mark gaps in different ways:
 * getPropertyText writes "无数据", parseStationList writes "尚未升级", and a missing O3_8 becomes "无节点".
 * parseStatList, parseStationList and parseRecordList can return null, so callers must tell null
 * apart from an empty list.
 */
package com.dorsaza.airquality;

import org.ksoap2.serialization.SoapObject;

import android.util.Log;

import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.model.LabelValue;

import java.util.ArrayList;
import java.util.List;

public class ResponseParser {


	/**
	 * Returns "无数据" both when the hasProperty(name) check fails and when the value prints as "anyType{}";
	 * otherwise the value's text.
	 */
	private static String getPropertyText(final String name, final SoapObject row){
		String value;
		// Checking hasProperty first keeps a missing name away from getProperty(name). A missing
		// element and an empty one then give the same text, so callers cannot tell them apart.
		if(row.hasProperty(name)){
			value = row.getProperty(name).toString();
			if(value.equals("anyType{}")){
				value = "无数据";
			}
		}else{
			value = "无数据";
		}
		return value;
	}
	/**
	 * Expects a non-null rs whose children are all SoapObject rows, and builds one record per
	 * child in order. Every field goes through getPropertyText, so a missing name never stops the
	 * loop.
	 */
	public static List parseAirQualityList(SoapObject rs){
		final List list = new ArrayList();
		int rslength = rs.getPropertyCount();
		for(int i = 0; i < rslength; i++){
			SoapObject row = (SoapObject)rs.getProperty(i);
			AirQualityRecord data = new AirQualityRecord();
			data.so2 = getPropertyText("SO2", row);
			data.no2 = getPropertyText("NO2", row);
			data.pm10 = getPropertyText("PM10", row);
			data.o3 = getPropertyText("O3", row);
			data.pm25 = getPropertyText("PH2_5", row);
			data.co = getPropertyText("CO", row);
			data.qualityIndex = getPropertyText("QuailtyZhiShu", row); 
			data.cityName = getPropertyText("CityName", row); 
			data.qualityLevel = getPropertyText("KongQiQualityLevel", row); 
			data.aqi = getPropertyText("Aqi", row); 
			data.windSpeed = getPropertyText("vel", row); 
			data.dateTime = getPropertyText("date_Time", row);
			data.iaqi = getPropertyText("IsIAQI", row);
			// O3_8 is checked on its own, so an absent node reads "无节点" while a present but empty
			// one still reads "无数据".
			if(row.hasProperty("O3_8"))
				data.o3EightHour = getPropertyText("O3_8", row);
			else
				data.o3EightHour = "无节点";
			
			list.add(data);
		}
		Log.e("list",Integer.toString(list.size()));
		return list;
	}
	
	public static List parseStatList(SoapObject rs){
		List list = new ArrayList();
		String count;
		String qualityStatus;
		// OkFlag must be exactly "1". Any other text returns null without touching Data, while a
		// successful reply with no rows gives an empty list.
		String okFlag = rs.getProperty("OkFlag").toString();
		if(okFlag.equals("1")){
			// The rows sit three levels down, under Data, diffgram and DocumentElement. Each step
			// casts, so a level holding plain text instead of a SoapObject throws
			// ClassCastException.
			SoapObject table = (SoapObject)rs.getProperty("Data");
			table = (SoapObject)table.getProperty("diffgram");
			table = (SoapObject)table.getProperty("DocumentElement");
			int length = table.getPropertyCount();
			for(int i = 0; i < length; i++){
				LabelValue labelValue = new LabelValue();
				SoapObject row = (SoapObject)table.getProperty(i);
				count = row.getProperty("COUNT").toString();
				qualityStatus = row.getProperty("QUALITYSTATUS").toString();
				labelValue.value = count;		
				labelValue.label = qualityStatus;
				list.add(labelValue);
			}		
		}else{
			return null;
		}
		return list;
	}
	
	/**
	 * SO2, NO2, StationOrder and O3_8 are guarded by hasProperty. Every other field, including
	 * ZhanID, ZhanName, JingDu and WeiDu, is read without a check.
	 */
	public static List parseStationList(SoapObject rs){
		final List list = new ArrayList();
		if(rs!=null){
			for(int i = 0; i < rs.getPropertyCount(); i++){
				SoapObject row = (SoapObject)rs.getProperty(i);
				AirQualityRecord data = new AirQualityRecord();
				data.stationId = row.getProperty("ZhanID").toString();
				data.stationName = row.getProperty("ZhanName").toString();       
				// When SO2 is absent, the anyType{} comparison below runs on whatever value
				// AirQualityRecord gives so2 at creation; the same holds for NO2.
				if(row.hasProperty("SO2"))
					data.so2 = row.getProperty("SO2").toString();            
				if(data.so2.equals("anyType{}"))
					data.so2= "尚未升级";
				if(row.hasProperty("NO2"))
					data.no2 = row.getProperty("NO2").toString();            
				if(data.no2.equals("anyType{}"))
					data.no2 = "尚未升级";
				data.pm10 = row.getProperty("PM10").toString();            
				if(data.pm10.equals("anyType{}"))
					data.pm10 = "尚未升级";
				data.o3 = row.getProperty("O3").toString();                
				Log.e("Date.O3","Date.O3"+data.o3);
				if(data.o3.equals("anyType{}"))
					data.o3 = "尚未升级";
				data.pm25 = row.getProperty("PH2_5").toString();           
				if(data.pm25.equals("anyType{}"))
					data.pm25 = "尚未升级";
				data.co = row.getProperty("CO").toString();                
				if(data.co.equals("anyType{}"))
					data.co = "尚未升级";
				data.qualityStatus = row.getProperty("QuailtyZhuangKuang").toString();
				if(data.qualityStatus.equals("anyType{}"))
					data.qualityStatus = "尚未升级";
				// QuailtyZhiShu gets no placeholder, so an empty value stays "anyType{}". The same
				// is true for CityName, KongQiQualityLevel, date_Time and IsIAQI below.
				data.qualityIndex = row.getProperty("QuailtyZhiShu").toString();         
				data.primaryPollutant = row.getProperty("ShouYaoWRW").toString();     
				if(data.primaryPollutant.equals("anyType{}"))
					data.primaryPollutant = "尚未升级";
				// An empty coordinate ("anyType{}") stays 0; other non-numeric text makes
				// Double.parseDouble throw, and nothing here catches it.
				if(!row.getProperty("JingDu").toString().equals("anyType{}"))
					data.longitude = Double.parseDouble(row.getProperty("JingDu").toString());         
				if(!row.getProperty("WeiDu").toString().equals("anyType{}"))
					data.latitude = Double.parseDouble(row.getProperty("WeiDu").toString());            
				data.cityName = row.getProperty("CityName").toString();              
				data.qualityLevel = row.getProperty("KongQiQualityLevel").toString();       
				if(row.hasProperty("StationOrder"))
					data.stationOrder = row.getProperty("StationOrder").toString();           
				else
					data.stationOrder = "0/2";
				data.aqi = row.getProperty("Aqi").toString();                
				Log.e("Date.Aqi",data.aqi);
				// An Aqi of "-1" becomes "尚未升级" and vel is then never read, so windSpeed is set
				// only for rows with any other Aqi.
				if(data.aqi.equals("-1"))
					data.aqi = "尚未升级";
				else
					data.windSpeed = row.getProperty("vel").toString();               
				data.dateTime = row.getProperty("date_Time").toString();           
				data.iaqi = row.getProperty("IsIAQI").toString();
				
				if(row.hasProperty("O3_8"))
					data.o3EightHour = row.getProperty("O3_8").toString();
				else
					data.o3EightHour = "无节点";
				
				list.add(data);
			}
		}else{
			return null;
		}


		return list;
	}

	/**
	 * Reads index, status, level, AQI, wind, time and IAQI, and where given the city, rank, day
	 * and value; null rs gives null.
	 */
	public static List parseRecordList(SoapObject rs){
		final List list = new ArrayList();
		if(rs!=null){
			Log.e("getData",rs.toString());
			Log.e("result.getPropertyCount()",Integer.toString(rs.getPropertyCount()));
			for(int i = 0; i < rs.getPropertyCount(); i++){
				SoapObject row = (SoapObject)rs.getProperty(i);
				AirQualityRecord data = new AirQualityRecord();
				// These seven fields are read without hasProperty checks and copied as they are,
				// with no placeholder for "anyType{}".
				data.qualityIndex = row.getProperty("QuailtyZhiShu").toString();         
				data.qualityStatus = row.getProperty("QuailtyZhuangKuang").toString();
				data.qualityLevel = row.getProperty("KongQiQualityLevel").toString();       
				data.aqi = row.getProperty("Aqi").toString();                
				data.windSpeed = row.getProperty("vel").toString();               
				data.dateTime = row.getProperty("date_Time").toString();           
				data.iaqi = row.getProperty("IsIAQI").toString();
				// SelectCityAqi rows carry the city and its rank, GetStationHistory rows the day
				// and the chosen pollutant's value.
				if(row.hasProperty("CityName"))
					data.cityName = row.getProperty("CityName").toString();
				if(row.hasProperty("StationOrder"))
					data.stationOrder = row.getProperty("StationOrder").toString();
				if(row.hasProperty("DayType"))
					data.dayType = row.getProperty("DayType").toString();
				if(row.hasProperty("Value"))
					data.value = row.getProperty("Value").toString();
				list.add(data);
			}
		}else{
			return null;
		}
		return list;
	}
}
