/*
 * 论语: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.datenew;

import com.example.shipin.dada.ShiPinData;

import java.util.HashMap;
import java.util.Map;

public class LunYuData {
	public static final String LEI_XING = "论语";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "学而时习之", "温故而知新", "三人行必有我师", "己所不欲勿施于人");
	}
}
