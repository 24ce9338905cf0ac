/*
 * Shows a help page explaining AQI, the sub-index IAQI, the six AQI bands and the health effects
 * of each pollutant. onCreate inflates the layout, then bindWidgets looks up fourteen text views
 * and init fills them from the string fields. That order is required because init writes through
 * the fields that bindWidgets sets. Three views get plain text; the other eleven get a coloured
 * label followed by its explanation, built by setText.
 */
package com.dorsaza.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 *使用说明 向用户介绍AQI,AQI指数的用处和如何合理使用
 */
public class HelpActivity extends Activity{
	private TextView tvAQIExplanation;//AQI概念解释
    private TextView tvIAQIExplanation;//IAQI解释
    private TextView tvUsage;//AQI用处
    private TextView tvDegreeA;//优
    private TextView tvDegreeB;//良
    private TextView tvDegreeC;//轻度污染
    private TextView tvDegreeD;//中度污染
    private TextView tvDegreeE;//重度污染
    private TextView tvDegreeF;//严重污染
    private TextView tvSO2Explanation;//SO2解释
    private TextView tvNO2Explanation;//NO2解释
    private TextView tvO3Explanation;//O3解释
    private TextView tvCOExplanation;//CO解释
    private TextView tvPMExplanation;//PM解释
    
    /**
     * The help texts are held as fields and set directly in code, so changing a text means editing
     * it here rather than in the layout.
     */
    private String aqiExplanation = "空气质量指数Air Quality Index（AQI），为定量描述空气质量状况的无量纲指数。此指数为二氧化硫（SO2）、二氧化氮（NO2）、臭氧（O3）、一氧化碳（CO）、PM10（粒径小于等于10µm的颗粒物）和PM2.5（粒径小于等于2.5µm的颗粒物）等污染物指标的综合评价结果。";
    private String iaqiExplanation = "空气质量分指数Individual Air Quality Index（IAQI），为单项污染物的空气质量指数，表征单项污染物的质量状况。";
    private String usage = "AQI的数值越大、表征颜色越深，说明空气污染状况越严重，对人体的健康危害也就越大。";
    /**
     * Each band and pollutant is stored as a short label plus its explanation; setText joins the
     * pair so that only the label carries the colour.
     */
    private String degreeA = "0～50：优（绿色）。";
    private String degreeAExplanation = "空气质量令人满意，基本无空气污染。各类人群可正常活动。";
    private String degreeB = "51～100：良（黄色）。";
    private String degreeBExplanation = "空气质量可接受，但某些污染物可能对极少数异常敏感人群健康有较弱影响。极少数异常敏感人群应减少户外活动。";
    private String degreeC = "101～150：轻度污染（橙色）。";
    private String degreeCExplanation = "易感人群症状有轻度加剧，健康人群出现刺激症状。儿童、老年人及心脏病、呼吸系统疾病患者应减少长时间、高强度的户外锻炼。";
    private String degreeD = "151～200：中度污染（红色）。";
    private String degreeDExplanation = "进一步加剧易感人群症状，可能对健康人群心脏、呼吸系统有影响。儿童、老年人及心脏病、呼吸系统疾病患者避免长时间、高强度的户外锻练，一般人群适量减少户外运动。";
    private String degreeE = "201～300：重度污染（紫色）。";
    private String degreeEExplanation = "心脏病和肺病患者症状显著加剧，运动耐受力降低，健康人群普遍出现症状。儿童、老年人和心脏病、肺病患者应停留在室内，停止户外运动，一般人群减少户外运动。";
    private String degreeF = "＞300：严重污染（褐红色）。";
    private String degreeFExplanation = "健康人群运动耐受力降低，有明显强烈症状，提前出现某些疾病。儿童、老年人和病人应当留在室内，避免体力消耗，一般人群应避免户外活动。";
    private String so2Label = "二氧化硫（SO2）：";
    private String so2Explanation = "无色、有刺激性气味的气体，易被湿润的粘膜表面吸附生成亚硫酸、硫酸，对眼及呼吸道粘膜有强烈的刺激作用，大量吸入可引起肺水肿、喉水肿、声带痉挛而致窒息。";
    private String no2Label = "二氧化氮（NO2）：";
    private String no2Explanation = "棕红色、高度活性的气体，主要损害呼吸道，短期暴露可导致呼吸道疾病患者产生过敏反应、损害肺功能，慢性作用则可能会表现神经衰弱综合征及慢性呼吸道炎症。";
    private String o3Label = "臭氧（O3）：";
    private String o3Explanation = "对人体健康的危害主要是强烈刺激呼吸道，造成肺功能改变，引起气道反应和气道炎症增加、哮喘加重等。";
    private String coLabel = "一氧化碳（CO）：";
    private String coExplanation = "无色、无味、无臭的有毒气体，对人体的危害主要是阻碍体内氧气输送，使人体缺氧窒息。一氧化碳中毒俗称煤气中毒。";
    private String pmLabel = "颗粒物：";
    private String pmExplanation = "漂浮在空气中的颗粒物很容易被吸入并沉积在支气管和肺部，引发呼吸系统、心血管系统等疾病。其中，PM10指空气中动力学当量直径小于等于10微米的颗粒物，也称为可吸入颗粒物；PM2.5指空气中动力学当量直径小于等于2.5微米的颗粒物，也称为细颗粒物或可入肺颗粒物，由于粒径小，富含大量的有毒、有害物质，且在大气中的停留时间长、输送距离远，PM2.5对人体健康和大气环境质量的影响比PM10更大。";
    private String compositeIndexExplanation = "综合指数全称为环境空气综合质量指数，是描述城市环境空气质量综合状况的无量纲指数。它综合考虑了SO2、NO2、PM10、PM2.5、CO、O3 等六项污染物的污染情况。综合指数越大表明综合污染程度越重，其数值为各项污染物浓度与其二级浓度限值的比值之和。综合指数是中国环境监测总站发布《城市环境空气质量月报》时所采用的方法。";
    
    /**
     * Every coloured entry passes the same white colour resource and the size value 28. setText
     * does not apply that size, so the views keep the text size they already have.
     */
    private void init(){
    	tvAQIExplanation.setText(aqiExplanation);
    	tvIAQIExplanation.setText(iaqiExplanation);
    	tvUsage.setText(usage);

    	// The six bands run in ascending AQI order, from 0～50 up to above 300, matching the
    	// degree_a to degree_f views.
    	setText(degreeA, degreeAExplanation,
				tvDegreeA, 28, getResources().getColor(R.color.white));
		setText(degreeB, degreeBExplanation,
				tvDegreeB, 28, getResources().getColor(R.color.white));
		setText(degreeC, degreeCExplanation,
				tvDegreeC, 28, getResources().getColor(R.color.white));
		setText(degreeD, degreeDExplanation,
				tvDegreeD, 28, getResources().getColor(R.color.white));
		setText(degreeE, degreeEExplanation,
				tvDegreeE, 28, getResources().getColor(R.color.white));
		setText(degreeF, degreeFExplanation,
				tvDegreeF, 28, getResources().getColor(R.color.white));
		setText(so2Label, so2Explanation, 
				tvSO2Explanation, 28, getResources().getColor(R.color.white));
		setText(no2Label, no2Explanation, 
				tvNO2Explanation, 28, getResources().getColor(R.color.white));
		setText(o3Label, o3Explanation, 
				tvO3Explanation, 28, getResources().getColor(R.color.white));
		setText(coLabel, coExplanation, 
				tvCOExplanation, 28, getResources().getColor(R.color.white));
		setText(pmLabel, pmExplanation, 
				tvPMExplanation, 28, getResources().getColor(R.color.white));
    	
    }
    /**
	 * 设置多色字体
	 * @param textBefore 设置颜色文本
	 * @param textAfter 默认颜色文本
	 * @param textView 控件
	 * @param textSize 文字大小（未使用）
	 * @param tvColor 前段文本颜色
	 */
	private void setText(String textBefore, String textAfter, TextView textView, int textSize, int tvColor) {
		// The span is set over [0, textBefore.length()) before textAfter is appended.
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span, so the
		// appended explanation keeps the view's default colour. For degreeA, "0～50：优（绿色）。" is 11
		// characters, so indices 0 to 10 are coloured.
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		ssb.append(textBefore);
		int begin = 0, end = textBefore.length();
		ssb.setSpan(new ForegroundColorSpan(tvColor), begin, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.append(textAfter);
		end = textBefore.length() + textAfter.length();
		textView.setText(ssb);
	}
    
    /**
     * 绑定控件
     */
    private void bindWidgets(){
    	// Must run after setContentView, because findViewById searches the inflated item_help
    	// layout. An id missing from that layout leaves its field null, and init then throws a
    	// NullPointerException when it sets the text.
    	tvAQIExplanation = (TextView) findViewById(R.id.aqi_explanation);
    	tvIAQIExplanation = (TextView) findViewById(R.id.iaqi_explanation);
    	tvUsage = (TextView) findViewById(R.id.usage);
    	tvDegreeA = (TextView) findViewById(R.id.degree_a);
    	tvDegreeB = (TextView) findViewById(R.id.degree_b);
    	tvDegreeC = (TextView) findViewById(R.id.degree_c);
    	tvDegreeD = (TextView) findViewById(R.id.degree_d);
    	tvDegreeE = (TextView) findViewById(R.id.degree_e);
    	tvDegreeF = (TextView) findViewById(R.id.degree_f);
    	tvSO2Explanation = (TextView) findViewById(R.id.so2_explanation);
    	tvNO2Explanation = (TextView) findViewById(R.id.no2_explanation);
    	tvO3Explanation = (TextView) findViewById(R.id.o3_explanation);
    	tvCOExplanation = (TextView) findViewById(R.id.co_explanation);
    	tvPMExplanation = (TextView) findViewById(R.id.pm_explanation);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_help);
		//绑定控件
		bindWidgets();
		//设置文本
		init();
	}
}
