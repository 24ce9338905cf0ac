/*
 * Turns horizontal finger drags into scroll calls on TestActivity's chart renderer. A press
 * records the start x and arms dragging, and a release disarms it. A move scrolls only when the
 * scaled distance is larger than 5; only then does it move the reference point, so small moves add
 * up until they pass the threshold.
 */
package com.dorsaza.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class MapTouchListener implements View.OnTouchListener {

	float lastX;
	final TestActivity activity;

	int touchState;

	MapTouchListener(TestActivity activity) {
		this.activity = activity;
		touchState = 0;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchState = 1;
			lastX = event.getX();
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			touchState = 0;
			lastX = 0f;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (touchState != 1)
				return true;
			// Drags before the surface and its renderer exist are swallowed rather than scrolled.
			if (activity.surfaceCallback == null
					|| activity.surfaceCallback.renderer == null)
				return true;
			float evX = event.getX();
			// Dividing by 1.3 damps the drag: a 13-pixel move scrolls 10, while a 6-pixel move
			// gives about 4.6, stays under the threshold and keeps lastX where it was.
			float distance = (float) ((evX - lastX) / 1.3);
			if (Math.abs(distance) > 5.0f) {
				Log.i("PDWY", "移动了 " + distance);
				activity.surfaceCallback.renderer.scrollTo(distance);
				lastX = evX;
			}
		}
		// Returning true on every event, including the down, keeps the move and up events coming
		// to this listener.
		return true;
	}
}
