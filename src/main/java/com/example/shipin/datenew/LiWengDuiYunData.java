/*
 * 笠翁对韵: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.datenew;

import com.example.shipin.dada.ShiPinData;

import java.util.HashMap;
import java.util.Map;

public class LiWengDuiYunData {
	public static final String LEI_XING = "笠翁对韵";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "一东 天对地", "二冬 春对夏", "三江 楼对阁", "四支 泉对石");
	}
}
