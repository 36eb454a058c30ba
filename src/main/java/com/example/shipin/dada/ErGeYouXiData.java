/*
 * 儿歌游戏: the episodes of this video category, titles by number, and where their covers are.
 */
package com.example.shipin.dada;

import java.util.HashMap;
import java.util.Map;

public class ErGeYouXiData {
	public static final String LEI_XING = "儿歌游戏";
	public static Map<String, String> pinyin_name = new HashMap<String, String>();
	public static String tu_pian_qian = ShiPinData.qian(LEI_XING);

	public static void getGuShiNameData() {
		ShiPinData.fill(pinyin_name, "丢手绢", "拍手歌", "老狼老狼几点了", "石头剪刀布");
	}
}
