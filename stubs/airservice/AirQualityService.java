// Stand-in for the air-quality web service: a small working replacement serving the app's SOAP methods, city list, weather feed and background image from air-data.txt.
package airservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads cities, stations, hourly and daily concentrations and weather rows once from the
 * air-data.txt resource, in the static initializer, and answers HTTP requests from those fixed
 * lists, which nothing changes after loading. handle sends SOAP posts to soap, which parses the
 * envelope and passes the method name and parameters to call; call's row builders work out the
 * index values with Reading and iaqi and write escaped XML. Other paths give the city feed, a JSON
 * weather forecast or an image. Times come from the clock at request time: hour row 0 stands for
 * the current hour and day row 0 for yesterday.
 */
public class AirQualityService {
	static final String NS = "http://tempuri.org/";
	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

	// Column order of the hourly and daily lines in air-data.txt.
	static final int SO2 = 0, NO2 = 1, PM10 = 2, CO = 3, O3 = 4, O3_8 = 5, PM25 = 6, WIND = 7;
	static final String[] PRIMARY = { "SO2", "NO2", "PM10", "CO", "O3", "O3", "PM25" };
	// Order in which pollutants are tried when two IAQIs tie for the maximum.
	static final int[] PRIMARY_ORDER = { PM25, PM10, O3, O3_8, NO2, SO2, CO };
	static final String[] QUALITY = { "优", "良", "轻度污染", "中度污染", "重度污染", "严重污染" };
	static final String[] GRADE = { "一级", "二级", "三级", "四级", "五级", "六级" };

	// HJ 633-2012 breakpoints: IAQI steps and the concentration limits for each step.
	static final double[] IAQI = { 0, 50, 100, 150, 200, 300, 400, 500 };
	static final double[] SO2_24H = { 0, 50, 150, 475, 800, 1600, 2100, 2620 };
	static final double[] SO2_1H = { 0, 150, 500, 650, 800 };
	static final double[] NO2_24H = { 0, 40, 80, 180, 280, 565, 750, 940 };
	static final double[] NO2_1H = { 0, 100, 200, 700, 1200, 2340, 3090, 3840 };
	static final double[] PM10_24H = { 0, 50, 150, 250, 350, 420, 500, 600 };
	static final double[] CO_24H = { 0, 2, 4, 14, 24, 36, 48, 60 };
	static final double[] CO_1H = { 0, 5, 10, 35, 60, 90, 120, 150 };
	static final double[] O3_1H = { 0, 160, 200, 300, 400, 800, 1000, 1200 };
	static final double[] O3_8H = { 0, 100, 160, 215, 265, 800 };
	static final double[] PM25_24H = { 0, 35, 75, 115, 150, 250, 350, 500 };

	static class City {
		String name, code;
		double lon, lat;
		List<Station> stations = new ArrayList<>();
		List<double[]> days = new ArrayList<>(); // index 0 = yesterday
		String[][] weather = new String[5][]; // day 0 = today
	}

	static class Station {
		String id, name;
		City city;
		double lon, lat;
		List<double[]> hours = new ArrayList<>(); // index 0 = current hour
	}

	/** One set of concentrations with the index values computed from them. */
	static class Reading {
		final double[] v;
		final int[] iaqi = new int[7];
		final int aqi;
		final String primary;
		final LocalDateTime time;

		Reading(double[] v, LocalDateTime time, boolean daily) {
			this.v = v;
			this.time = time;
			if (daily) {
				iaqi[SO2] = iaqi(v[SO2], SO2_24H);
				iaqi[NO2] = iaqi(v[NO2], NO2_24H);
				iaqi[CO] = iaqi(v[CO], CO_24H);
			} else {
				iaqi[SO2] = v[SO2] <= 800 ? iaqi(v[SO2], SO2_1H) : iaqi(v[SO2], SO2_24H);
				iaqi[NO2] = iaqi(v[NO2], NO2_1H);
				iaqi[CO] = iaqi(v[CO], CO_1H);
			}
			iaqi[PM10] = iaqi(v[PM10], PM10_24H);
			iaqi[PM25] = iaqi(v[PM25], PM25_24H);
			iaqi[O3] = iaqi(v[O3], O3_1H);
			iaqi[O3_8] = v[O3_8] <= 800 ? iaqi(v[O3_8], O3_8H) : iaqi[O3];
			int max = 0, which = -1;
			for (int p : PRIMARY_ORDER) {
				// The hourly AQI uses 1-hour ozone only; the daily AQI counts both ozone values.
				if (p == O3_8 && !daily)
					continue;
				if (iaqi[p] > max) {
					max = iaqi[p];
					which = p;
				}
			}
			aqi = max;
			primary = max > 50 ? PRIMARY[which] : "—";
		}
	}

	static final List<City> cities = new ArrayList<>();
	static final List<Station> stations = new ArrayList<>();

	static {
		try {
			load();
		} catch (IOException e) {
			throw new IllegalStateException("cannot read air-data.txt", e);
		}
	}

	static void load() throws IOException {
		InputStream in = AirQualityService.class.getResourceAsStream("air-data.txt");
		if (in == null)
			throw new IOException("air-data.txt is not on the class path next to airservice.AirQualityService");
		Map<String, City> cityByName = new HashMap<>();
		Map<String, Station> stationById = new HashMap<>();
		List<double[]> target = null;
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = r.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				String[] f = line.split(",");
				switch (f[0]) {
				case "C": {
					City c = new City();
					c.name = f[1];
					c.code = f[2];
					c.lon = Double.parseDouble(f[3]);
					c.lat = Double.parseDouble(f[4]);
					cities.add(c);
					cityByName.put(c.name, c);
					break;
				}
				case "S": {
					Station s = new Station();
					s.id = f[1];
					s.city = cityByName.get(f[2]);
					s.name = f[3];
					s.lon = Double.parseDouble(f[4]);
					s.lat = Double.parseDouble(f[5]);
					s.city.stations.add(s);
					stations.add(s);
					stationById.put(s.id, s);
					break;
				}
				case "H":
					target = stationById.get(f[1]).hours;
					break;
				case "D":
					target = cityByName.get(f[1]).days;
					break;
				case "W":
					cityByName.get(f[1]).weather[Integer.parseInt(f[2])] = java.util.Arrays.copyOfRange(f, 3, f.length);
					break;
				default: {
					double[] v = new double[f.length];
					for (int i = 0; i < f.length; i++)
						v[i] = Double.parseDouble(f[i]);
					target.add(v);
				}
				}
			}
		}
	}

	// ---------------------------------------------------------------- index arithmetic

	static int iaqi(double c, double[] bp) {
		if (c <= 0)
			return 0;
		for (int i = 1; i < bp.length; i++)
			if (c <= bp[i])
				return (int) Math.ceil((IAQI[i] - IAQI[i - 1]) * (c - bp[i - 1]) / (bp[i] - bp[i - 1]) + IAQI[i - 1] - 1e-9);
		return 500;
	}

	static int level(int aqi) {
		return aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : aqi <= 300 ? 5 : 6;
	}

	static String quality(int aqi) {
		return QUALITY[level(aqi) - 1];
	}

	static String grade(int aqi) {
		return GRADE[level(aqi) - 1];
	}

	/** CO and wind keep one decimal, the rest are whole numbers. */
	static double round(double v, int col) {
		return col == CO || col == WIND ? Math.round(v * 10) / 10.0 : Math.round(v);
	}

	static String fmt(double v, int col) {
		return col == CO || col == WIND ? String.format(Locale.ROOT, "%.1f", v) : String.valueOf(Math.round(v));
	}

	static LocalDateTime hourStart() {
		return LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
	}

	static Reading stationHour(Station s, int offset) {
		return new Reading(s.hours.get(offset), hourStart().minusHours(offset), false);
	}

	/** A city's hour is the mean of its stations, rounded as the data is. */
	static Reading cityHour(City c, int offset) {
		double[] v = new double[8];
		for (Station s : c.stations)
			for (int i = 0; i < 8; i++)
				v[i] += s.hours.get(offset)[i] / c.stations.size();
		for (int i = 0; i < 8; i++)
			v[i] = round(v[i], i);
		return new Reading(v, hourStart().minusHours(offset), false);
	}

	/** offset 1 = yesterday. */
	static Reading cityDay(City c, int offset) {
		return new Reading(c.days.get(offset - 1), LocalDate.now().minusDays(offset).atStartOfDay(), true);
	}

	/** Indicator names as the map and the station history send them; -2 = AQI, -1 = unknown. */
	static int column(String name) {
		String n = name == null ? "" : name.trim().toUpperCase(Locale.ROOT).replace(" ", "");
		switch (n) {
		case "AQI":
			return -2;
		case "PM2.5": case "PM25": case "PM2_5": case "PH2_5":
			return PM25;
		case "PM10":
			return PM10;
		case "SO2":
			return SO2;
		case "NO2":
			return NO2;
		case "CO":
			return CO;
		case "O3":
			return O3;
		case "O3(8H)": case "O3_8": case "O3_8H": case "O38H": case "O3-8H":
			return O3_8;
		default:
			return -1;
		}
	}

	static City city(String name) {
		if (name == null)
			return null;
		String n = name.trim();
		for (City c : cities)
			if (c.name.equals(n) || (c.name + "市").equals(n))
				return c;
		return null;
	}

	static Station station(String key) {
		if (key == null)
			return null;
		String k = key.trim();
		for (Station s : stations)
			if (s.id.equalsIgnoreCase(k) || s.name.equals(k))
				return s;
		return null;
	}

	/** Position (1-based) of each item after a stable ascending sort by its value. */
	static <T> Map<T, Integer> ranks(List<T> items, java.util.function.ToIntFunction<T> value) {
		List<T> sorted = new ArrayList<>(items);
		sorted.sort(Comparator.comparingInt(value));
		Map<T, Integer> rank = new HashMap<>();
		for (int i = 0; i < sorted.size(); i++)
			rank.put(sorted.get(i), i + 1);
		return rank;
	}

	// ---------------------------------------------------------------- XML building

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static void leaf(StringBuilder sb, String name, Object text) {
		sb.append('<').append(name).append('>').append(esc(String.valueOf(text))).append("</").append(name).append('>');
	}

	static final String[] FIELD = { "SO2", "NO2", "PM10", "CO", "O3", "O3_8", "PH2_5" };

	/** Plain concentrations under the element names the app reads. */
	static void pollutants(StringBuilder sb, double[] v) {
		for (int i = 0; i < 7; i++)
			leaf(sb, FIELD[i], fmt(v[i], i));
	}

	/** Index fields shared by every record; idx is the AQI or a single pollutant's IAQI. */
	static void indexFields(StringBuilder sb, int idx, String primary, double wind, LocalDateTime time, boolean single) {
		leaf(sb, "QuailtyZhiShu", grade(idx));
		leaf(sb, "QuailtyZhuangKuang", quality(idx));
		leaf(sb, "ShouYaoWRW", primary);
		leaf(sb, "KongQiQualityLevel", level(idx));
		leaf(sb, "Aqi", idx);
		leaf(sb, "vel", fmt(wind, WIND));
		leaf(sb, "date_Time", TIME.format(time));
		leaf(sb, "IsIAQI", single ? "1" : "0");
	}

	/** One station row: col < 0 gives AQI fields, otherwise that pollutant's IAQI; detail packs each pollutant as "concentration,quality,IAQI,level". */
	static void stationRow(StringBuilder sb, Station s, Reading r, int col, int rank, boolean detail) {
		int idx = col < 0 ? r.aqi : r.iaqi[col];
		sb.append("<Row>");
		leaf(sb, "ZhanID", s.id);
		leaf(sb, "ZhanName", s.name);
		if (detail) {
			for (int i = 0; i < 7; i++)
				leaf(sb, FIELD[i], fmt(r.v[i], i) + (i == CO ? "mg/m3" : "μg/m3") + "," + quality(r.iaqi[i]) + "," + r.iaqi[i] + "," + level(r.iaqi[i]));
		} else {
			pollutants(sb, r.v);
		}
		indexFields(sb, idx, r.primary, r.v[WIND], r.time, col >= 0);
		leaf(sb, "JingDu", s.lon);
		leaf(sb, "WeiDu", s.lat);
		leaf(sb, "CityName", s.city.name);
		leaf(sb, "StationOrder", rank + "/" + s.city.stations.size());
		sb.append("</Row>");
	}

	static void cityRow(StringBuilder sb, City c, Reading r) {
		sb.append("<Row>");
		leaf(sb, "CityName", c.name);
		pollutants(sb, r.v);
		indexFields(sb, r.aqi, r.primary, r.v[WIND], r.time, false);
		sb.append("</Row>");
	}

	// ---------------------------------------------------------------- SOAP methods

	/** Returns the children of METHODResult, or null for an unknown method. */
	static String call(String method, Map<String, String> p) {
		StringBuilder sb = new StringBuilder();
		switch (method) {
		case "GetAirStationLive":
			liveStations(sb, -2, false);
			break;
		case "FindeAirAutomaticStationByZhiBiao": {
			int col = column(p.get("zhibiaoname"));
			if (col != -1)
				liveStations(sb, col, false);
			break;
		}
		case "selectAirStationByCityName": {
			City c = city(p.get("cityname"));
			if (c != null)
				cityStations(sb, c, -2, true);
			break;
		}
		case "CityAqiHistory":
			cityHistory(sb, city(p.get("cityname")), p.get("type"));
			break;
		case "GetCityAQIStatic":
			cityStatistics(sb, city(p.get("cityname")), p.get("index"));
			break;
		case "SelectCityAqi":
			cityRanking(sb);
			break;
		case "GetStationHistory":
			stationHistory(sb, station(p.get("stationname")), column(p.get("index")));
			break;
		default:
			return null;
		}
		return sb.toString();
	}

	static void liveStations(StringBuilder sb, int col, boolean detail) {
		for (City c : cities)
			cityStations(sb, c, col, detail);
	}

	/** A city's stations at the current hour, each ranked within its city by the shown index. */
	static void cityStations(StringBuilder sb, City c, int col, boolean detail) {
		Map<Station, Reading> now = new LinkedHashMap<>();
		for (Station s : c.stations)
			now.put(s, stationHour(s, 0));
		Map<Station, Integer> rank = ranks(c.stations, s -> col < 0 ? now.get(s).aqi : now.get(s).iaqi[col]);
		for (Station s : c.stations)
			stationRow(sb, s, now.get(s), col, rank.get(s), detail);
	}

	/**
	 * "1d": the last 24 hours, one row per hour of the day so that row i is hour i (today's hours
	 * up to now, yesterday's for the later ones), as the history dial and its charts read them.
	 * "3d": the last 72 hours, oldest first. "7d": the last 7 days up to yesterday, oldest first.
	 */
	static void cityHistory(StringBuilder sb, City c, String type) {
		if (c == null || type == null)
			return;
		switch (type.trim().toLowerCase(Locale.ROOT)) {
		case "1d": {
			int hour = hourStart().getHour();
			for (int i = 0; i < 24; i++)
				cityRow(sb, c, cityHour(c, i <= hour ? hour - i : hour - i + 24));
			break;
		}
		case "3d":
			for (int k = 71; k >= 0; k--)
				cityRow(sb, c, cityHour(c, k));
			break;
		case "7d":
			for (int d = 7; d >= 1; d--)
				cityRow(sb, c, cityDay(c, d));
			break;
		default:
		}
	}

	/**
	 * Days per quality over the window, one row for every quality in level order (zero counts
	 * included) so that the pie chart's colour for slice i is that of level i + 1.
	 */
	static void cityStatistics(StringBuilder sb, City c, String index) {
		int days = 0;
		String ix = index == null ? "" : index.trim().toLowerCase(Locale.ROOT);
		if (ix.equals("1m") || ix.equals("30d"))
			days = 30;
		else if (ix.equals("1w") || ix.equals("7d"))
			days = 7;
		leaf(sb, "OkFlag", "1");
		sb.append("<Data><diffgram><DocumentElement>");
		if (c != null && days > 0) {
			int[] count = new int[6];
			for (int d = 1; d <= days; d++)
				count[level(cityDay(c, d).aqi) - 1]++;
			for (int l = 0; l < 6; l++) {
				sb.append("<Row>");
				leaf(sb, "COUNT", count[l]);
				leaf(sb, "QUALITYSTATUS", QUALITY[l]);
				sb.append("</Row>");
			}
		}
		sb.append("</DocumentElement></diffgram></Data>");
	}

	static void cityRanking(StringBuilder sb) {
		Map<City, Reading> now = new HashMap<>();
		for (City c : cities)
			now.put(c, cityHour(c, 0));
		List<City> sorted = new ArrayList<>(cities);
		sorted.sort(Comparator.comparingInt(c -> now.get(c).aqi));
		for (int i = 0; i < sorted.size(); i++) {
			City c = sorted.get(i);
			Reading r = now.get(c);
			sb.append("<Row>");
			leaf(sb, "CityName", c.name);
			leaf(sb, "StationOrder", (i + 1) + "/" + sorted.size());
			indexFields(sb, r.aqi, r.primary, r.v[WIND], r.time, false);
			sb.append("</Row>");
		}
	}

	/** All 24 hours of yesterday, then today's hours up to now; Value is the AQI or the pollutant's concentration. */
	static void stationHistory(StringBuilder sb, Station s, int col) {
		if (s == null || col == -1)
			return;
		int hour = hourStart().getHour();
		for (int k = hour + 24; k >= 0; k--) {
			Reading r = stationHour(s, k);
			sb.append("<Row>");
			leaf(sb, "CityName", s.city.name);
			leaf(sb, "ZhanName", s.name);
			indexFields(sb, r.aqi, r.primary, r.v[WIND], r.time, false);
			leaf(sb, "DayType", k > hour ? "Yesterday" : "Today");
			leaf(sb, "Value", col == -2 ? String.valueOf(r.aqi) : fmt(r.v[col], col));
			sb.append("</Row>");
		}
	}

	// ---------------------------------------------------------------- the other feeds

	/** Every city's current hour and yesterday's day, ranked among the cities. */
	static String cityInfo(String host) {
		Map<City, Reading> now = new HashMap<>(), day = new HashMap<>();
		for (City c : cities) {
			now.put(c, cityHour(c, 0));
			day.put(c, cityDay(c, 1));
		}
		Map<City, Integer> rank = ranks(cities, c -> now.get(c).aqi), dayRank = ranks(cities, c -> day.get(c).aqi);
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><ArrayOfCityInfoIndex xmlns=\"" + NS + "\">");
		for (City c : cities) {
			Reading r = now.get(c), d = day.get(c);
			sb.append("<CityInfoIndex>");
			leaf(sb, "ZhanID", c.code);
			leaf(sb, "ZhanName", c.name);
			pollutants(sb, r.v);
			leaf(sb, "QuailtyZhiShu", grade(r.aqi));
			leaf(sb, "QuailtyZhuangKuang", quality(r.aqi));
			leaf(sb, "ShouYaoWRW", r.primary);
			leaf(sb, "JingDu", c.lon);
			leaf(sb, "WeiDu", c.lat);
			leaf(sb, "CityName", c.name);
			leaf(sb, "KongQiQualityLevel", level(r.aqi));
			leaf(sb, "StationOrder", rank.get(c) + "/" + cities.size());
			leaf(sb, "Aqi", r.aqi);
			leaf(sb, "vel", fmt(r.v[WIND], WIND));
			leaf(sb, "date_Time", TIME.format(r.time));
			leaf(sb, "IsIAQI", "0");
			// Composite index: sum of each concentration over its annual grade II limit.
			double zhzs = r.v[SO2] / 60 + r.v[NO2] / 40 + r.v[PM10] / 70 + r.v[PM25] / 35 + r.v[CO] / 4 + r.v[O3_8] / 160;
			leaf(sb, "ZHZS", String.format(Locale.ROOT, "%.2f", zhzs));
			String[] dayField = { "DaySO2", "DayNO2", "DayPM10", "DayCO", "DayO3", "DayO3_8", "DayPM2_5" };
			for (int i = 0; i < 7; i++)
				leaf(sb, dayField[i], fmt(d.v[i], i));
			leaf(sb, "DayQuailtyZhiShu", grade(d.aqi));
			leaf(sb, "DayQuailtyZhuangKuang", quality(d.aqi));
			leaf(sb, "DayShouYaoWRW", d.primary);
			leaf(sb, "DayKongQiQualityLevel", level(d.aqi));
			leaf(sb, "DayStationOrder", dayRank.get(c) + "/" + cities.size());
			leaf(sb, "DayAqi", d.aqi);
			leaf(sb, "DayVel", fmt(d.v[WIND], WIND));
			leaf(sb, "DayDate_Time", TIME.format(d.time));
			leaf(sb, "WeatherURL", "http://" + host + "/weather?city=" + URLEncoder.encode(c.name, StandardCharsets.UTF_8));
			leaf(sb, "BackGroundURL", "images/bg.png");
			sb.append("</CityInfoIndex>");
		}
		return sb.append("</ArrayOfCityInfoIndex>").toString();
	}

	/** JSON string literal with every non-ASCII character as a \\uXXXX escape. */
	static String js(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char ch : s.toCharArray())
			sb.append(ch < 128 && ch != '"' && ch != '\\' ? String.valueOf(ch) : String.format("\\u%04x", (int) ch));
		return sb.append('"').toString();
	}

	/** [icon code, weather text, temperature, wind direction, wind force] */
	static String weatherArray(String code, String text, String temp, String dir, String force) {
		return "[" + js(code) + "," + js(text) + "," + js(temp) + "," + js(dir) + "," + js(force) + "]";
	}

	/**
	 * Five days from today. Day 1's info holds a day then a night array; later days hold dawn, day
	 * and night. A night code of 99 means the night's weather is the day's. The words that the app
	 * splits on ("date" and "info") occur only as those keys.
	 */
	static String weather(City c) {
		LocalDate today = LocalDate.now();
		StringBuilder sb = new StringBuilder("{\"city\":" + js(c.name) + ",\"cityid\":" + js(c.code) + ",\"forecast\":[");
		for (int d = 0; d < 5; d++) {
			// dayCode, nightCode, dayText, nightText, high, low, windDirection, windForce
			String[] w = c.weather[d];
			sb.append(d > 0 ? "," : "").append("{\"date\":").append(js(today.plusDays(d).toString())).append(",\"info\":{");
			if (d > 0) {
				String[] p = c.weather[d - 1];
				sb.append("\"dawn\":").append(weatherArray(p[1], p[3], w[5], p[6], p[7])).append(',');
			}
			sb.append("\"day\":").append(weatherArray(w[0], w[2], w[4], w[6], w[7]));
			sb.append(",\"night\":").append(weatherArray(w[1].equals(w[0]) ? "99" : w[1], w[3], w[5], w[6], w[7]));
			sb.append("}}");
		}
		return sb.append("]}").toString();
	}

	// ---------------------------------------------------------------- HTTP

	static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0)
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
	}

	static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
	}

	static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS
				+ "\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>"
				+ body + "</soap:Body></soap:Envelope>";
	}

	static void fault(HttpExchange ex, String code, String text) throws IOException {
		send(ex, 500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>soap:" + code + "</faultcode><faultstring>"
				+ esc(text) + "</faultstring></soap:Fault>"));
	}

	static Element firstChild(Node n) {
		for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
			if (c.getNodeType() == Node.ELEMENT_NODE)
				return (Element) c;
		return null;
	}

	static void soap(HttpExchange ex) throws IOException {
		if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
			send(ex, 405, "text/plain; charset=utf-8", "POST a SOAP 1.1 envelope to this address.\n");
			return;
		}
		Element call;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()));
			Element body = null;
			for (Element e = firstChild(doc.getDocumentElement()); e != null && body == null; e = nextElement(e))
				if ("Body".equals(e.getLocalName()))
					body = e;
			call = body == null ? null : firstChild(body);
		} catch (Exception e) {
			fault(ex, "Client", "Unreadable SOAP request: " + e.getMessage());
			return;
		}
		if (call == null) {
			fault(ex, "Client", "The SOAP Body holds no method element.");
			return;
		}
		String method = call.getLocalName() != null ? call.getLocalName() : call.getNodeName();
		Map<String, String> params = new HashMap<>();
		for (Element e = firstChild(call); e != null; e = nextElement(e))
			params.put((e.getLocalName() != null ? e.getLocalName() : e.getNodeName()).toLowerCase(Locale.ROOT), e.getTextContent());
		String rows = call(method, params);
		if (rows == null) {
			fault(ex, "Client", "Server did not recognize the method " + method + ".");
			return;
		}
		send(ex, 200, "text/xml; charset=utf-8", envelope("<" + method + "Response xmlns=\"" + NS + "\"><" + method + "Result>" + rows
				+ "</" + method + "Result></" + method + "Response>"));
	}

	static Element nextElement(Node n) {
		for (Node c = n.getNextSibling(); c != null; c = c.getNextSibling())
			if (c.getNodeType() == Node.ELEMENT_NODE)
				return (Element) c;
		return null;
	}

	static String query(HttpExchange ex, String key) {
		String q = ex.getRequestURI().getRawQuery();
		if (q != null)
			for (String pair : q.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(key))
					return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			}
		return null;
	}

	static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.equalsIgnoreCase("/AirService.asmx")) {
				soap(ex);
			} else if (path.equalsIgnoreCase("/AirService.asmx/CityInfoIndex")) {
				String host = ex.getRequestHeaders().getFirst("Host");
				if (host == null || host.isEmpty())
					host = "localhost:" + ex.getLocalAddress().getPort();
				send(ex, 200, "text/xml; charset=utf-8", cityInfo(host));
			} else if (path.equals("/weather")) {
				City c = city(query(ex, "city"));
				if (c == null)
					send(ex, 404, "text/plain; charset=utf-8", "unknown city\n");
				else
					send(ex, 200, "application/json; charset=utf-8", weather(c));
			} else if (path.equals("/images/bg.png")) {
				try (InputStream in = AirQualityService.class.getResourceAsStream("bg.png")) {
					if (in == null)
						send(ex, 404, "text/plain; charset=utf-8", "no image\n");
					else
						send(ex, 200, "image/png", in.readAllBytes());
				}
			} else {
				send(ex, 404, "text/plain; charset=utf-8", "not found\n");
			}
		} catch (Exception e) {
			send(ex, 500, "text/plain; charset=utf-8", "error: " + e + "\n");
		} finally {
			ex.close();
		}
	}

	/** Starts the service on the port (0 = any free port) with daemon worker threads. */
	public static HttpServer start(int port) {
		HttpServer server;
		try {
			server = HttpServer.create(new InetSocketAddress(port), 0);
		} catch (IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
		server.createContext("/", AirQualityService::handle);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "air-service");
			t.setDaemon(true);
			return t;
		}));
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = start(port);
		System.out.println("Air-quality service at http://localhost:" + server.getAddress().getPort() + "/AirService.asmx");
		Thread.currentThread().join();
	}
}
