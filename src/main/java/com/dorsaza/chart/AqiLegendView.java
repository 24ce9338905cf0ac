/*
 * Draws a vertical colour legend: seven swatches, each paired by index with a label, stacked
 * upward from the bottom of the view, with the label size chosen from a width given through setW.
 */
package com.dorsaza.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dorsaza.R;

public class AqiLegendView extends ChartBaseView {

	private final int[] levelColors = { R.color.aqi_level_1_color,
			R.color.aqi_level_2_color, R.color.aqi_level_3_color,
			R.color.aqi_level_4_color, R.color.aqi_level_5_color,
			R.color.aqi_level_6_color, R.color.aqi_level_0_color };

	private final String[] levelNames = { "优", "良", "轻度污染", "中度污染", "重度污染", "严重污染", "无数据" };
	private int segmentHeight;
	private Context context;
	private Paint paint;
	private int screenWidth;

	public AqiLegendView(Context context) {
		super(context);
		this.context = context;
		paint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int boxHeight = 40;
		// Vertical step between entries. For height 860: (860 - 160) / 7 - 10 = 90, so each entry
		// sits 90 px above the one before it.
		segmentHeight = (height - 160) / 7 - 10;
		int startY = height;
		// Runs from the last index down, so the final entry is at the bottom and index 0 at the
		// top. Each swatch is 60 by 40 px, and its label baseline is 10 px above the swatch
		// bottom.
		for (int i = levelColors.length - 1; i >= 0; i--) {
			Rect rect = new Rect(0, startY - boxHeight * 3, 60, startY
					- boxHeight * 2);
			paint.setColor(context.getResources().getColor(levelColors[i]));
			canvas.drawRect(rect, paint);
			paint.setColor(Color.BLACK);
			// screenWidth comes only from setW. Until then it is 0 and the 16 px size applies.
			if (screenWidth == 1080) {
				paint.setTextSize(28);
			} else if (screenWidth == 720) {
				paint.setTextSize(22);
			} else {
				paint.setTextSize(16);
			}
			canvas.drawText(levelNames[i], 65, startY - 90, paint);
			startY -= segmentHeight;

		}
	}

	public void setW(int width) {
		screenWidth = width;
	}
}
