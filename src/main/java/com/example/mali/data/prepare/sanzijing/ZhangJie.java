/*
 * 三字经 chapters: the start screen's rows (read-aloud, seven chapters, about, facts) and which
 * entries of SanZiJingData each chapter holds.
 */
package com.example.mali.data.prepare.sanzijing;

import java.util.List;
import java.util.Map;

public class ZhangJie {

	static final String[] NAMES = {"第一章  教育之道", "第二章  伦常名物", "第三章  读书次第", "第四章  上古至汉",
			"第五章  三国至清", "第六章  勤学榜样", "第七章  劝学立志"};
	/** The phrase each chapter starts with. */
	static final String[] FIRST = {"人之初", "首孝弟", "凡训蒙", "经子通", "魏蜀吴", "口而诵", "犬守夜"};

	/** Rows of the start list, each under "zhangjie": 0 read-aloud, 1-7 the chapters, 8 about, 9 facts. */
	public static List<Map<String, Object>> getZhangJieShow() {
		return ClassicTextData.chapterRows("三字经", NAMES);
	}

	public static int getZhangJieCount() {
		return NAMES.length;
	}

	/** First entry of chapter c (0-based). */
	public static int getZhangJieStart(int c) {
		return ClassicTextData.chapterStart(SanZiJingData.ENTRIES, FIRST, c);
	}

	/** One past the last entry of chapter c. */
	public static int getZhangJieEnd(int c) {
		return ClassicTextData.chapterEnd(SanZiJingData.ENTRIES, FIRST, c);
	}

	public static String getZhangJieName(int entry) {
		return ClassicTextData.chapterName(SanZiJingData.ENTRIES, FIRST, NAMES, entry);
	}
}
