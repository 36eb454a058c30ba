/*
 * The 兔小贝三字经 episodes listed under each 三字经 explanation page: pinyin_name keys "1".."K" to
 * episode titles, the episodes of the 兔小贝三字经 video list (com.example.shipin.dada.SanZiJingData)
 * that the tiles play.
 */
package com.example.dada;

import java.util.HashMap;
import java.util.Map;

public class SanZiJingNewData {

	public static Map<String, Object> pinyin_name = new HashMap<String, Object>();

	/** Fills pinyin_name afresh from the video list, so calling it again changes nothing. */
	public static void getGuShiNameData() {
		com.example.shipin.dada.SanZiJingData.getGuShiNameData();
		pinyin_name.clear();
		pinyin_name.putAll(com.example.shipin.dada.SanZiJingData.pinyin_name);
	}
}
