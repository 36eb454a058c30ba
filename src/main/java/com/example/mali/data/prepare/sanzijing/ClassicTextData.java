/*
 * Fills a classic's text into the shapes its screens read, for SanZiJingData and the 千字文 QianZiWenData:
 * each entry is "phrase phrase ...|explanation", each read line a couplet of two phrases, and the
 * line times are spread evenly between the first and the last line's time. Each fill clears what it
 * fills first, so it can run again without doubling the data. It also serves both ZhangJie classes:
 * the start list's rows and which entries each chapter holds.
 */
package com.example.mali.data.prepare.sanzijing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassicTextData {

	/** The chapter name of an entry. */
	public interface Chapters {
		String name(int entry);
	}

	/** Entry i ("0".."M-1") → its text without spaces. */
	public static void fillText(String[] entries, Map<String, Object> yuan_wen) {
		yuan_wen.clear();
		for (int i = 0; i < entries.length; i++) {
			yuan_wen.put("" + i, phrases(entries[i]).replace(" ", ""));
		}
	}

	/** Entry i → map: "number" (1-based), "yuanwen" (punctuated text), "jieshi", "zhangjie". */
	public static void fillShow(String[] entries, Chapters chapters, List<Map<String, Object>> data_list_search) {
		data_list_search.clear();
		for (int i = 0; i < entries.length; i++) {
			String[] p = phrases(entries[i]).split(" ");
			StringBuilder text = new StringBuilder();
			for (int k = 0; k < p.length; k += 2) {
				text.append(k == 0 ? "" : "\n").append(p[k]).append("，").append(p[k + 1]).append("。");
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("number", i + 1);
			map.put("yuanwen", text.toString());
			map.put("jieshi", entries[i].substring(entries[i].indexOf('|') + 1));
			map.put("zhangjie", chapters.name(i));
			data_list_search.add(map);
		}
	}

	/** The read lines, one couplet each ("1".."L"), and their start times spread evenly from first to last. */
	public static void fillPlay(String[] entries, int first, int last, Map<String, Object> yuan_wen_play,
			Map<Integer, Integer> play_time) {
		yuan_wen_play.clear();
		play_time.clear();
		int line = 0;
		for (int i = 0; i < entries.length; i++) {
			String[] p = phrases(entries[i]).split(" ");
			for (int k = 0; k < p.length; k += 2) {
				line++;
				yuan_wen_play.put("" + line, p[k] + p[k + 1]);
			}
		}
		for (int k = 1; k <= line; k++) {
			play_time.put(k, first + (int) ((long) (last - first) * (k - 1) / (line - 1)));
		}
	}

	/** Keys each line's text to the start time of the line before it (line 1 to 0). */
	public static void fillPlayTimes(Map<String, Object> yuan_wen_play, Map<Integer, Integer> play_time,
			Map<String, Object> real_play_time) {
		real_play_time.clear();
		for (int k = 1; k <= yuan_wen_play.size(); k++) {
			real_play_time.put("" + yuan_wen_play.get("" + k), k == 1 ? 0 : play_time.get(k - 1));
		}
	}

	/** Rows of a start list, each under "zhangjie": 0 read-aloud, then the chapters, about, facts. */
	public static List<Map<String, Object>> chapterRows(String title, String[] names) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		addRow(rows, title + "朗读");
		for (String name : names) {
			addRow(rows, name);
		}
		addRow(rows, "关于我们");
		addRow(rows, title + "小知识");
		return rows;
	}

	private static void addRow(List<Map<String, Object>> rows, String text) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("zhangjie", text);
		rows.add(row);
	}

	/** First entry of chapter c (0-based): the entry that starts with the chapter's first phrase. */
	public static int chapterStart(String[] entries, String[] first, int c) {
		for (int i = 0; i < entries.length; i++) {
			if (entries[i].startsWith(first[c])) {
				return i;
			}
		}
		return 0;
	}

	/** One past the last entry of chapter c. */
	public static int chapterEnd(String[] entries, String[] first, int c) {
		return c + 1 < first.length ? chapterStart(entries, first, c + 1) : entries.length;
	}

	/** The name of the chapter that holds the entry. */
	public static String chapterName(String[] entries, String[] first, String[] names, int entry) {
		int c = 0;
		while (c + 1 < names.length && chapterStart(entries, first, c + 1) <= entry) {
			c++;
		}
		return names[c];
	}

	private static String phrases(String entry) {
		return entry.substring(0, entry.indexOf('|'));
	}
}
