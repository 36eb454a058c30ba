/*
 * 学英语: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.dada;

import java.util.HashMap;
import java.util.Map;

public class XueYingYuData {
	public static final String LEI_XING = "学英语";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "字母歌", "Hello 你好", "颜色 Colors", "数字 Numbers");
	}
}
