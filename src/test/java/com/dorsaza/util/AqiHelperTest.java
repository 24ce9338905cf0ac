/*
 * Checks AqiHelper's health-effect and outdoor-advice texts for every level code. Codes "-1" and
 * "0" give the same placeholder, "1" to "6" give texts of rising severity, and "7" and "-2" give
 * empty strings. Text that is not a number, including "", throws NumberFormatException, so the
 * code is parsed as an int.
 */
package com.dorsaza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class AqiHelperTest {

	@Test
	public void effectAndAdviceForEachCode() {
		String[] effect = { "无", "无", "空气质量令人满意，基本无空气污染",
				"空气质量可接受，但某些污染物可能对极少数异常敏感人群健康有较弱影响",
				"易感人群症状有轻度加剧，健康人群出现刺激症状",
				"进一步加剧易感人群症状，可能对健康人群心脏，呼吸系统有影响",
				"心脏病和肺病患者症状显著加剧，运动耐受力降低，健康人群普遍出现症状",
				"健康人群耐受力降低，有明显强烈症状，提前出现某些疾病", "", "" };
		String[] advice = { "无", "无", "各类人群可正常活动", "极少数异常敏感人群应减少户外活动",
				"儿童、老年人及心脏病、呼吸系统疾病患者应减少长时间、高强度的户外锻炼",
				"儿童、老年人及心脏病、呼吸系统疾病患者应避免长时间、高强度的户外锻炼，一般人群适量减少户外运动",
				"儿童、老年人及心脏病、呼吸系统疾病患者应停留在室内，停止户外活动，一般人群应避免户外活动",
				"儿童、老年人及心脏病、呼吸系统疾病患者应停留在室内，避免体力消耗，一般人群应避免户外活动", "", "" };
		String[] codes = { "-1", "0", "1", "2", "3", "4", "5", "6", "7", "-2" };
		for (int i = 0; i < codes.length; i++) {
			// The code is the failure message, so a failed case names its level.
			assertEquals(codes[i], effect[i], AqiHelper.getHealthEffect(codes[i]));
			assertEquals(codes[i], advice[i], AqiHelper.getOutdoorAdvice(codes[i]));
		}
		assertThrows(NumberFormatException.class, () -> AqiHelper.getHealthEffect("良"));
		assertThrows(NumberFormatException.class, () -> AqiHelper.getOutdoorAdvice(""));
	}
}
