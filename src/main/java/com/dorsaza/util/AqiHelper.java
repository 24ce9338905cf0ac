/*
 * Static helpers that turn an air-quality level code into fixed Chinese outdoor advice or
 * health-effect text, and that split 360 degrees of a pie among counts. Both text lookups cover
 * levels -1 through 6 and return an empty string for any other integer. A non-numeric code throws
 * NumberFormatException.
 */
package com.dorsaza.util;

import android.util.Log;

public class AqiHelper {
	public static String getOutdoorAdvice(String code){
		int level = Integer.parseInt(code);
		String outdoor = "";
		switch(level){
		case -1: //无
			outdoor = "无";
			break;
		case 0://无
			outdoor = "无";
			break;
		case 1://各类人群可正常活动
			outdoor = "各类人群可正常活动";
			break;
		case 2://极少数异常敏感人群应减少户外活动
			outdoor = "极少数异常敏感人群应减少户外活动";
			break;
		case 3://儿童、老年人及心脏病、呼吸系统疾病患者应减少长时间、高强度的户外锻炼
			outdoor = "儿童、老年人及心脏病、呼吸系统疾病患者应减少长时间、高强度的户外锻炼";
			break;
		case 4://儿童、老年人及心脏病、呼吸系统疾病患者应避免长时间、高强度的户外锻炼，一般人群适量减少户外运动
			outdoor = "儿童、老年人及心脏病、呼吸系统疾病患者应避免长时间、高强度的户外锻炼，一般人群适量减少户外运动";
			break;
		case 5://儿童、老年人及心脏病、呼吸系统疾病患者应停留在室内，停止户外活动，一般人群应避免户外活动
			outdoor = "儿童、老年人及心脏病、呼吸系统疾病患者应停留在室内，停止户外活动，一般人群应避免户外活动";
			break;
		case 6://儿童、老年人及心脏病、呼吸系统疾病患者应停留在室内，避免体力消耗，一般人群应避免户外活动
			outdoor = "儿童、老年人及心脏病、呼吸系统疾病患者应停留在室内，避免体力消耗，一般人群应避免户外活动";
			break;
		}
		return outdoor;
	}
	
	public static int[] computePieAngles(int[] counts){
		int nonZeroCount = 0 ; // angle != 0
		int total = 0;
		for(int i=0;i<counts.length;i++){
			if(counts[i]!=0){
				nonZeroCount++;
			}
			Log.e("value",Integer.toString(counts[i]));
			total+=counts[i];
		}
		// An empty or all-zero array returns null, so callers must handle null.
		if(total==0&&nonZeroCount==0){
			return null;
		}
		// Integer division drops the fraction. For counts [3,4], total is 7, so unitAngle is 51
		// and the slices start at [153,204], totalling 357.
		int unitAngle = 360/total;
		int[] angles = new int[counts.length];
		for(int i=0;i<counts.length;i++){
			angles[i] = counts[i]*unitAngle;
		}
		
		// The remainder (3 in the example) is shared equally among non-zero slices: evenShare 1
		// gives [154,205], totalling 359.
		int remainder = 360%total;
		int evenShare = remainder/nonZeroCount;
		
		int anglesTotal = 0;
		for(int j=0;j<angles.length;j++){
			if(angles[j]==0){
				continue;
			}else{
				angles[j] += evenShare;
				anglesTotal += angles[j];// 计算分配后总和
			}
		}
		// anglesTotal equals 360 minus remainder % nonZeroCount, so this branch runs only when
		// that leftover is positive. It adds one degree to each of the first leftover non-zero
		// slices, finishing the example at [155,205].
		if(anglesTotal < 360){
			int leftover = remainder % nonZeroCount;
			for(int k=0;k<angles.length;k++){
				if(angles[k]==0){
					continue;
				}else{
					angles[k]+=1;
					leftover-- ;
					if(leftover==0){
						break;
					}
				}
			}
		}
		return angles;
	}
	public static String getHealthEffect(String code){
		int level = Integer.parseInt(code);
		String effect = "";
		switch(level){
		case -1: //无
			effect = "无";
			break;
		case 0://无
			effect = "无";
			break;
		case 1://空气质量令人满意，基本无空气污染
			effect = "空气质量令人满意，基本无空气污染";
			break;
		case 2://空气质量可接受，但某些污染物可能对极少数异常敏感人群健康有较弱影响
			effect = "空气质量可接受，但某些污染物可能对极少数异常敏感人群健康有较弱影响";
			break;
		case 3://易感人群症状有轻度加剧，健康人群出现刺激症状
			effect = "易感人群症状有轻度加剧，健康人群出现刺激症状";
			break;
		case 4://进一步加剧易感人群症状，可能对健康人群心脏，呼吸系统有影响
			effect = "进一步加剧易感人群症状，可能对健康人群心脏，呼吸系统有影响";
			break;
		case 5://心脏病和肺病患者症状显著加剧，运动耐受力降低，健康人群普遍出现症状
			effect = "心脏病和肺病患者症状显著加剧，运动耐受力降低，健康人群普遍出现症状";
			break;
		case 6://健康人群耐受力降低，有明显强烈症状，提前出现某些疾病
			effect = "健康人群耐受力降低，有明显强烈症状，提前出现某些疾病";
			break;
		}
		return effect;
	}
}
