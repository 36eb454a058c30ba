/*
 * 学唐诗: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.dada;

import java.util.HashMap;
import java.util.Map;

public class TangShiData {
	public static final String LEI_XING = "学唐诗";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "静夜思", "春晓", "咏鹅", "登鹳雀楼");
	}
}
