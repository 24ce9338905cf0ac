/*
 * Draws two curves of readings, today's and yesterday's, across 24 hourly slots on a six-band
 * piecewise vertical scale. onDraw first sets the margins and plot height from the view width,
 * then drawAxes lays out the baseline, bitmap strip, hour labels and band labels. After that,
 * yesterday's curve and then today's are plotted. The paint fields are rebuilt inside each curve
 * method.
 */
package com.dorsaza.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.dorsaza.R;

import java.util.ArrayList;
import java.util.List;

public class LineChartView extends ChartBaseView {

	/**
	 * Set at the start of every onDraw. chartBottom is the baseline y and chartRight is the right
	 * end of the x axis.
	 */
	private float leftMargin;
	private float chartRight;
	private float chartBottom;

	private int todayCount;
	private float[] todayValues;
	private int yesterdayCount;
	private float[] yesterdayValues;
	private Paint linePaint;
	private Paint strokePaint;
	/**
	 * Height of the band-label area and of the scaled bitmap. onDraw sets it equal to chartBottom
	 * in every branch, so the bands labelled in drawAxes match the sixth of chartBottom that the
	 * curves use per level.
	 */
	private int plotHeight;
	/**
	 * Width of the bitmap strip. The curves start after it, so changing this value shifts every
	 * point.
	 */
	private int iconWidth = 20;

	/**
	 * Band labels, drawn bottom to top, one per sixth of the plot height.
	 */
	String[] levelLabels = { "优", "良", "轻度", "中度", "重度", "严重" };
	public LineChartView(Context context, float[] todayValues, float[] yesterdayValues) {
		super(context);
		todayCount = todayValues.length;

		this.todayValues = todayValues;
		yesterdayCount = yesterdayValues.length;
		this.yesterdayValues = yesterdayValues;
	}

	private void drawYesterdayCurve(Canvas canvas) {

		float[][] points = new float[yesterdayCount][2];
		float[] pts = new float[yesterdayCount * 4];
		float levelHeight = (float) (chartBottom / 6.0);
		// Splits the span after the bitmap into 24 slots, so indices 0 to 23 stay left of
		// chartRight. With width 720 the span is 680 - 80 = 600, xStep is 25, and point i sits at
		// x 90 + 25i.
		float xStep = (chartRight - (leftMargin + iconWidth)) / 24;

		for (int i = 0; i < yesterdayCount; i++) {
			points[i][0] = leftMargin + iconWidth + 10 + i * xStep;

			// Piecewise y scale: 50 per level up to 200, then 100, then 200
			if (yesterdayValues[i] >= 0 && yesterdayValues[i] <= 200) {
				points[i][1] = chartBottom
						- yesterdayValues[i] * (levelHeight / 50);
			} else if (yesterdayValues[i] > 200 && yesterdayValues[i] <= 300) {
				// With chartBottom 600, levelHeight is 100. A reading of 250 gives 600 - 400 - 50
				// = 150, and a reading of 500 lands at y 0, the top of the view.
				points[i][1] = (float) (chartBottom - (levelHeight / 50) * 200
						- (yesterdayValues[i] - 200) * levelHeight / 100);
			} else {
				points[i][1] = (float) (chartBottom - (levelHeight / 50) * 200
						- 100 * levelHeight / 100 - (yesterdayValues[i] - 300)
						* levelHeight / 200);
			}

		}

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStrokeWidth(6);
		linePaint.setColor(Color.rgb(153, 213, 248));

		strokePaint = new Paint();
		strokePaint.setColor(Color.rgb(153, 213, 248));
		strokePaint.setStrokeWidth(1);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		int index = 0;
		// Each adjacent pair of points adds one four-float segment, from point i to point i + 1.
		for (int i = 0; i < yesterdayCount; i++) {
			canvas.drawPoint(points[i][0], points[i][1], strokePaint);
			if (i < yesterdayCount - 1) {
				pts[index++] = points[i][0];
				pts[index++] = points[i][1];
				pts[index++] = points[i + 1][0];
				pts[index++] = points[i + 1][1];

			}
		}
		canvas.drawLines(buildPolyline(pts), linePaint);

	
		Paint paint2 = new Paint();
		paint2.setColor(Color.WHITE);
		paint2.setStrokeWidth(1);
		paint2.setAntiAlias(true);
		paint2.setStyle(Paint.Style.FILL);
		// A 5 px outline in the curve colour with a 4.5 px white fill over it gives each reading a
		// hollow marker on top of the line.
		for (int i = 0; i < yesterdayCount; i++) {
			canvas.drawCircle(points[i][0], points[i][1], 5, strokePaint);
			canvas.drawCircle(points[i][0], points[i][1], 4.5f, paint2);

		}

		// Legend sample and label below the baseline, placed right of today's legend. linePaint is
		// reused here, so the label takes the curve colour.
		if (width == 1080) {
			linePaint.setTextSize(28);
			canvas.drawLine(400, chartBottom + 80, 500, chartBottom + 80,
					linePaint);
			canvas.drawText("昨天数据", 520, chartBottom + 90, linePaint);

		} else if (width == 720) {
			linePaint.setTextSize(20);
			canvas.drawLine(360, chartBottom + 60, 460, chartBottom + 60,
					linePaint);
			canvas.drawText("昨天数据", 480, chartBottom + 70, linePaint);

		} else {
			linePaint.setTextSize(15);
			canvas.drawLine(320, chartBottom + 50, 420, chartBottom + 50,
					linePaint);
			canvas.drawText("昨天数据", 440, chartBottom + 60, linePaint);

		}

	}

	// Copies the point pairs and drops the first pair when it shares its x with the second one
	private float[] buildPolyline(float[] pts) {
		List<Float> result = new ArrayList<Float>();
		for (int i = 0; i < pts.length; i++) {
			if (i % 2 == 1) {
				result.add(pts[i - 1]);
				result.add(pts[i]);
			}
		}
		if (result != null && result.size() > 2
				&& Float.toString(pts[0]).equals(Float.toString(pts[2]))) {
			result.remove(0);
			result.remove(0);
		}

		float[] resultFloats = new float[result.size()];
		for (int i = 0; i < result.size(); i++) {
			resultFloats[i] = result.get(i);
		}
		return resultFloats;
	}

	private void drawTodayCurve(Canvas canvas) {

		float[][] points = new float[todayCount][2];
		float[] pts = new float[todayCount * 4];
		float levelHeight = (float) (chartBottom / 6.0);
		float xStep = (chartRight - (leftMargin + iconWidth)) / 24;

		for (int i = 0; i < todayCount; i++) {
			points[i][0] = leftMargin + iconWidth + 10 + i * xStep;

			if (todayValues[i] >= 0 && todayValues[i] <= 200) {
				points[i][1] = chartBottom - todayValues[i]
						* (levelHeight / 50);
			} else if (todayValues[i] > 200 && todayValues[i] <= 300) {
				points[i][1] = (float) (chartBottom - (levelHeight / 50) * 200
						- (todayValues[i] - 200) * levelHeight / 100);
			} else {
				points[i][1] = (float) (chartBottom - (levelHeight / 50) * 200
						- 100 * levelHeight / 100 - (todayValues[i] - 300)
						* levelHeight / 200);
			}

		}

		linePaint = new Paint();
		linePaint.setStrokeWidth(6);
		linePaint.setAntiAlias(true);
		linePaint.setColor(Color.rgb(5, 13, 121));

		strokePaint = new Paint();
		strokePaint.setColor(Color.rgb(5, 13, 121));
		strokePaint.setStrokeWidth(1);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		int index = 0;
		Paint paint1 = new Paint();
		paint1.setColor(Color.BLACK);
		for (int i = 0; i < todayCount; i++) {
			if (i < todayCount - 1) {
				pts[index++] = points[i][0];
				pts[index++] = points[i][1];
				pts[index++] = points[i + 1][0];
				pts[index++] = points[i + 1][1];

			}

			paint1.setColor(Color.BLACK);
			if (width == 1080) {
				paint1.setTextSize(22);
			} else if (width == 720) {
				paint1.setTextSize(18);

			} else {
				paint1.setTextSize(8);

			}
			// Writes each reading, cast to int, 10 px left of and above its point.
			canvas.drawText((int) todayValues[i] + "", points[i][0] - 10,
					points[i][1] - 10, paint1);
		}
		canvas.drawLines(buildPolyline(pts), linePaint);

		Paint paint2 = new Paint();
		paint2.setColor(Color.WHITE);
		paint2.setStrokeWidth(1);
		paint2.setAntiAlias(true);
		paint2.setStyle(Paint.Style.FILL);
		for (int i = 0; i < todayCount; i++) {
			canvas.drawCircle(points[i][0], points[i][1], 5, strokePaint);
			canvas.drawCircle(points[i][0], points[i][1], 4.5f, paint2);

		}
		if (width == 1080) {
			linePaint.setTextSize(28);
			canvas.drawLine(80, chartBottom + 80, 180, chartBottom + 80,
					linePaint);
			canvas.drawText("今天数据", 200, chartBottom + 90, linePaint);

		} else if (width == 720) {
			linePaint.setTextSize(20);
			canvas.drawLine(80, chartBottom + 60, 180, chartBottom + 60,
					linePaint);
			canvas.drawText("今天数据", 200, chartBottom + 70, linePaint);

		} else {
			linePaint.setTextSize(15);
			canvas.drawLine(80, chartBottom + 50, 180, chartBottom + 50,
					linePaint);
			canvas.drawText("今天数据", 200, chartBottom + 60, linePaint);

		}

	}

	private void drawAxes(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(Color.DKGRAY);
		paint.setStrokeWidth(2);

		// The baseline starts at the same x as the bitmap strip in each width branch and runs to
		// chartRight.
		if (width == 1080) {
			canvas.drawLine(60, chartBottom, chartRight, chartBottom, paint);
		}else if(width == 720){
			canvas.drawLine(50, chartBottom, chartRight, chartBottom, paint);

		}else{
			canvas.drawLine(40, chartBottom, chartRight, chartBottom, paint);
		}

		// Decoded and scaled to iconWidth by plotHeight on every draw, so the strip runs from the
		// top of the view down to the baseline.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.image_02);
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, iconWidth,
				plotHeight, true);
		paint.setColor(Color.BLACK);
		if (width == 1080) {
			canvas.drawBitmap(scaledBitmap, 60, 0, paint);
			
			paint.setTextSize(28);
			// Twelve even-hour labels spaced at twice xStep, starting at the x of point 0, so each
			// label sits under the point for hour 0, 2, 4 and so on.
			float dayStep = (chartRight - (leftMargin + iconWidth)) / 12;
			float dayXPos = leftMargin + iconWidth + 10;
			for (int i = 0; i < 24; i += 2) {
				canvas.drawText(i + "", dayXPos, height - 75, paint);
				dayXPos += dayStep;
			}
		} else if (width == 720) {
			canvas.drawBitmap(scaledBitmap, 50, 0, paint);
			paint.setTextSize(20);
			float dayStep = (chartRight - (leftMargin + iconWidth)) / 12;
			float dayXPos = leftMargin + iconWidth + 10;
			for (int i = 0; i < 24; i += 2) {
				canvas.drawText(i + "", dayXPos, height - 70, paint);
				dayXPos += dayStep;
			}
		} else {
			canvas.drawBitmap(scaledBitmap, 40, 0, paint);
			paint.setTextSize(12);
			float dayStep = (chartRight - (leftMargin + iconWidth)) / 12;
			float dayXPos = leftMargin + iconWidth + 10;
			for (int i = 0; i < 24; i += 2) {
				canvas.drawText(i + "", dayXPos, height - 65, paint);
				dayXPos += dayStep;
			}
		}

		// Labels start half a band above the baseline and step up one sixth of plotHeight each
		// time, so every label sits mid-band.
		float yPos = (float) (chartBottom - plotHeight / 6.0 / 2.0);
		int textSize = 0;
		if (width == 1080) {
			textSize = 25;
		} else if (width == 720) {
			textSize = 20;
		} else {
			textSize = 15;
		}
		paint.setTextSize(textSize);
		for (int i = 0; i < levelLabels.length; i++) {
			canvas.drawText(levelLabels[i], 10, yPos, paint);
			yPos = (float) (yPos - plotHeight / 6.0);
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		Log.e("height", height + "");

		// Only the exact widths 1080 and 720 get their own margins; every other width falls into
		// the last branch.
		if (width == 1080) {
			leftMargin = 80;
			chartBottom = height - 100;
			plotHeight = height - 100;
			
		} else if (width == 720) {

			leftMargin = 60;
			chartBottom = height - 90;
			plotHeight = height - 90;
		} else {

			leftMargin = 50;
			chartBottom = height - 80;
			plotHeight = height - 80;
		}
		chartRight = width - 40;

		drawAxes(canvas);

		// Today's curve is drawn last, so it covers yesterday's where the two overlap.
		drawYesterdayCurve(canvas);
		drawTodayCurve(canvas);

	}

}
