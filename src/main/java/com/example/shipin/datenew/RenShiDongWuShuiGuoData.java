/*
 * 认识动物水果: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.datenew;

import com.example.shipin.dada.ShiPinData;

import java.util.HashMap;
import java.util.Map;

public class RenShiDongWuShuiGuoData {
	public static final String LEI_XING = "认识动物水果";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "认识小动物", "动物的叫声", "认识水果", "水果的颜色");
	}
}
