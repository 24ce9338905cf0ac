package com.dorsaza.weather;

import android.util.Log;

public class WeatherParser {
	private static String primaryUrl = "http://m.weather.com.cn/data/101070201.html";
	private static String secondaryUrl = "http://m.weather.com.cn/data/101070101.html";

	public static ResultData parseWeather(String url) {
		ResultData result = new ResultData();
		String feed = HttpFetcher.fetch(url);
		Log.e("weaterInfo", feed);
		try {
			// Quotes and colons are removed first, so tmp[1] to tmp[5] each start just after a
			// date key. The text up to the first comma is split on "-", and its third piece gets 日
			// added, e.g. a-b-07 gives "07日".
			String[] tmp = feed.replace("\"", "").replace(":", "").split("date");
			result.date_1 = tmp[1].split(",")[0].split("-")[2] + "日";
			result.date_2 = tmp[2].split(",")[0].split("-")[2] + "日";
			result.date_3 = tmp[3].split(",")[0].split("-")[2] + "日";
			result.date_4 = tmp[4].split(",")[0].split("-")[2] + "日";
			result.date_5 = tmp[5].split(",")[0].split("-")[2] + "日";

			// Only days 4 and 5 drop a leading zero, e.g. "05日" becomes "5日".
			if (result.date_4.charAt(0) == '0') {
				result.date_4 = result.date_4.replace("0", "");
			}

			if (result.date_5.charAt(0) == '0') {
				result.date_5 = result.date_5.replace("0", "");
			}

			// 解析第一天天气从早上到晚上
			String[] info = feed.split("info");
			Log.e("info1", info[1]);
			// info comes from the feed with quotes and colons kept, and "]," splits off the first
			// day's day array in[0] from its night array in[1].
			String[] in = info[1].split("],");
			// Changing ":[" to "," makes the array opening a field separator. After the comma
			// split, index 1 holds the icon code, 2 the weather text and 3 the temperature, and
			// substring(1, length-1) cuts off their quotes.
			in[0] = in[0].replace(":[", ",");
			Log.e("day0", in[0]);
			String[] weatherWE = in[0].split(",");

			Log.e("in[1]", weatherWE[2]);
			result.weather1 = weatherWE[2].substring(1, weatherWE[2].length() - 1);
			result.weather1 = decodeUnicode(result.weather1);
			// The Raw fields keep the text still escaped, while weather1 holds the decoded form.
			result.weatherDay1Raw = weatherWE[2].substring(1, weatherWE[2].length() - 1);
			result.info1 = weatherWE[3].substring(1, weatherWE[3].length() - 1);
			result.primaryIconCode = weatherWE[1].substring(1, weatherWE[1].length() - 1);
			Log.e("r", result.weather1);
			Log.e("kkkk", weatherWE[3].substring(1, weatherWE[3].length() - 1) + ",");
			in[1] = in[1].replace(":[", ",");
			weatherWE = in[1].split(",");
			String nightWeather = decodeUnicode(weatherWE[2].substring(1, weatherWE[2].length() - 1));
			result.weatherNight1Raw = weatherWE[2].substring(1, weatherWE[2].length() - 1);
			// Day and night temperatures form one range, e.g. 28 and 19 give "28℃~19℃".
			result.info1 += "℃~" + weatherWE[3].substring(1, weatherWE[3].length() - 1) + "℃";
			result.primaryIconSubCode = weatherWE[1].substring(1, weatherWE[1].length() - 1);
			// Different day and night text gives "day转night"; equal text leaves just the day text.
			if (!nightWeather.equals(result.weather1)) {
				result.weather1 += "转" + nightWeather;
			}

			// 解析第二天天气
			in = info[2].split("],");
			// From the second day on, the day array is in[1] and the night array in[2], one piece
			// later than for the first day. The decoded day text is also kept in weatherDayN.
			in[1] = in[1].replace(":[", ",");
			weatherWE = in[1].split(",");
			result.weather2 = weatherWE[2].substring(1, weatherWE[2].length() - 1);
			result.weather2 = decodeUnicode(result.weather2);
			result.weatherDay2 = result.weather2;
			result.info2 = weatherWE[3].substring(1, weatherWE[3].length() - 1);
			result.secondaryIconCode = weatherWE[1].substring(1, weatherWE[1].length() - 1);
			// 解析夜晚天气
			in[2] = in[2].replace(":[", ",");
			weatherWE = in[2].split(",");
			nightWeather = decodeUnicode(weatherWE[2].substring(1, weatherWE[2].length() - 1));
			result.weatherNight2 = nightWeather;
			result.info2 += "℃~" + weatherWE[3].substring(1, weatherWE[3].length() - 1) + "℃";
			result.secondaryIconSubCode = weatherWE[1].substring(1, weatherWE[1].length() - 1);
			Log.e("temp", nightWeather + "," + result.weather2);
			// When both texts match, weatherN is set to the night text, which then equals the day
			// text.
			if (!nightWeather.equals(result.weather2)) {
				result.weather2 += "转" + nightWeather;
			} else {
				result.weather2 = nightWeather;

			}

			// 解析第三天天气
			in = info[3].split("],");
			in[1] = in[1].replace(":[", ",");
			weatherWE = in[1].split(",");
			result.weather3 = weatherWE[2].substring(1, weatherWE[2].length() - 1);
			result.weather3 = decodeUnicode(result.weather3);
			result.weatherDay3 = result.weather3;
			result.info3 = weatherWE[3].substring(1, weatherWE[3].length() - 1);
			// Days 3, 4 and 5 store their icon codes in the iconOne, iconTwo and iconThree fields.
			result.iconOneCode = weatherWE[1].substring(1, weatherWE[1].length() - 1);
			// 解析第三天晚上的天气
			in[2] = in[2].replace(":[", ",");
			weatherWE = in[2].split(",");
			nightWeather = decodeUnicode(weatherWE[2].substring(1, weatherWE[2].length() - 1));
			result.weatherNight3 = nightWeather;
			result.info3 += "℃~" + weatherWE[3].substring(1, weatherWE[3].length() - 1) + "℃";
			result.iconOneSubCode = weatherWE[1].substring(1, weatherWE[1].length() - 1);
			if (!nightWeather.equals(result.weather3)) {
				result.weather3 += "转" + nightWeather;
			} else {
				result.weather3 = nightWeather;

			}

			Log.e("weater", result.weather3 + ".." + result.info3);

			// 解析第四天天气
			in = info[4].split("],");
			in[1] = in[1].replace(":[", ",");
			weatherWE = in[1].split(",");
			result.weather4 = weatherWE[2].substring(1, weatherWE[2].length() - 1);
			result.weather4 = decodeUnicode(result.weather4);
			result.weatherDay4 = result.weather4;
			result.info4 = weatherWE[3].substring(1, weatherWE[3].length() - 1);
			result.iconTwoCode = weatherWE[1].substring(1, weatherWE[1].length() - 1);
			// 解析第四天晚上的天气

			in[2] = in[2].replace(":[", ",");
			weatherWE = in[2].split(",");
			nightWeather = decodeUnicode(weatherWE[2].substring(1, weatherWE[2].length() - 1));
			result.weatherNight4 = nightWeather;
			result.info4 += "℃~" + weatherWE[3].substring(1, weatherWE[3].length() - 1) + "℃";
			result.iconTwoSubCode = weatherWE[1].substring(1, weatherWE[1].length() - 1);
			if (!nightWeather.equals(result.weather4)) {
				result.weather4 += "转" + nightWeather;
			} else {
				result.weather4 = nightWeather;

			}

			Log.e("weater", result.weather4 + ".." + result.info4);

			// 解析第五天天气
			in = info[5].split("],");
			in[1] = in[1].replace(":[", ",");
			weatherWE = in[1].split(",");
			result.weather5 = weatherWE[2].substring(1, weatherWE[2].length() - 1);
			result.weather5 = decodeUnicode(result.weather5);
			result.weatherDay5 = result.weather5;
			result.info5 = weatherWE[3].substring(1, weatherWE[3].length() - 1);
			result.iconThreeCode = weatherWE[1].substring(1, weatherWE[1].length() - 1);
			// 解析第五天晚上的天气

			in[2] = in[2].replace(":[", ",");
			weatherWE = in[2].split(",");
			nightWeather = decodeUnicode(weatherWE[2].substring(1, weatherWE[2].length() - 1));
			result.weatherNight5 = nightWeather;
			result.info5 += "℃~" + weatherWE[3].substring(1, weatherWE[3].length() - 1) + "℃";
			result.iconThreeSubCode = weatherWE[1].substring(1, weatherWE[1].length() - 1);
			if (!nightWeather.equals(result.weather5)) {
				result.weather5 += "转" + nightWeather;
			} else {
				result.weather5 = nightWeather;

			}

			Log.e("weater", result.iconTwoCode + ".." + result.iconTwoSubCode);
			Log.e("weater", result.iconThreeCode + ".." + result.iconThreeSubCode);

		} catch (Exception e) {
			Log.e("e", e.toString());
		}
		return result;
	}

	public static String decodeUnicode(String theString) {
		char aChar;
		StringBuffer outBuffer = new StringBuffer();
		int x = 0;
		while (x > -1) {
			int y = theString.indexOf("\\u", x + 2);
			String str = "";
			if (y == -1) {
				str = theString.substring(x + 2, theString.length());
			} else {
				str = theString.substring(x + 2, y);
			}
			aChar = (char) Integer.parseInt(str, 16);
			outBuffer.append(new Character(aChar).toString());
			x = y;
		}
		return outBuffer.toString();
	}

}
