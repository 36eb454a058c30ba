/*
 * 知识乐园: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.datenew;

import com.example.shipin.dada.ShiPinData;

import java.util.HashMap;
import java.util.Map;

public class ZhiShiLeYuanData {
	public static final String LEI_XING = "知识乐园";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "恐龙的秘密", "海洋世界", "太空探险", "昆虫王国");
	}
}
