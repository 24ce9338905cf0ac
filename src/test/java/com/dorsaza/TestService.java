/*
 * Both helpers are static and keep no state of their own beyond the aqi.server system property.
 * start sets that property only when it is absent, so every test class that calls start in
 * @BeforeClass shares one server.
 */
package com.dorsaza;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import airservice.AirQualityService;

import java.util.concurrent.Callable;

/**
 * Starts the service replacement once per test run on a free port and points the app at it, and
 * runs the main looper until the app's background loads have arrived.
 */
public class TestService {

	public static void start() {
		if (System.getProperty("aqi.server") == null) {
			// Port 0 lets the operating system choose a free port, and the port actually bound is
			// read back from the server's address.
			int port = AirQualityService.start(0).getAddress().getPort();
			System.setProperty("aqi.server", "http://localhost:" + port + "/");
		}
	}

	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The wait is twenty seconds overall. Each round idles the main looper so that results
		// posted by background loaders run, then sleeps to give those threads time to work.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		// One last check after the deadline, so a condition that became true during the final
		// sleep still passes.
		assertTrue("timed out waiting", condition.call());
	}
}
