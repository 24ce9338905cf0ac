/*
 * Draws a line chart of integer readings over six equal vertical bands, with one run of points per
 * list in a map keyed 0, 1, 2, and so on. Each run starts to the right of all earlier runs. onDraw
 * sets the plot margins from the view size. drawCurve then plots dots, value labels, segments and
 * ringed markers. drawAxes draws the baseline, a scaled scale bitmap and the x labels chosen by
 * dayCount and period, then the six level labels. setW picks offsets and text sizes; setTime must
 * be set before drawing when dayCount is -2.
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
import com.dorsaza.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineChart extends ChartBaseView {

	private float[] values;
	/**
	 * Read with get(i) for i from 0 to size()-1, so keys must be the Integers 0..n-1 and each
	 * value a List of Integer; a missing key yields null and fails on size().
	 */
	private Map dataGroups = new HashMap();
	private Paint linePaint;
	private int iconWidth = 20;
	/**
	 * Replaced in onDraw by height-40, so the scaled scale bitmap runs from the top edge down to
	 * the baseline.
	 */
	private int iconHeight = 402;
	private int fullColor;
	private int screenWidth;
	private float left;
	private float right;
	private float bottom;
	private float top;
	private boolean full = false;
	private int divisions;
	private String time;

	private int dayCount;
	private String period = "";

	/**
	 * One label per band of height bottom/6, lowest band first, matching the six bands drawCurve
	 * maps values onto.
	 */
	String[] levels = { "优", "良", "轻度", "中度", "重度", "严重" };
	private Paint gridPaint = new Paint();
	private int totalCount = 0;

	public LineChart(Context context, Map dataGroups, int divisions,
			int dayCount, String period) {
		super(context);
		for (int i = 0; i < dataGroups.size(); i++) {
			// Total number of points over all groups; drawCurve compares it with dayCount to
			// decide whether empty slots need padding.
			totalCount += ((List) dataGroups.get(i)).size();
		}
		this.divisions = divisions; // 横轴划分
		this.dayCount = dayCount; // 天数
		this.period = period; // 早晚

		this.dataGroups = dataGroups;

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Recomputed on every draw from width and height, so a resized view gets new margins;
		// bottom leaves 40 px under the plot for x labels.
		left = 40;
		right = width - 20;
		bottom = height - 40;
		top = 0;
		iconHeight = height - 40;

		canvas.drawColor(Color.rgb(240, 248, 255));
		drawCurve(canvas); // 绘制曲线
		// Drawn after the curve, so the baseline and scale bitmap cover any line that reaches
		// them.
		drawAxes(canvas); // 绘制坐标轴

	}

	/**
	 * 绘制曲线和数据标签
	 * 
	 * @param canvas
	 */
	private void drawCurve(Canvas canvas) {

		// The first group's start x is iconWidth plus 90, 80 or 70, giving 110 on a 1080-wide
		// screen, 100 on 720 and 90 otherwise, which is just right of the scale bitmap.
		float startX = screenWidth == 1080 ? iconWidth + 60 + 30
				: screenWidth == 720 ? iconWidth + 50 + 30 : iconWidth + 40 + 30;
		int totalLength = 0;

		for (int i = 0; i < dataGroups.size(); i++) {
			// Reallocated per group, so after the loop the field holds only the last group's
			// values.
			values = new float[((List) dataGroups.get(i)).size()];
			totalLength += ((List) dataGroups.get(i)).size();
			for (int j = 0; j < ((List) dataGroups.get(i)).size(); j++) {
				values[j] = (Integer) ((List) dataGroups.get(i)).get(j);

				Log.e("data_total", values[j] + "");
			}
			
			
			// Sized by dayCount, or by the group's values when they are more (a negative dayCount
			// only picks the label mode).
			float[][] highPoints = new float[Math.max(dayCount, values.length)][2]; // 折线图中数据点坐标
			float[] lines = new float[Math.max(dayCount, values.length) * 4]; // 折线线段端点

			// Six equal bands fill the height from 0 to bottom.
			float everyAqiHeight = (float) (bottom/6.0); // 单位h
			float everyVertical = (right - (left + iconWidth)) / divisions; // 单位w
			

			if(i!=0){
				if (screenWidth == 1080) {
					// totalLength minus this group's size is the number of points in earlier
					// groups. With groups of 5 and 3, the second group starts 5 steps to the right
					// of the base offset.
					startX = (totalLength-((List) dataGroups.get(i)).size())*everyVertical + 60 + iconWidth + 30;
				} else if (screenWidth == 720) {
					startX = (totalLength-((List) dataGroups.get(i)).size())*everyVertical + 50 + iconWidth + 30;
				} else {
					startX = (totalLength-((List) dataGroups.get(i)).size())*everyVertical + 40 + iconWidth + 30;
				}
			}
			
			if (totalCount > dayCount) { // 若数据点大于天数

				for (int j = 0; j < values.length; j++) {
					
					highPoints[j][0] = startX + j * everyVertical;
					
					// The scale is piecewise: 50 units per band up to 200, 100 per band up to 300,
					// then 200 per band. With bottom=600 (band 100), 100 maps to y=400, 250 to 150
					// and 400 to 50.
					if (values[j] >= 0 && values[j] <= 200) {
						
						highPoints[j][1] = bottom - values[j]
								* (everyAqiHeight / 50);
						
					} else if (values[j] > 200 && values[j] <= 300) {
						highPoints[j][1] = (bottom - 200
								* (everyAqiHeight / 50) - (values[j] - 200)
								* everyAqiHeight / 100);
					} else {
						highPoints[j][1] = (bottom - 200
								* (everyAqiHeight / 50) - 100
								* everyAqiHeight / 100 - (values[j] - 300)
								* everyAqiHeight / 200);
					}
				}

			} else { // 没超过

				for (int j = 0; j < values.length; j++) {
					highPoints[j][0] = startX + j * everyVertical;

					if (values[j] >= 0 && values[j] <= 200) {
						highPoints[j][1] = bottom - values[j]
								* (everyAqiHeight / 50);
						
					} else if (values[j] > 200 && values[j] <= 300) {
						highPoints[j][1] = (bottom - 200
								* (everyAqiHeight / 50) - (values[j] - 200)
								* everyAqiHeight / 100);
						
					} else {
						highPoints[j][1] = (bottom - 200
								* (everyAqiHeight / 50) - 100
								* everyAqiHeight / 100 - (values[j] - 300)
								* everyAqiHeight / 200);
						
					}
					Log.e("highPoints[i][1]", highPoints[j][1] + "");
				}
			}

			// 补充无数据的点
			if (dayCount - totalCount > 0) {
				for (int k = totalCount; k < dayCount; k++) {
					highPoints[k][0] = startX + k * everyVertical;
					highPoints[k][1] = bottom;
				}
			}

			gridPaint.setColor(Color.RED);	


			linePaint = new Paint();
			linePaint.setColor(Color.rgb(80, 172, 236));
			linePaint.setStrokeWidth(8);
			linePaint.setAntiAlias(true);
			linePaint.setStyle(Paint.Style.FILL_AND_STROKE);

			int pos = 0;
			for (int j = 0; j < values.length; j++) {
				
				// A y equal to bottom marks a value of 0 or a padded slot, so no dot is drawn
				// there.
				if (highPoints[j][1] != bottom) {
					canvas.drawPoint(highPoints[j][0], highPoints[j][1],
							linePaint);
				}

				Paint p5 = new Paint();
				p5.setColor(Color.BLACK);
				if (screenWidth == 1080) {
					p5.setTextSize(28);
				} else if (screenWidth == 720) {
					p5.setTextSize(24);
				} else {
					p5.setTextSize(20);
				}
				p5.setTextAlign(Paint.Align.CENTER);
				float x = highPoints[j][0];
				float y = highPoints[j][1] - 10;
				// A zero value draws no number; it also maps to bottom, so it gets no dot either.
				if (values[j] != 0) {
					canvas.drawText(String.valueOf((int) values[j]), x, y, p5);
				}

				// Each neighbouring pair adds one 4-float segment. Unused array tail stays 0 and
				// is later dropped by filterPoints because its y is 0.
				if (j < (values.length - 1)) {
					lines[pos++] = highPoints[j][0];
					lines[pos++] = highPoints[j][1];
					lines[pos++] = highPoints[j + 1][0];
					lines[pos++] = highPoints[j + 1][1];
				}
			}

			Paint p6 = new Paint();
			p6.setColor(Color.WHITE);
			p6.setStrokeWidth(1);
			p6.setAntiAlias(true);
			p6.setStyle(Paint.Style.FILL);

			// 折线外圆环
			Paint paint = new Paint();
			paint.setColor(Color.rgb(80, 172, 236));
			paint.setStrokeWidth(1);
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE); // 设置空心

			float[] visibleLines = filterPoints(lines); // 过滤无数据点
			
			
			// 绘制数据折线
			canvas.drawLines(visibleLines, linePaint);

			// Bounded by dayCount, so a non-positive dayCount draws no rings. The blue stroke of
			// radius 7 and the white fill of 6.5 over it form a hollow ring that hides the line
			// joins.
			for (int j = 0; j < dayCount; j++) {
				if (highPoints[j][1] != bottom) {
					canvas.drawCircle(highPoints[j][0], highPoints[j][1], 7,
							paint);

					canvas.drawCircle(highPoints[j][0], highPoints[j][1], 6.5f,
							p6);

				}
			}

		}

		
		
	}

	/**
	 * 过滤点 1.去掉0点 2.去掉下边界
	 * 
	 * @param points
	 * @return
	 */
	private float[] filterPoints(float[] points) {
		// Reads the y at each odd index and keeps the (x, y) pair unless y equals bottom or 0.
		// This flattens the segment list into endpoints without the hidden points.
		List ps = new ArrayList();
		for (int i = 0; i < points.length; i++) {
			if (i % 2 == 1) {
				if (points[i] == bottom || points[i] == 0)
					continue;
				ps.add(points[i - 1]);
				ps.add(points[i]);
			}
		}
		// Dropping a leading point keeps drawLines' 4-float pairing aligned. For values [0,80,90],
		// p0 sits at bottom, so the list becomes p1,p1,p2. The first two x match, so one p1 is
		// removed, leaving p1,p2, which draws a single segment.
		if (ps != null && ps.size() > 2) {
			if (Float.toString((Float) ps.get(0)).equals(
					Float.toString((Float) ps.get(2)))) {

				ps.remove(0);
				ps.remove(0);
			}
		}
		float[] ret = new float[ps.size()];
		for (int i = 0; i < ps.size(); i++) {
			ret[i] = (Float) ps.get(i);
		}
		
		return ret;

	}

	
	/**
	 * 绘制x、y坐标轴
	 * 
	 * @param canvas
	 */
	private void drawAxes(Canvas canvas) {

		gridPaint.setColor(Color.DKGRAY);
		gridPaint.setStrokeWidth(2);
		// The baseline starts at x=50, beside the scale bitmap, rather than at left.
		canvas.drawLine(50, bottom, right, bottom, gridPaint);
		Bitmap icon;
		// A positive dayCount uses one scale image and a zero or negative dayCount uses the other.
		if (dayCount > 0) {
			icon = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.index);
		} else {
			icon = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.index_new);
		}

		icon = Bitmap.createScaledBitmap(icon, iconWidth, iconHeight, true);

		gridPaint.setColor(Color.BLACK);
		float x = left + iconWidth + 30;
		float y;
		Paint xLabelPaint = new Paint();
		xLabelPaint.setColor(Color.BLACK);
		if (screenWidth == 1080) {
			xLabelPaint.setTextSize(22);
		} else if (screenWidth == 720) {
			xLabelPaint.setTextSize(18);
		} else {
			xLabelPaint.setTextSize(15);
		}

		// 绘制x轴标签

		if (dayCount < 0) {
			// time must be non-null here; only the part before "T" is passed on as the end date.
			if (dayCount == -2) {
				String weekDays[] = getWeekDays(time.split("T")[0]);
				for (int i = 0; i < 7; i++) {
					canvas.drawText(weekDays[i], x - 40, 10 + height - 20, xLabelPaint);
					// Spaced by the width over divisions-0.5, unlike the other label modes.
					x += (right - (left + iconWidth)) / (divisions - 0.5);
				}
			} else {
				String hourLabels[] = get72X();
				for (int i = 0; i < 7; i++) {
					canvas.drawText(hourLabels[i], x, 10 + height - 20, xLabelPaint);
					// Six equal gaps between seven labels, over the plot width less 50 px.
					x += (right - 50 - (left + iconWidth)) / (6);
				}
			}

		} else {
			// In "PM" mode the labels run from 12 to divisions+11 instead of 0 to divisions-1.
			if (period.equals("PM")) {

				for (int i = 12; i < (divisions + 12); i++) {
					canvas.drawText(i + "", x, 10 + height - 20, xLabelPaint);
					x += (right - (left + iconWidth)) / divisions;
				}

			} else {
				for (int i = 0; i < divisions; i++) {
					canvas.drawText(i + "", x, 10 + height - 20, xLabelPaint);
					x += (right - (left + iconWidth)) / divisions;
				}
			}

		}

		// The first label sits half a band above the baseline, and each later label moves up one
		// band, so each lies inside its band.
		y = (float) (bottom - (bottom / 6.0) / 2);
		if (screenWidth == 1080) {
			gridPaint.setTextSize(25);
			canvas.drawBitmap(icon, 60, 0, gridPaint);
		} else if (screenWidth == 720) {
			gridPaint.setTextSize(20);
			canvas.drawBitmap(icon, 50, 0, gridPaint);
		} else {
			canvas.drawBitmap(icon, 40, 0, gridPaint);
			gridPaint.setTextSize(15);
		}

		for (int i = 0; i < levels.length; i++) {
			canvas.drawText(levels[i], 0, y, gridPaint);
			y -= bottom / 6.0;
		}
	}

	/**
	 * The string for offset i goes to slot 6-i, so offset 6 comes first and offset 0 comes last.
	 */
	public String[] getWeekDays(String endDate) {
		String[] weekDays = new String[7];
		for (int i = weekDays.length - 1; i >= 0; i--) {
			weekDays[(6 - i)] = DateUtil.formatDateMinusDays(Integer.valueOf(i),
					endDate);
		}
		return weekDays;
	}

	public String[] get72X() {
		String[] weekDays72 = new String[7];
		weekDays72[0] = "-72";
		weekDays72[1] = "-60";
		weekDays72[2] = "-48";
		weekDays72[3] = "-36";
		weekDays72[4] = "-24";
		weekDays72[5] = "-12";
		weekDays72[6] = "0";

		return weekDays72;
	}

	/**
	 * Same slot order as getWeekDays, but built with formatMonthDay and without an end date.
	 */
	public String[] get7Day() {
		String[] weekDays = new String[7];
		for (int i = weekDays.length - 1; i >= 0; i--) {
			weekDays[(6 - i)] = DateUtil.formatMonthDay(Integer.valueOf(i));

		}
		return weekDays;
	}

	public void setFull(boolean full) {
		this.full = full;
	}

	public void setFullColor(int fullColor) {
		this.fullColor = fullColor;
	}


	public void setTime(String time) {

		this.time = time;
	}

	/**
	 * Only 1080 and 720 get their own offsets and text sizes; any other value, including the
	 * default 0, uses the smallest set.
	 */
	public void setW(int w) {
		this.screenWidth = w;
	}

}
