/*
 * 千字文 chapters: the start screen's rows (read-aloud, seven chapters, about, facts) and which
 * entries of QianZiWenData each chapter holds.
 */
package com.example.mali.data.prepare.qianziwen;

import com.example.mali.data.prepare.sanzijing.ClassicTextData;

import java.util.List;
import java.util.Map;

public class ZhangJie {

	static final String[] NAMES = {"第一章  天地万物", "第二章  上古圣王", "第三章  修身立德", "第四章  人伦交友",
			"第五章  京城功臣", "第六章  农耕隐逸", "第七章  居家生活"};
	/** The phrase each chapter starts with. */
	static final String[] FIRST = {"天地玄黄", "始制文字", "盖此身发", "乐殊贵贱", "坚持雅操", "俶载南亩", "耽读玩市"};

	/** Rows of the start list, each under "zhangjie": 0 read-aloud, 1-7 the chapters, 8 about, 9 facts. */
	public static List<Map<String, Object>> getZhangJieShow() {
		return ClassicTextData.chapterRows("千字文", NAMES);
	}

	public static int getZhangJieCount() {
		return NAMES.length;
	}

	/** First entry of chapter c (0-based). */
	public static int getZhangJieStart(int c) {
		return ClassicTextData.chapterStart(QianZiWenData.ENTRIES, FIRST, c);
	}

	/** One past the last entry of chapter c. */
	public static int getZhangJieEnd(int c) {
		return ClassicTextData.chapterEnd(QianZiWenData.ENTRIES, FIRST, c);
	}

	public static String getZhangJieName(int entry) {
		return ClassicTextData.chapterName(QianZiWenData.ENTRIES, FIRST, NAMES, entry);
	}
}
