// Stand-in for Umeng's internal Log: only the logging switch LOG.
package com.umeng.common;

public class Log {

	public static boolean LOG;
}
