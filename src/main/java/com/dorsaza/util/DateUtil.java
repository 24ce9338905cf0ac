/*
 * Date helpers that work on plain strings. compareDateTimes compares two date-time strings.
 * formatMonthDay and formatDateMinusDays step a day of month back by a number of days, starting
 * from today or from a yyyy-MM-dd string, and share the same one-month borrow logic.
 * formatIsoDateTime turns the ISO "T" separator into a space.
 */
package com.dorsaza.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	/**
	 *  param  str1 str2 date-time strings in "yyyy-MM-dd HH:mm:ss" format
	 *	return -1 value: dt1 is before dt2
	 *	      0 value: dt1 is equal dt2, or parsing failed
	 * 		  1 value: dt1 is after dt2 
	 */
	public static int compareDateTimes(String str1,String str2){
		 int result = 0;
		 // A fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe,
		 // between callers.
		 SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	      try
	      {
	    	  Date dt1 = sdf.parse(str1);
	    	  Date dt2 = sdf.parse(str2);
	         // Compares epoch milliseconds: 1 when str1 is later, -1 when it is earlier.
	         if (dt1.getTime()>dt2.getTime())
	         {
	            System.out.println("dt1 在dt2前" + "str1:" + str1+",str2:" + str2);
	            result = 1;
	         }
	         else if (dt1.getTime()<dt2.getTime())
	         {
	            System.out.println("dt1在dt2后" + "str1:" + str1+",str2:" + str2);
	            result = -1;
	         }
	         else
	         {
	            result = 0;
	         }
	      }
	      catch (Exception e)
	      {
	         e.printStackTrace();
	      }
	      return result;
	}
	
	public static String formatMonthDay(Integer days){
		  Date curDate = new Date();
		  DateFormat df = new SimpleDateFormat("yyyy");
		  int year = Integer.parseInt(df.format(curDate));
		  df = new SimpleDateFormat("MM");
		  int month = Integer.parseInt(df.format(curDate));
		  df = new SimpleDateFormat("dd");
		  int day = Integer.parseInt(df.format(curDate));
		  
		  // Today's year, month and day are read as separate ints so the subtraction can borrow
		  // from the previous month by hand.
		  int hisDay = day - days;
		  // At most one month is borrowed. Example: day 3 minus 5 gives -2, and borrowing a 30-day
		  // month makes it 28. If days exceeds the current day plus the previous month's length,
		  // hisDay stays below 1.
		  if(hisDay<1){
			  month--;
			  if(month==0){
				  month = 12;
				  year--;
			  }
			  if(month==4||month==6||month==9||month==11){
				  hisDay += 30;
			  }else if(month==1||month==3||month==5||month==7||month==8||month==10||month==12){
				  hisDay += 31;
			  }else if(month==2){
				  // Gregorian leap-year rule: divisible by 400, or by 4 but not by 100.
				  if (year%400==0||(year%4==0&&year%100!=0)){
					  hisDay +=29;
				  }else{
					  hisDay +=28;
				  }
			  }
			 
		  }
		  String y = year+"";
		  String m = month<10?"0"+month:month+"";
		  String d = hisDay <10?"0"+hisDay:hisDay+"";
		  // Month and day are zero-padded to two digits and joined with the Chinese month and day
		  // suffixes; the year is not included.
		  return m+"月"+d+"日";	
	}
	
	public static String formatDateMinusDays(Integer days,String time){
		 // time must begin with yyyy-MM-dd and timesplit[2] must hold only the day digits;
		 // anything after them, such as a "T" time part, makes parseInt throw.
		 String timesplit[] =  time.split("-");
		  int year = Integer.parseInt(timesplit[0]);
		  int month = Integer.parseInt(timesplit[1]);
		  int day = Integer.parseInt(timesplit[2]);
		  
		  int hisDay = day - days;
		  if(hisDay<1){
			  month--;
			  if(month==0){
				  month = 12;
				  year--;
			  }
			  if(month==4||month==6||month==9||month==11){
				  hisDay += 30;
			  }else if(month==1||month==3||month==5||month==7||month==8||month==10||month==12){
				  hisDay += 31;
			  }else if(month==2){
				  if (year%400==0||(year%4==0&&year%100!=0)){
					  hisDay +=29;
				  }else{
					  hisDay +=28;
				  }
			  }
			 
		  }
		  String y = year+"";
		  String m = month<10?"0"+month:month+"";
		  String d = hisDay <10?"0"+hisDay:hisDay+"";
		  // Returns "MM-dd" with no year, using the same borrow and padding as formatMonthDay.
		  return m+"-"+d;	
	}
	
	/**
	 * Only the "T" characters are replaced; any zone suffix or fractional seconds remain in the
	 * result.
	 */
	public static String formatIsoDateTime(String iso){
		return replaceTWithSpace(iso);
	}
	
	private static String replaceTWithSpace(String str){
		return str.replace("T", " ");
	}
}
