/*
 * 认识数字: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.datenew;

import com.example.shipin.dada.ShiPinData;

import java.util.HashMap;
import java.util.Map;

public class RenShiShuZiData {
	public static final String LEI_XING = "认识数字";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "一二三四五", "六七八九十", "数一数小鸭子", "数字找朋友");
	}
}
