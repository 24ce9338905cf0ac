package com.dorsaza.activity;

import android.util.Log;
import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {

	ChartRenderer renderer;
	final TestActivity activity;
	
	SurfaceCallback(TestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

		// renderer is created in surfaceCreated, which the holder calls before any surfaceChanged.
		// Before the history has arrived there is nothing to draw (drawChart's offsets need the
		// values); StationHistoryLoader2 redraws once it has them.
		if (activity.yesterdayValues != null)
			renderer.redraw();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The height is read once the surface exists, after layout has sized the view.
		activity.surfaceHeight = activity.surfaceView.getHeight();

		Log.e("surfaceView1.getHeight()",
				activity.surfaceView.getHeight() + "");
		renderer = new ChartRenderer(activity);
		// History loads only after the renderer exists.
		new Thread(new StationHistoryLoader2(this)).start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

}
