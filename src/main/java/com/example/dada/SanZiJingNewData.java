/*
 * The 兔小贝三字经 episodes listed under each 三字经 explanation page: pinyin_name keys "1".."K" to
 * episode titles.
 */
package com.example.dada;

import java.util.HashMap;
import java.util.Map;

public class SanZiJingNewData {

	public static Map<String, Object> pinyin_name = new HashMap<String, Object>();

	static final String[] NAMES = {"人之初 性本善", "昔孟母 择邻处", "香九龄 能温席", "融四岁 能让梨",
			"三才者 天地人", "曰春夏 曰秋冬", "头悬梁 锥刺股", "如囊萤 如映雪"};

	/** Fills pinyin_name afresh, so calling it again changes nothing. */
	public static void getGuShiNameData() {
		pinyin_name.clear();
		for (int i = 0; i < NAMES.length; i++) {
			pinyin_name.put("" + (i + 1), NAMES[i]);
		}
	}
}
