/*
 * 故事视频: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.dada;

import java.util.HashMap;
import java.util.Map;

public class GuShiData {
	public static final String LEI_XING = "故事视频";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "小红帽", "三只小猪", "龟兔赛跑", "小马过河", "孔融让梨", "司马光砸缸");
	}
}
