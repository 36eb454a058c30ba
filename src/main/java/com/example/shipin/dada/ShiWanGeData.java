/*
 * 十万个为什么: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.dada;

import java.util.HashMap;
import java.util.Map;

public class ShiWanGeData {
	public static final String LEI_XING = "十万个为什么";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "天为什么是蓝的", "月亮为什么会变", "为什么会打雷", "鱼为什么离不开水");
	}
}
