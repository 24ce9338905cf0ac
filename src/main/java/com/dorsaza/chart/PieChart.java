/*
 * Draws a pie with a raised rim by stacking slices in outerColors, each layer one pixel higher,
 * then a top face in innerColors. The slice angles are in degrees. An ACTION_UP stores the touch
 * point and redraws. The next onDraw turns that point into an angle, finds the slice it falls in,
 * and writes that slice's label, value and percentage at the touch. items, set by setList, must
 * line up index for index with angles.
 */
package com.dorsaza.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import com.dorsaza.model.LabelValue;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends ChartBaseView {
	private List items = new ArrayList();

	private Context context;
	int[] angles;
	int[] innerColors;
	int[] outerColors;
	float touchX;
	float touchY;
	float centerX;
	float centerY;
	private boolean touched;
	/**
	 * With plotWidth = width-2, left=1 leaves a 1 px margin on each side; layers rise from top
	 * down to top-20.
	 */
	int left = 1;
	int top = 22;
	// --- 图片显示区域的宽度、高度 ---
	int plotWidth;
	int plotHeight;

	/**
	 * Number of extra rim layers; the loop draws radius+1 layers, at offsets 0 through radius.
	 */
	private int radius = 20;
	String label;
	int[] extras;

	public PieChart(Context context, int[] innerColors, int[] outerColors,
			int[] angles, int[] extras, String label) {
		super(context);

		this.innerColors = innerColors;
		this.outerColors = outerColors;

		this.context = context;
		this.extras = extras;
		this.label = label;
		this.angles = angles;

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Log.e("height", Integer.toString(height));

		plotWidth = width - 2;
		plotHeight = height;

		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(1);

		if (angles != null) {

			int startAngle = 0;
			// Later layers are drawn higher and over earlier ones, so only the lower edge of each
			// shows as the rim.
			for (int i = 0; i <= radius; i++) {
				startAngle = 0;
				for (int j = 0; j < angles.length; j++) {
					paint.setColor(this.outerColors[j]);

					canvas.drawArc(new RectF(left, top - i, left + (plotWidth),
							plotHeight - i), startAngle, angles[j], true, paint);
					startAngle += angles[j];
				}

				// draw inner pie
				if (i == radius) {
					// The face uses a fixed offset of 20. It starts at the angle where the last
					// layer ended, which lines up with 0 when angles sum to 360.
					RectF rInner = new RectF(left, top - 20, left
							+ (plotWidth), plotHeight - 20);
					centerX = rInner.centerX();
					centerY = rInner.centerY();
					for (int j = 0; j < angles.length; j++) {
						paint.setColor(this.innerColors[j]);
						canvas.drawArc(rInner, startAngle, angles[j], true, paint);
						startAngle += angles[j];
					}
				}
			}

			if (touched) {
				// Cleared at once, so the caption shows only on the draw right after a tap.
				touched = false;

				// 180 / π converts radians to degrees. Because screen y points
				// down, the angle runs clockwise from 3 o'clock, as drawArc does.
				double touchAngle = Math.atan2(touchY - centerY, touchX
						- centerX)
						* 180 / Math.PI;
				if (touchAngle < 0)
					touchAngle += 360;

				int sliceStart = 0;
				int sliceEnd;

				for (int i = 0; i < angles.length; i++) {
					sliceEnd = sliceStart + angles[i];
					// Both bounds are strict, so a touch exactly on a slice edge matches no slice.
					if (touchAngle > sliceStart
							&& touchAngle < sliceEnd && touchY < plotHeight) {
						// Integer share of the full circle; 90 degrees gives 25 and 100 degrees
						// gives 27.
						int percent = angles[i] * 100 / 360;
						paint.setTextSize(30);
						paint.setColor(Color.BLACK);

						// Right alignment for touches right of centre makes the text grow back
						// toward the centre. The Paint is new on each draw, so alignment is left
						// otherwise.
						if (touchX > centerX) {
							paint.setTextAlign(Paint.Align.RIGHT);
						}

						// A label of "-" gets a no-data caption in place of the label text.
						if (((LabelValue) items.get(i)).label.equals("-")) {
							canvas.drawText("无数据：" + ((LabelValue) items.get(i)).value
									+ "天，" + percent + "%", touchX, touchY, paint);
						} else {
							canvas.drawText(((LabelValue) items.get(i)).label + "："
							 + ((LabelValue) items.get(i)).value + "天"
							 + "，" + percent
							 + "%", touchX, touchY, paint);
						}

						break;
					} else {
						sliceStart += angles[i];
					}
				}
			}
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			touched = true;
			touchX = event.getX();
			touchY = event.getY();
			invalidate();
		}
		// Returning true for every event, including ACTION_DOWN, keeps the gesture's later events,
		// such as ACTION_UP, coming to this view.
		return true;
	}

	public void setList(List items) {
		this.items = items;
	}

}
