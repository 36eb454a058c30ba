/*
 * 睡前故事: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.dada;

import java.util.HashMap;
import java.util.Map;

public class GuShiShuiQianData {
	public static final String LEI_XING = "睡前故事";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "丑小鸭", "白雪公主", "睡美人", "海的女儿");
	}
}
