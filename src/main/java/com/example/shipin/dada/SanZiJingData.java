/*
 * 兔小贝三字经: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.dada;

import java.util.HashMap;
import java.util.Map;

public class SanZiJingData {
	public static final String LEI_XING = "兔小贝三字经";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "人之初", "昔孟母", "养不教", "玉不琢");
	}
}
