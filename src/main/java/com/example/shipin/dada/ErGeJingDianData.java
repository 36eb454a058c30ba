/*
 * 儿歌经典: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.dada;

import java.util.HashMap;
import java.util.Map;

public class ErGeJingDianData {
	public static final String LEI_XING = "儿歌经典";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "世上只有妈妈好", "小燕子", "让我们荡起双桨", "数鸭子");
	}
}
