/*
 * 弟子规: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.dada;

import java.util.HashMap;
import java.util.Map;

public class DiZiGuiData {
	public static final String LEI_XING = "弟子规";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "总叙", "入则孝", "出则弟", "谨");
	}
}
