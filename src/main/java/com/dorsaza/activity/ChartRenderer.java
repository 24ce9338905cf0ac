/*
 * Draws activity.yesterdayValues and activity.todayValues as two line series on TestActivity's
 * surface, and moving origin scrolls the chart sideways. redraw() locks the holder's canvas,
 * derives plot sizes from surfaceHeight and the canvas width, calls drawChart and posts the
 * canvas. scrollTo() clamps a new origin x and redraws only when that x changes. drawChart maps
 * each value array to point arrays through scalePoints, then draws lines, dots, value labels,
 * index labels, an icon and row names from those arrays. paint, origin and scale are shared
 * fields, and each draw rewrites them.
 */
package com.dorsaza.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.util.Log;

class ChartRenderer {
	final TestActivity activity;
	Paint paint;
	Canvas canvas;
	Point origin;
	/**
	 * Pixels per data unit. drawChart sets it to iconHeight / 300 with integer division, so an
	 * iconHeight of 750 gives 2 and any height under 300 gives 0, which puts every point on the
	 * baseline.
	 */
	int scale;
	/**
	 * 24 columns of 80 px, that is 1920 px.
	 */
	final int totalWidth;
	int columnWidth;
	int gridSpacing;
	/**
	 * Baseline y, 50 px above the surface bottom as measured when the renderer is built.
	 */
	int originY;
	final int originX;
	int plotWidth;
	int plotHeight;
	private int iconWidth;
	private int iconHeight;
	String[] levelNames;
	final int levelCount;

	public ChartRenderer(TestActivity activity) {
		this.activity = activity;

		this.levelCount = 6;
		this.levelNames = new String[] { "优", "良", "轻度", "中度", "重度", "严重" };
		this.iconWidth = 20;

		this.columnWidth = 80;
		this.scale = 2;
		this.originX = 60;
		// activity.surfaceHeight must already be set here, because originY and origin's y are
		// fixed at construction.
		this.originY = (activity.surfaceHeight - 50);
		this.totalWidth = (this.columnWidth * 24);

		this.paint = new Paint();
		// origin.x starts at 60, which is the same value as originX and the left clamp in
		// scrollTo.
		this.origin = new Point(60, this.originY);
	}

	public void release() {
	}

	/**
	 * Steps 4 floats per point while start <= end. Called with start 2 and end 20 on createGrid's
	 * 20 floats, it visits offsets 2, 6, 10, 14 and 18, which are the second (x, y) copy of each
	 * of the 5 points, and draws 5 labels 45 px to their left.
	 */
	private void drawNames(float[] coords, int start, int end, Paint paint,
			Canvas canvas) {
		String[] names = { "wq", "rew", "tr", "ttt", "rer" };
		for (int index = 0; start <= end; index++) {
			float x = coords[start];
			float y = coords[(start + 1)];
			canvas.drawText(names[index], x - 45.0F, y, paint);
			start += 4;
		}
	}

	/**
	 * Builds 5 points at origin.x, each stored as x, y, x, y and stacked upward. Point i has y =
	 * origin.y − i·rowSpacing − (25 + 50i), so origin.y 750 with rowSpacing 2 gives 725, 673, 621,
	 * 569 and 517.
	 */
	private float[] createGrid(int columnWidth, int rowSpacing, Point origin) {
		float[] data = new float[20];
		int yOffset = 25;
		int iconCount = 5;

		// yOffset grows by 50 in the update clause while i grows at the end of the body, so both
		// advance once per pass.
		for (int i = 0; i < iconCount; yOffset += 50) {
			float yValue = origin.y - i * rowSpacing - yOffset;
			float xValue = origin.x;

			data[(i * 4 + 0)] = xValue;
			data[(i * 4 + 1)] = yValue;
			data[(i * 4 + 2)] = xValue;
			data[(i * 4 + 3)] = yValue;
			i++;
		}

		return data;
	}

	/**
	 * Value i maps to x = origin.x + columnWidth·i and y = origin.y − value·scale, stored as x, y,
	 * x, y. drawLines from offset 2 therefore joins each point to the next, giving n − 1 segments.
	 * Example: values {10, 20} with origin (60, 750), width 80 and scale 2 give (60, 730) and
	 * (140, 710). A null input gives an empty array.
	 */
	private float[] scalePoints(float[] data, int columnWidth, int scale,
			Point origin) {
		float[] newData = new float[0];
		if (data != null) {
			newData = new float[data.length * 4];
			for (int i = 0; i < data.length; i++) {
				float yValue = origin.y - data[i] * scale;
				float xValue = origin.x + columnWidth * i;

				newData[(i * 4 + 0)] = xValue;
				newData[(i * 4 + 1)] = yValue;
				newData[(i * 4 + 2)] = xValue;
				newData[(i * 4 + 3)] = yValue;
			}
		}

		return newData;
	}

	/**
	 * Decodes the resource on each call and scales it to iconWidth × iconHeight. Only points[0]
	 * sets the position, and the icon is drawn at the top of the canvas, 20 px left of that x.
	 */
	private void drawIcon(float[] points, int start, int end, Paint paint,
			Canvas canvas) {
		Bitmap source = BitmapFactory.decodeResource(
				this.activity.getResources(), R.drawable.icon_aqi_poor);

		Bitmap icon = Bitmap.createScaledBitmap(source, this.iconWidth,
				this.iconHeight, true);

		float x = points[0];
		float y = points[1];
		canvas.drawBitmap(icon, x - 20.0F, 0.0F, this.paint);
	}

	/**
	 * Label i is todayValues[i], drawn 15 px above its point.
	 */
	private void drawLevelLabels(float[] coords, int start, int end,
			Paint paint, Canvas canvas) {
		// With start 2 and end 4n − 2, the loop visits offsets 2, 6, …, 4n − 2, one per point. i
		// therefore runs from 0 to n − 1 and stays inside todayValues when coords came from that
		// same array.
		for (int i = 0; start <= end; i++) {
			float x = coords[start];
			float y = coords[(start + 1)];
			canvas.drawText(new StringBuilder(String
					.valueOf(this.activity.todayValues[i])).toString(), x, y
					- 15.0F, paint);
			start += 4;
		}
	}

	/**
	 * Writes column indices 20 px below each point and stops once start reaches end. With start 2
	 * and end 96, for the 24 zero values, it labels columns 0 to 23.
	 */
	private void drawIndexLabels(float[] coords, int start, int end,
			Paint paint, Canvas canvas) {
		for (int i = 0; start < end; i++) {
			float x = coords[start];
			float y = coords[(start + 1)];
			canvas.drawText(Integer.toString(i), x, y + 20.0F, this.paint);

			start += 4;
		}
	}

	/**
	 * Steps by 2, one (x, y) pair at a time. Because scalePoints stores each point twice, inner
	 * points get two circles at the same spot.
	 */
	private void drawPoints(float[] coords, int start, int end, Paint paint,
			Canvas canvas) {
		while (start < end) {
			canvas.drawCircle(coords[start], coords[(start + 1)], 8.0F, paint);
			start += 2;
		}
	}

	/**
	 * Sets plotHeight and iconHeight to surfaceHeight − 50 and plotWidth to the canvas width − 40
	 * before drawing. drawChart then derives scale from iconHeight, so these must be set first.
	 */
	public void redraw() {
		this.canvas = this.activity.surfaceHolder.lockCanvas();
		Log.e("canvas.getHeight()",
				new StringBuilder(String.valueOf(this.canvas.getHeight()))
						.toString());

		this.activity.surfaceWidth = this.canvas.getWidth();

		this.gridSpacing = 80;
		this.plotHeight = (this.activity.surfaceHeight - 50);
		this.iconHeight = (this.activity.surfaceHeight - 50);
		this.plotWidth = (this.activity.surfaceWidth - 40);

		drawChart(this.canvas);
		// Posting pairs with the lockCanvas above; it shows the frame and releases the surface.
		this.activity.surfaceHolder.unlockCanvasAndPost(this.canvas);
	}

	/**
	 * x is an offset added to the current origin.x. The result is clamped to at most 60 and at
	 * least −(n·80 − view width), where n is the length of yesterdayValues. Example: 24 values on
	 * a 720 px view give a minimum of −1200.
	 */
	public void scrollTo(float x) {
		float xValue = this.origin.x + x;
		if (xValue > 60.0F)
			xValue = 60.0F;

		boolean isRightMax = false;

		int maxWidth = -(this.activity.yesterdayValues.length
				* this.columnWidth - this.activity.surfaceView.getWidth());
		if (xValue < maxWidth) {
			xValue = maxWidth;
			isRightMax = true;
		}

		int newX = (int) xValue;
		// Redraws only when the integer x really changes. Reaching the right-hand limit then also
		// calls activity.releaseSensor().
		if (newX != this.origin.x) {
			this.origin = new Point((int) xValue, this.origin.y);
			redraw();

			if (isRightMax)
				this.activity.releaseSensor();
		}
	}

	/**
	 * Clears the canvas to transparent. Yesterday's line and a 24-column zero baseline are drawn
	 * in red and today's line in blue, all 5 px wide. Then come grey dots on both series, today's
	 * values as labels, column indices below the baseline, the icon at origin x and the grid
	 * names.
	 */
	public void drawChart(Canvas canvas) {
		Log.i("PDWY",
				String.format("新原点位置 :(%s, %s)", new Object[] {
						Integer.valueOf(this.origin.x),
						Integer.valueOf(this.origin.y) }));

		this.scale = (this.iconHeight / 300);

		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		this.paint.setColor(Color.RED);
		this.paint.setStrokeWidth(2.0F);
		this.paint.setStyle(Paint.Style.STROKE);
		// reset() discards the color, width and style set just above, so only the red color and 5
		// px width set after it take effect.
		this.paint.reset();
		this.paint.setColor(Color.RED);
		this.paint.setStrokeWidth(5.0F);

		float[] yesterdayValues = this.activity.yesterdayValues;
		float[] zeroValues = { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
				0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
				0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F };
		// Passing the icon position as two values makes scalePoints place its first point at
		// origin.x, and that is the point drawIcon reads.
		float[] iconPoints = { 0.0F, this.iconHeight };

		float[] yesterdayPoints = scalePoints(yesterdayValues, this.columnWidth,
				this.scale, this.origin);

		float[] todayPoints = scalePoints(this.activity.todayValues,
				this.columnWidth, this.scale, this.origin);

		float[] scaledZero = scalePoints(zeroValues, this.columnWidth,
				this.scale, this.origin);

		float[] scaledIcon = scalePoints(iconPoints, this.columnWidth,
				this.scale, this.origin);

		canvas.drawLines(yesterdayPoints, 2, yesterdayPoints.length - 2, this.paint);
		canvas.drawLines(scaledZero, 2, scaledZero.length - 2, this.paint);

		this.paint.setColor(Color.BLUE);
		canvas.drawLines(todayPoints, 2, todayPoints.length - 2,
				this.paint);

		this.paint.reset();
		this.paint.setColor(Color.parseColor("#dcdcdc"));
		drawPoints(yesterdayPoints, 2, yesterdayPoints.length - 2, this.paint,
				canvas);
		drawPoints(todayPoints, 2, todayPoints.length - 2, this.paint,
				canvas);
		drawLevelLabels(todayPoints, 2, todayPoints.length - 2,
				this.paint, canvas);
		drawIndexLabels(scaledZero, 2, scaledZero.length, this.paint, canvas);

		drawIcon(scaledIcon, 0, scaledIcon.length, this.paint, canvas);

		float[] gridPoints = createGrid(this.columnWidth, this.scale,
				this.origin);

		drawNames(gridPoints, 2, gridPoints.length, this.paint, canvas);
	}
}
