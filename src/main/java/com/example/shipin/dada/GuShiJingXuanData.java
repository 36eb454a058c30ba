/*
 * 故事精选: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.dada;

import java.util.HashMap;
import java.util.Map;

public class GuShiJingXuanData {
	public static final String LEI_XING = "故事精选";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "狼来了", "乌鸦喝水", "小蝌蚪找妈妈", "小猫钓鱼");
	}
}
