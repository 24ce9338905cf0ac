/*
 * Draws several data series end to end on one shared x scale, each as a blue polyline over a
 * six-band air-quality level axis. The constructor takes a map whose keys are the Integers 0 to
 * size-1, each mapped to a List<Integer>, and counts all points so every series uses the same
 * spacing. Each onDraw re-derives the layout from the inherited width and height, draws the series
 * (with an optional area fill set through setFull and setFullColor), then draws the baseline,
 * level icon and labels on top. setW must be called before drawing, because offsets and text sizes
 * are picked for widths 1080, 720 or anything else.
 */
package com.dorsaza.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.dorsaza.R;

public class MultiTrendChartView extends ChartBaseView {
	
	private String time;

	// 数据数组
	private Map seriesMap = new HashMap();
	private float[] values;
	/**
	 * Sum of all series lengths; every series is spaced by (chartWidth - 80) / (totalCount - 1),
	 * so together the points span the width as one long series would.
	 */
	private int totalCount;
	// 刻度的数目
	private int segments;
	private int iconWidth = 20;
	private int iconHeight = 402;
	private boolean full = false;
	private int fullColor; 
	private String amPm = "";
	// 等级刻度标签
	String[] levelLabels = new String[] {"优", "良", "轻度",  "中度", "重度", "严重"};
	private Paint axisPaint;
	// 图形起始位置（左侧Y轴）
	private float leftMargin;
	// 图形实际宽度
	private float chartWidth;
	// 基线Y坐标
	private float baselineY;
	private float offsetX;
	// X轴步长，每个数据点的宽度
	private float xStep;
	// 点间距
	private float pointSpacing;
	private int mode;

	private int screenWidth;

	private Paint linePaint;
	public MultiTrendChartView(Context context,Map series,int segments,int mode){
		super(context);
		this.seriesMap = series;
		axisPaint = new Paint();
		int total = 0;
		for (int i = 0; i < series.size(); i++) {
			total += ((List<Integer>)(series.get(i))).size(); 
		}
		this.totalCount = total;
		this.segments = segments;
		this.mode = mode;
		// 初始化参数
		leftMargin = 30;
		chartWidth = 620;
		baselineY = 402;
		offsetX = 0;
		
		// 计算点间距（根据数据点数量动态调整）
		xStep = (chartWidth  - leftMargin) / totalCount;
		pointSpacing = (chartWidth  - leftMargin) / totalCount;

		// These replace the fixed starting values above with values taken from the inherited width
		// and height; onDraw repeats this on every draw.
		leftMargin = 40;
		chartWidth = width - 20;
		baselineY = height - 40;
		offsetX = 0;
		iconHeight = height - 40;
	}
	/**
	 * 绘制各段数据曲线
	 */
	private void drawSeries(Canvas canvas) {
		float yFactor;
		float[][] points;
		float[] linePts;
		float len = 0;
		len =  20  ;
		float pointStep;
		// Start x of the first series is 20 plus 60, 50 or 40 depending on screenWidth, giving 80,
		// 70 or 60.
		if(screenWidth == 1080){
			len += 60;
		}else if(screenWidth == 720){
			len += 50;
		}else{
			len+=40;
		}
		
		// 绘制折线和数据点
		int pointsSoFar = 0;
		for (int m = 0; m < seriesMap.size(); m++) {
			 
			values = new float[((List<Integer>)seriesMap.get(m)).size()];
			pointsSoFar += ((List<Integer>)(seriesMap.get(m))).size();
			
			for (int k = 0; k < ((List<Integer>)seriesMap.get(m)).size(); k++) {
				values[k] = ((List<Integer>)seriesMap.get(m)).get(k);
			}
			
			points = new float[values.length][2];
			linePts = new float[values.length * 4];	
			yFactor = baselineY / 6;
			pointStep = (chartWidth - 80) / (totalCount - 1);
			// 后续各段接在前面各段的点之后
			if(m!=0){
				if(screenWidth == 1080){
					len = ((pointsSoFar - ((List<Integer>)seriesMap.get(m)).size())*pointStep+60);
					len = iconWidth + len ;
				}else if(screenWidth == 720){
					len = ((pointsSoFar - ((List<Integer>)seriesMap.get(m)).size())*pointStep+50);
					len = iconWidth + len ;
				}else{
					len = ((pointsSoFar - ((List<Integer>)seriesMap.get(m)).size())*pointStep+40);
					len = iconWidth + len ;
				}
			}
			
			
			axisPaint = new Paint();
			for (int i = 0; i < values.length; i++) {// 计算每个数据点的坐标
				
				points[i][0] =i*pointStep+len  ;
				
				// Piecewise scale over six bands of yFactor (baselineY / 6): 0..200 fills four
				// bands at 50 units each, 200..300 one band, and above 300 one band per 200 units;
				// anything outside 0..300, negatives included, takes the last formula. With
				// baselineY 360, 100 maps to y 240, 250 to 90 and 400 to 30.
				if(values[i]>=0&&values[i]<=200){
					points[i][1] = baselineY - values[i] * (yFactor/50);
				}else if(values[i]>200&&values[i]<=300){
					points[i][1] = baselineY - 200*(yFactor/50)-(values[i] - 200)*yFactor/100;
				}else{
					points[i][1] = baselineY - 200*(yFactor/50)-100*yFactor/100-(values[i] - 300)*yFactor/200;
				}
				
				// A series with one nonzero value cannot form a line, so it is drawn as a
				// 12-pixel-wide bar in fullColor from just above the baseline up to the point,
				// capped by a dot of radius 6.
				if(values.length==1 && values[i]!=0){
					Paint pp = new Paint();
					pp.setColor(Color.WHITE);
					pp.setStrokeWidth(1);
					pp.setAntiAlias(true);
					pp.setStyle(Paint.Style.FILL);
					
					Paint ppp = new Paint();
					ppp.setColor(Color.rgb(80, 172, 236));
					ppp.setStrokeWidth(1);
					ppp.setAntiAlias(true);
					ppp.setStyle(Paint.Style.FILL);
					float y = baselineY - 1;
					Path path = new Path();
					path.moveTo(points[i][0] - 6, y);// 此点为多边形的起点
					
					path.lineTo(points[i][0] - 6, points[i][1]);
					path.lineTo(points[i][0] + 6, points[i][1]);
					path.lineTo(points[i][0] + 6, y);
					path.close(); // 使这些点构成封闭的多边形
					Paint paint = new Paint();
					paint.setColor(fullColor);
					canvas.drawPath(path, paint);
					
					canvas.drawCircle(points[i][0] , points[i][1], 6, ppp);
					
				}
				
			}
			
			
			// The fill is drawn before the line so the line stays on top of it.
			if(full){
				drawFill(canvas, points,m,len);
			}
				axisPaint.setColor(Color.RED);
				linePaint = new Paint();
				linePaint.setColor(Color.rgb(80, 172, 236));
				linePaint.setStrokeWidth(8);
				linePaint.setAntiAlias(true);
				linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
				
				float[] lp = linePts;
				int j=0;
				// Each adjacent pair of points becomes one four-float segment (x1, y1, x2, y2);
				// the last four slots of linePts stay zero, and filterLinePoints removes them
				// because their y is 0.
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
						
					if (i < values.length - 1) {
						lp[j++] = points[i][0];
						lp[j++] = points[i][1];
						lp[j++] = points[i + 1][0];
						lp[j++] = points[i + 1][1];
					}
				}
				canvas.drawLines(filterLinePoints(lp), linePaint);
			
		}
		
		
	}

	
	/**
	 * Builds a polygon from just above the baseline up to the first point, through every point not
	 * on the baseline, then down at the last point's x, and fills it with fullColor.
	 */
	private void drawFill(Canvas canvas, float[][] points,int mm,float len) {
		   float y = baselineY - 1;
		   Path path = new Path();
		   path.moveTo(points[0][0], y);// 此点为多边形的起点
		   path.lineTo(points[0][0], points[0][1]);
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
		// Reads the y values at odd indices and keeps each x,y pair whose y is neither baselineY
		// nor 0. If the first two kept points share an x (compared as strings), the first is
		// removed. With baselineY 360, {70,240, 80,360, 80,360, 90,200} keeps {70,240, 90,200}.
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
		// The icon is rescaled on each draw; onDraw sets iconHeight to baselineY, so the icon
		// reaches from the top down to the baseline.
		bitmap = Bitmap.createScaledBitmap(bitmap, iconWidth , iconHeight , true);
		// 绘制X轴标签
		axisPaint.setColor(Color.BLACK);
		// Seven labels start at leftMargin + iconWidth + 30 and step by (chartWidth - 50 -
		// leftMargin - iconWidth) / 6; with width 720 (chartWidth 700) they run from 90 to 680 in
		// steps of about 98.3.
		float labelX = leftMargin + iconWidth + 30;
		
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		// Integer arithmetic scales 25 by screenWidth / 720: 720 gives 25, 1080 gives 37.
		paint.setTextSize(screenWidth*25/720);
		String[] labels = get72X();
		
			for (int j = 0; j < 7; j++) {
				canvas.drawText(labels[j] , labelX ,  height - 10,paint);
				labelX+= (chartWidth-50-(leftMargin + iconWidth))/6;
			}
			
		
		// Level labels start half a band above the baseline and climb one band (baselineY / 6) at
		// a time, so each of the six sits mid-band in the y mapping.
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
	
	public String[] get72X(){
		String[] labels = new String[]{
				"-72","-60","-48","-36","-24","-12","0"
			};
		return labels;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		leftMargin = 40;
		chartWidth = width - 20;
		baselineY = height - 40;
		offsetX = 0;
		iconHeight = height - 40;
		// Modes -2 and -72 clear to a fully transparent colour; other modes paint a light blue
		// background.
		if(mode==-2 || mode==-72){
			canvas.drawColor(Color.argb(0, 204, 204, 204));
		}else{
			canvas.drawColor(Color.rgb(240,248,255));
		}
		
		// Series are drawn first, so the axis, icon and labels paint over them.
		drawSeries(canvas);
		drawAxis(canvas);

	}

	
	public void setFull(boolean full) {
		this.full = full;
	}
	
	public void setFullColor(int c){
		this.fullColor = c;
	}
	public void setTime(String datestring){
		this.time = datestring;
	}
	/**
	 * Only 1080 and 720 are matched exactly; any other width uses the smallest offsets and text
	 * sizes.
	 */
	public void setW(int w){
		this.screenWidth = w;
	}
}
