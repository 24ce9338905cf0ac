// Stand-in for Umeng's internal Log (shrunk names): only the logging switch a.
package com.umeng.common;

public class Log {

	public static boolean a;
}
