/*
 * 千字文: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.dada;

import java.util.HashMap;
import java.util.Map;

public class QianZiWenData {
	public static final String LEI_XING = "千字文";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "天地玄黄", "寒来暑往", "云腾致雨", "金生丽水");
	}
}
