/*
 * 百家姓: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.dada;

import java.util.HashMap;
import java.util.Map;

public class BaiJiaXingData {
	public static final String LEI_XING = "百家姓";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "赵钱孙李", "周吴郑王", "冯陈褚卫", "蒋沈韩杨");
	}
}
