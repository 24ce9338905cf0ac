/*
 * Checks TestActivity, a SurfaceView chart of a station's AQI history. A hand-made surface holder
 * records each posted frame as a bitmap canvas. The test feeds it to the activity's callbacks,
 * waits for the first frame, then reads the first drawn label's text and x position before and
 * after touch drags. Finally it checks that the confirm button opens the map for 沈阳.
 */
package com.dorsaza.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.dorsaza.TestService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.List;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

	@BeforeClass
	public static void startService() {
		TestService.start();
	}

	/** Robolectric's surface gives no canvas: this one hands out bitmap canvases that check drawLines as the platform does. */
	static class Surface extends ShadowSurfaceView.FakeSurfaceHolder {
		/**
		 * Frames in posting order; firstLabel reads the last one, and the test waits on this list
		 * growing.
		 */
		final List<Canvas> posted = new Vector<>();

		@Override
		public Canvas lockCanvas() {
			// A fresh 320 by 304 bitmap per frame, the size passed to surfaceChanged below.
			return new Canvas(Bitmap.createBitmap(320, 304, Bitmap.Config.ARGB_8888)) {
				@Override
				public void drawLines(float[] pts, int offset, int count, Paint paint) {
					// The OR of two ints is negative when either one is, so this rejects a
					// negative offset or count as well as a range past the array end.
					if ((offset | count) < 0 || offset + count > pts.length)
						throw new ArrayIndexOutOfBoundsException();
					super.drawLines(pts, offset, count, paint);
				}

				@Override
				public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
					// the platform clips a bitmap partly off the canvas; Robolectric's legacy canvas cannot
				}
			};
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			posted.add(canvas);
		}

		ShadowCanvas.TextHistoryEvent firstLabel() {
			return shadowOf(posted.get(posted.size() - 1)).getDrawnTextEvent(0);
		}
	}

	static void drag(TestActivity test, int action, float x) {
		// Down time 0, y fixed at 100 and no meta state; only the action and x vary.
		test.surfaceView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 100, 0));
	}

	@Test
	public void surfaceChartDrawsTheHistoryAndScrollsWithDrag() throws Exception {
		TestActivity test = Robolectric.buildActivity(TestActivity.class,
				QueryDataActivityTest.stationIntent(TestActivity.class)).setup().get();
		List<String> today = QueryDataActivityTest.history("AQI", "Today");

		// the surface comes up as on a device: created, changed, then the history arrives and is drawn
		Surface surface = new Surface();
		// Installed before the callbacks run, so the activity draws into this holder.
		test.surfaceHolder = surface;
		for (SurfaceHolder.Callback callback : shadowOf(test.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(surface);
			callback.surfaceChanged(surface, 0, 320, 304);
		}
		TestService.waitFor(() -> !surface.posted.isEmpty());
		assertEquals(today.size(), test.todayValues.length);
		assertEquals(QueryDataActivityTest.history("AQI", "Yesterday").size(), test.yesterdayValues.length);
		// the first label is today's first value at the origin, x 60
		assertEquals(String.valueOf(Float.parseFloat(today.get(0))), surface.firstLabel().text);
		assertEquals(60f, surface.firstLabel().x, 0);

		// dragging 130 px left scrolls the chart 100 px; a 3 px move does nothing
		drag(test, MotionEvent.ACTION_DOWN, 200);
		drag(test, MotionEvent.ACTION_MOVE, 70);
		// 60 minus the 100 px scroll gives -40.
		assertEquals(-40f, surface.firstLabel().x, 0);
		int frames = surface.posted.size();
		drag(test, MotionEvent.ACTION_MOVE, 67);
		drag(test, MotionEvent.ACTION_UP, 67);
		// No new frame was posted for the 3 px move or the release.
		assertEquals(frames, surface.posted.size());

		test.findViewById(R.id.confirm_button).performClick();
		Intent map = shadowOf(test).getNextStartedActivity();
		assertEquals(MapViewActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("沈阳", map.getStringExtra("city"));
	}
}
