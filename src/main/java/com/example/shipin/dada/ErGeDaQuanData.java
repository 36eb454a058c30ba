/*
 * 儿歌大全: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.dada;

import java.util.HashMap;
import java.util.Map;

public class ErGeDaQuanData {
	public static final String LEI_XING = "儿歌大全";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "小星星", "两只老虎", "拔萝卜", "找朋友");
	}
}
