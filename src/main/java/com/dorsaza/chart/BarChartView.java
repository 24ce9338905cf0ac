/*
 * Draws one gradient bar per value, scaled against a fixed maximum, with the value above each bar
 * and a text label under it on an x axis. The constructor derives the margin, which is also the
 * bar width, from a scale measured against 720. onDraw places the bars and then passes the same
 * step to drawXLabels so the labels line up with the bars.
 */
package com.dorsaza.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.dorsaza.aqi.AqiColors;

public class BarChartView extends ChartBaseView {

	private int[] values;
	private String[] xLabels;

	private int count;
	private int maxValue;
	private int margin;
	private int scale;


    public BarChartView(Context context, int[] values, int count, int maxValue,
                        int scale) {
        super(context);
        this.values = values;
        this.count = count;
        this.maxValue = maxValue;
        this.scale = scale;
        // A scale of 720 gives 50 px and 1080 gives 75.
        margin = scale * 50 / 720;
    }

	private void drawXLabels(Canvas canvas, float granularity) {

		Paint axisPaint = new Paint();
		axisPaint.setColor(Color.parseColor("#ff84b8dc"));
		axisPaint.setStrokeWidth(4);
		canvas.drawLine(margin / 2, height - margin, width - margin / 2, height - margin, axisPaint);
		
		axisPaint.reset();
		axisPaint.setTextSize(scale * 25 / 720);
		axisPaint.setTextAlign(Paint.Align.CENTER);
		axisPaint.setColor(Color.BLACK);
		for (int i = 0; i < xLabels.length; i++) {
			// Each label is centred under its bar, half a bar width right of the bar's left edge,
			// with its baseline 20 px above the bottom.
			canvas.drawText(xLabels[i],
					margin + i * granularity + scale * 50 / 720 / 2, height
							- 20, axisPaint);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		int chartHeight = height - 2 * margin;
		int chartWidth = width - 2 * margin - margin;
		// Integer step between bars
		float granularity = chartWidth / (count - 1);

		for (int i = 0; i < values.length; i++) {

			paint.setColor(AqiColors.getGradientColors(values[i])[1]);

			float cx = margin + i * granularity;
			// The product and division are done in int before the float. With height 500, margin
			// 50, maxValue 300 and value 150: 150 * 400 / 300 = 200, so the bar top sits at y 250.
			float cy = height - margin - values[i] * chartHeight / maxValue;

			// The gradient runs from the first to the second colour AqiColors returns for this
			// value, from the bar's top-left corner to its bottom-right corner.
			Shader mShader = new LinearGradient(cx, cy,
					cx + scale * 50 / 720, height - margin,
					AqiColors.getGradientColors(values[i])[0],
					AqiColors.getGradientColors(values[i])[1], Shader.TileMode.MIRROR);
			paint.setShader(mShader);
			// scaleTimes50 / 720 below is the bar width, equal to margin.
			int scaleTimes50 = this.scale * 50;
			Rect barRect = new Rect((int) cx, (int) cy, (int) (cx + scaleTimes50 / 720),
					(int) (height - margin));
			canvas.drawRect(barRect, paint);

			paint.reset();
			paint.setColor(Color.WHITE);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(2);

			canvas.drawRect(barRect, paint);

			paint.reset();
			paint.setColor(Color.BLACK);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(this.scale * 25 / 720);
			
			canvas.drawText(values[i] + "", cx + scaleTimes50 / 720 / 2, cy - 10,
					paint);

		}
		drawXLabels(canvas, granularity);

	}

	/**
	 * Must be called before the view draws, since drawXLabels reads this array's length. Labels
	 * are placed by index, independently of values.length.
	 */
	public void setxValues(String[] labelValues) {
		xLabels = labelValues;
	}

}
