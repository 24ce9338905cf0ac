/*
 * Static configuration used by the SOAP calls and the map: the service address and fixed map
 * points for the province's cities. Every field is initialised once, when the class is first
 * loaded. The aqi.server property must therefore be set before any code touches these constants,
 * and TestService.start does that before the tests launch any screen.
 */
package com.dorsaza.model;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Addresses of the air-quality service and the map's fixed points. The service root comes from
 * the system property aqi.server and defaults to this machine.
 */
public class SoapConstants {
	/**
	 * The root is joined to AirService.asmx with no separator, so it is given with its trailing
	 * slash, as TestService also builds it.
	 */
	public static final String baseUrl = System.getProperty("aqi.server", "http://localhost:8080/");
	public static final String SERVICE_URL = baseUrl + "AirService.asmx";
	public static boolean testMode = false;
	public static BMapManager mapManager;

	/**
	 * GeoPoint takes latitude first, then longitude, both in millionths of a degree: 41805700 is
	 * 41.8057, the latitude the tests pass for 沈阳.
	 */
	public static final GeoPoint shenyangPoint = new GeoPoint(41805700, 123431500);
	public static final GeoPoint dalianPoint = new GeoPoint(38914000, 121614700);
	public static final GeoPoint anshanPoint = new GeoPoint(41107800, 122994600);
	public static final GeoPoint fushunPoint = new GeoPoint(41880900, 123957200);
	public static final GeoPoint benxiPoint = new GeoPoint(41294200, 123766500);
	public static final GeoPoint dandongPoint = new GeoPoint(40124300, 124354500);
	public static final GeoPoint yingkouPoint = new GeoPoint(40667400, 122235200);
	public static final GeoPoint jinzhouPoint = new GeoPoint(41119300, 121127000);
	public static final GeoPoint fuxinPoint = new GeoPoint(42011800, 121670300);
	public static final GeoPoint panjinPoint = new GeoPoint(41124500, 122070700);
	public static final GeoPoint tielingPoint = new GeoPoint(42286300, 123844300);
	public static final GeoPoint huludaoPoint = new GeoPoint(40711000, 120836900);
	public static final GeoPoint chaoyangPoint = new GeoPoint(41573700, 120450400);
	public static final GeoPoint liaoyangPoint = new GeoPoint(41269400, 123236900);
	/**
	 * The same object as shenyangPoint, not a copy.
	 */
	public static final GeoPoint defaultPoint = shenyangPoint;
}
