/*
 * Base view for the chart classes: onMeasure records the spec sizes in the public width and height
 * fields, which the subclasses read when they draw.
 */
package com.dorsaza.chart;

import android.content.Context;
import android.view.View;

public class ChartBaseView extends View {
	public int width;
	public int height;

	public ChartBaseView(Context context) {
		super(context);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		height = MeasureSpec.getSize(heightMeasureSpec);
		width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, height);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
