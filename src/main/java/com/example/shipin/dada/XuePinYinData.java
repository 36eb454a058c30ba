/*
 * 学拼音: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.dada;

import java.util.HashMap;
import java.util.Map;

public class XuePinYinData {
	public static final String LEI_XING = "学拼音";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "单韵母 a o e", "单韵母 i u ü", "声母 b p m f", "声母 d t n l");
	}
}
