/*
 * 安全知识: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.datenew;

import com.example.shipin.dada.ShiPinData;

import java.util.HashMap;
import java.util.Map;

public class AnQuanZhiShiData {
	public static final String LEI_XING = "安全知识";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "过马路要小心", "不玩火", "不跟陌生人走", "防溺水");
	}
}
