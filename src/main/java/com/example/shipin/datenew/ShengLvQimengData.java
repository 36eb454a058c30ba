/*
 * 声律启蒙: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.datenew;

import com.example.shipin.dada.ShiPinData;

import java.util.HashMap;
import java.util.Map;

public class ShengLvQimengData {
	public static final String LEI_XING = "声律启蒙";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "一东 云对雨", "二冬 晨对午", "三江 奇对偶", "四支 茶对酒");
	}
}
