/*
 * 幼儿礼仪: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.datenew;

import com.example.shipin.dada.ShiPinData;

import java.util.HashMap;
import java.util.Map;

public class YouErLiYiData {
	public static final String LEI_XING = "幼儿礼仪";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "见面问好", "说谢谢", "排队守秩序", "做客有礼貌");
	}
}
