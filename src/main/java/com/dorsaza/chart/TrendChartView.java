/*
 * Plots one array of values as an air-quality trend over a six-band level axis. mode sets the
 * layout: a negative mode plots one point per value across the width, and -2 also prints each
 * value, circles the points and uses date labels. A positive mode gives mode fixed slots, one per
 * segment, with hour labels, and any slots left over after the data are padded on the baseline.
 * onDraw re-derives the layout from the inherited width and height, draws the axis first and the
 * data over it. setW, and for mode -2 also setTime, must be called before drawing.
 */
package com.dorsaza.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.dorsaza.R;
import com.dorsaza.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TrendChartView extends ChartBaseView {
	
	private String time;

	// 数据数组
	private float[] values;
	/**
	 * Number of values, fixed at construction; in a positive mode it is compared with mode to
	 * decide how many slots hold real data.
	 */
	private int count;
	// 刻度的数目
	private int segments;
	private int iconWidth = 20;
	private int iconHeight = 402;
	private boolean full = false;
	private int fullColor; 
	private String amPm = "";
	// 等级刻度标签
	String[] levelLabels = new String[] {"优", "良", "轻度",  "中度", "重度", "严重"};
	private Paint axisPaint = new Paint();
	// 图形起始位置（左侧Y轴）
	private float leftMargin;
	// 图形实际宽度
	private float chartWidth;
	// 基线Y坐标
	private float baselineY;
	private float offsetY;
	// X轴步长，每个数据点的宽度
	private float xStep;
	// 点间距
	private float pointSpacing;
	private int mode;

	private int screenWidth;

	private Paint linePaint;
	public TrendChartView(Context context,float[] values,int segments,int mode){
		super(context);
		this.count = values.length;
		this.values = values;
		this.segments = segments;
		this.mode = mode;
		// 初始化参数
		leftMargin = 30;
		chartWidth = 620;
		baselineY = 402;
		offsetY = 0;
		
		// 计算点间距（根据数据点数量动态调整）
		xStep = (chartWidth  - leftMargin) / count;
		pointSpacing = (chartWidth  - leftMargin) / values.length;
	}
	/**
	 * 绘制数据曲线
	 */
	private void drawData(Canvas canvas) {
		float yFactor;
		float[][] points;
		float[] linePts;
		// A negative mode sizes the arrays by the data; a positive mode sizes them by mode,
		// whatever the data length.
		if(mode<0){
			points = new float[values.length][2];
			linePts = new float[values.length * 4];
		}else{
			points = new float[mode][2];
			linePts = new float[mode * 4];
		}
		yFactor = baselineY/6;
		float pointStep;
		// Negative modes spread count points over chartWidth - 80; positive modes give each slot
		// an equal share of the width right of the icon. With width 720 (chartWidth 700) and
		// segments 24, that is (700 - 60) / 24, about 26.7 per slot.
		if(mode<0){
			pointStep = (chartWidth - 80)/(count-1);
		}else{
			pointStep = (chartWidth-(leftMargin+iconWidth))/segments;
		}
		axisPaint = new Paint();
		if(mode>0){
			// When there are more values than slots, only the first mode values are plotted and
			// the rest are ignored.
			if(count>mode){
				for (int i = 0; i < mode; i++) {// 计算每个数据点的坐标
					points[i][0] = leftMargin + iconWidth + 30 + i * pointStep;
					// Same band mapping as the level labels: four bands for 0..200, one for
					// 200..300 and one per 200 units above 300, each band baselineY / 6 high.
					if(values[i]>=0&&values[i]<=200){
						points[i][1] = baselineY - values[i] * (yFactor/50);
					}else if(values[i]>200&&values[i]<=300){
						points[i][1] = baselineY - 200*(yFactor/50)-(values[i] - 200)*yFactor/100;
					}else{
						points[i][1] = baselineY - 200*(yFactor/50)-100*yFactor/100-(values[i] - 300)*yFactor/200;
					}
				}
			}else{
				for (int i = 0; i < count; i++) {// 计算每个数据点的坐标
					points[i][0] = leftMargin + iconWidth + 30 + i * pointStep;
					if(values[i]>=0&&values[i]<=200){
						points[i][1] = baselineY - values[i] * (yFactor/50);
					}else if(values[i]>200&&values[i]<=300){
						points[i][1] = baselineY - 200*(yFactor/50)-(values[i] - 200)*yFactor/100;
					}else{
						points[i][1] = baselineY - 200*(yFactor/50)-100*yFactor/100-(values[i] - 300)*yFactor/200;
					}
				
				}
			}
		
		}else{
			// Negative-mode points start at iconWidth plus 60, 50 or 40 depending on screenWidth,
			// the same x at which drawFill starts its polygon.
			for (int i = 0; i < count; i++) {// 计算每个数据点的坐标
				float leftOffset;
				if(screenWidth == 1080){
					leftOffset = 60;
					points[i][0] = leftOffset+iconWidth  + i * pointStep ;
				}else if(screenWidth == 720){
					leftOffset = 50;
					points[i][0] = leftOffset+iconWidth + i * pointStep ;
				}else{
					leftOffset = 40;
					points[i][0] = leftOffset + iconWidth + i * pointStep ;
				}
				if(values[i]>=0&&values[i]<=200){
					points[i][1] = baselineY - values[i] * (yFactor/50);
				}else if(values[i]>200&&values[i]<=300){
					points[i][1] = baselineY - 200*(yFactor/50)-(values[i] - 200)*yFactor/100;
				}else{
					points[i][1] = baselineY - 200*(yFactor/50)-100*yFactor/100-(values[i] - 300)*yFactor/200;
				}
			
			}
			
		}

		// True only in a positive mode with fewer values than slots; the empty slots sit on the
		// baseline, so the line, dots, circles and fill later skip them.
		if(mode - count>0){
			// 不足的点用baselineY补上
			for (int i = count; i < mode; i++) {// 计算每个数据点的坐标
				points[i][0] = leftMargin+ iconWidth + 30 + i * pointStep;
				points[i][1] = baselineY;
			
			}
		}
		
		// 绘制折线和数据点
		if(full){
			drawFill(canvas, points);
		}
			axisPaint.setColor(Color.RED);
			linePaint = new Paint();
			linePaint.setColor(Color.rgb(80, 172, 236));
			linePaint.setStrokeWidth(8);
			linePaint.setAntiAlias(true);
			linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
			float[] lp = linePts;
			int j=0;
			if(mode<0){
				for (int i = 0; i < values.length; i++) {
					Paint paint = new Paint();
					paint.setColor(Color.BLACK);
					if(screenWidth == 1080){
						paint.setTextSize(28);
					}else if(screenWidth == 720){
						paint.setTextSize(24);
					}else{
						paint.setTextSize(20);
					}
					// Only mode -2 prints each value's number, 10 pixels up and left of its point.
					if(mode == -2){
						canvas.drawText((int)values[i]+"", points[i][0] - 10, points[i][1] - 10, paint);
					}
					
					if (i < values.length - 1) {
						lp[j++] = points[i][0];
						lp[j++] = points[i][1];
						lp[j++] = points[i + 1][0];
						lp[j++] = points[i + 1][1];
					}
				}
			}else{
				for (int i = 0; i < mode; i++) {
					if(points[i][1]!=baselineY){
						canvas.drawPoint(points[i][0], points[i][1], linePaint);
					}
					
					Paint paint = new Paint();
					paint.setColor(Color.BLACK);
					if(screenWidth == 1080){
						paint.setTextSize(28);
					}else if(screenWidth == 720){
						paint.setTextSize(24);
					}else{
						paint.setTextSize(20);
					}
					
					// Real zero values get no label, while padded slots beyond the data are
					// labelled "0" at the baseline.
					if(i >= values.length || values[i] != 0){
						if(i<values.length){
							canvas.drawText((int)values[i]+"", points[i][0] - 10, points[i][1] - 10, paint);
						}else{
									canvas.drawText("0", points[i][0] - 10, points[i][1] - 10, paint);							
						}
					}
					
					if (i < mode - 1) {
						lp[j++] = points[i][0];
						lp[j++] = points[i][1];
						lp[j++] = points[i + 1][0];
						lp[j++] = points[i + 1][1];
						
					}
				}
			}
			Paint pp = new Paint();
			pp.setColor(Color.WHITE);
			pp.setStrokeWidth(1);
			pp.setAntiAlias(true);
			pp.setStyle(Paint.Style.FILL);
			
			Paint ppp = new Paint();
			ppp.setColor(Color.rgb(80, 172, 236));
			ppp.setStrokeWidth(1);
			ppp.setAntiAlias(true);
			ppp.setStyle(Paint.Style.STROKE);
			if(mode<0){
				// filterLinePoints drops segment ends on the baseline and the all-zero tail slots,
				// so only points with data are joined.
				canvas.drawLines(filterLinePoints(lp), linePaint);
				if(mode == -2){
					
					// Each point above the baseline gets a white disc of radius 6 inside a blue
					// ring of radius 7.
					for (int i = 0; i < values.length ; i++) {
						if(points[i][1]!=baselineY){
							canvas.drawCircle(points[i][0] , points[i][1], 7, ppp);
							canvas.drawCircle(points[i][0] , points[i][1], 6, pp);
						}
					}
				}
			}else{
				canvas.drawLines(filterLinePoints(lp), linePaint);
				for (int i = 0; i < mode; i++) {
					if(points[i][1]!=baselineY){
						canvas.drawCircle(points[i][0] , points[i][1], 7, ppp);
						canvas.drawCircle(points[i][0] , points[i][1], 6.5f, pp);
					}
			
				}
			}
	}

	
	private void drawFill(Canvas canvas, float[][] points) {
		   float y = baselineY - 1;
		   Path path = new Path();
		   // The polygon begins at the negative-mode first-point x (iconWidth plus 60, 50 or 40),
		   // runs through every point not on the baseline, and closes down at the x of the last
		   // slot, padded slots included.
		   if(screenWidth == 1080){
			   path.moveTo(iconWidth + 60, y);
			   path.lineTo(iconWidth + 60, points[0][1]);
		   }else if(screenWidth == 720){
			   path.moveTo(iconWidth + 50, y);
			   path.lineTo(iconWidth + 50, points[0][1]);
		   }else{
			   path.moveTo(iconWidth + 40, y);
			   path.lineTo(iconWidth + 40, points[0][1]);
		   }
		   for (int i = 0; i < points.length; i++) {
			   if(points[i][1]!=baselineY){
				   path.lineTo(points[i][0], points[i][1]);
			   }
		   }
		   path.lineTo(points[points.length - 1 ][0], y);
		   path.close(); // 使这些点构成封闭的多边形
		   Paint paint = new Paint();
		   paint.setColor(fullColor);
		   canvas.drawPath(path, paint);
	}
	
	/*
	 * 去掉落在基线或为0的点，得到折线的点序列
	 */
	private float[] filterLinePoints(float[] input) {
		// Keeps each x,y pair whose y (odd index) is neither baselineY nor 0; if the first two
		// kept points share an x when compared as strings, the first is dropped. With baselineY
		// 360, {50,200, 80,300, 0,0, 0,0} becomes {50,200, 80,300}.
		int index = 0;
		List<Float> reps = new ArrayList<Float>();
		for (int i = 0; i < input.length; i++) {
			if (i % 2 == 1) {
				if(input[i]!=baselineY && input[i] != 0){
					reps.add(input[i - 1]);
					reps.add(input[i]);
				}
				
			}
		}
		
		if(reps!=null&&reps.size()>2 && Float.toString(reps.get(0)).equals(Float.toString(reps.get(2)))){
			reps.remove(0);
			reps.remove(0);
		}
		
		
		float[] result = new float[reps.size()];
		for (float f : reps) {
			result[index++] = f;
		}
		
		return result;
	}
	

	
	/**
	 * 绘制坐标轴
	 * 
	 * @param canvas
	 */
	private void drawAxis(Canvas canvas) {
		// 画坐标轴
		axisPaint.setColor(Color.DKGRAY);
		axisPaint.setStrokeWidth(2);
		// 基线
		canvas.drawLine(50 , baselineY, chartWidth , baselineY, axisPaint);
		
		Bitmap bitmap;
		if(mode>0){
			bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.index);
		}else{
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.index_new);
		}
		bitmap = Bitmap.createScaledBitmap(bitmap, iconWidth , iconHeight , true);
		// 绘制X轴标签
		axisPaint.setColor(Color.BLACK);
		float labelX = 30 + (leftMargin + iconWidth);
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		if(screenWidth == 1080){
			paint.setTextSize(22);
		}else if(screenWidth == 720){
			paint.setTextSize(18);
		}else{
			paint.setTextSize(15);
		}
		if(mode < 0){
			if(mode == -2){
				// Labels are built from the part of time before "T", so time must hold a date
				// there.
				String[] dateLabels = getTimeLabels(time.split("T")[0]);
				
				for (int j = 0; j < 7; j++) {
					canvas.drawText(dateLabels[j] , labelX-40 ,  height - 10,paint);
					// Seven dates are spaced by (chartWidth - leftMargin - iconWidth) / (segments
					// - 0.5) and shifted 40 pixels left of labelX.
					labelX+= (chartWidth-(leftMargin + iconWidth))/(segments-0.5);
				}
			}else{
				String[] hourLabels = get72X();
				for (int j = 0; j < 7; j++) {
					canvas.drawText(hourLabels[j] , labelX ,  height - 10,paint);
					labelX+= (chartWidth-50-(leftMargin + iconWidth))/6;
				}
			
			}
		}else{
			// When amPm is "PM" the hour labels count from 12; otherwise they run from 0 to
			// segments - 1.
			if(amPm.equals("PM")){
				for (int j = 12; j < segments + 12; j++) {
					canvas.drawText(j+"" , labelX ,  height - 10,paint);
					labelX+= (chartWidth-(leftMargin + iconWidth))/segments;
				}
			}else{
				for (int j = 0; j < segments; j++) {
					canvas.drawText(j+"" , labelX ,  height - 10,paint);
					labelX+= (chartWidth-(leftMargin + iconWidth))/segments;
				}
			}
			
		}
		// Each of the six level labels is centred in its band, starting half a band above the
		// baseline.
		float labelY = (float) (baselineY - baselineY/6.0/2.0);
		if(screenWidth==1080){
			axisPaint.setTextSize(25);
			canvas.drawBitmap(bitmap, 60, 0, axisPaint);
		}else if(screenWidth==720){
			axisPaint.setTextSize(20);
			canvas.drawBitmap(bitmap, 50, 0, axisPaint);
		}else{
			canvas.drawBitmap(bitmap, 40, 0, axisPaint);
			axisPaint.setTextSize(15);
		}
		for (int i = 0; i < levelLabels.length; i++) {
				canvas.drawText(levelLabels[i] , 0 ,  labelY,axisPaint);
				labelY = (float) (labelY - baselineY/6.0);
		}
	}
	
	public String[] getTimeLabels(String date){
			String[] labels = new String[7];
			// labels[6 - i] gets the DateUtil result for offset i, so offset 6 fills index 0 and
			// offset 0 fills index 6.
			for (int i = labels.length-1; i>=0; i--) {
				  String label = DateUtil.formatDateMinusDays(i , date);		
					 labels[6 - i] = label;
			}
			return labels;
	}
	public String[] get72X(){
		String[] labels = new String[]{
				"-72","-60","-48","-36","-24","-12","0"
			};
		return labels;
	}
	public String[] get7Day(){
		String[] labels = new String[7];
		
		// Same ordering as getTimeLabels: offset 6 goes to index 0 and offset 0 to index 6.
		for (int i = labels.length-1; i>=0; i--) {
			  String label = DateUtil.formatMonthDay(i);		
				 labels[6 - i] = label;
		}
		
		return labels;
}
	@Override
	protected void onDraw(Canvas canvas) {
		// Layout is recomputed from the inherited width and height on every draw; iconHeight
		// equals baselineY so the scaled icon reaches the baseline.
		leftMargin = 40;
		chartWidth = width - 20;
		baselineY = height - 40;
		offsetY = 0;
		iconHeight = height - 40;
		if(mode==-2 || mode==-72){
			canvas.drawColor(Color.argb(0, 204, 204, 204));
		}else{
			canvas.drawColor(Color.rgb(240,248,255));
		}
		
		// The axis is drawn first, so the line, dots and fill paint over the baseline and the
		// icon.
		drawAxis(canvas);
		drawData(canvas);

	}

	
	public void setFull(boolean full) {
		this.full = full;
	}
	
	public void setFullColor(int c){
		this.fullColor = c;
	}
	/**
	 * Read only in mode -2, where drawAxis splits it at "T" for the date labels.
	 */
	public void setTime(String datestring){
		this.time = datestring;
	}
	public void setW(int w){
		this.screenWidth = w;
	}
}
