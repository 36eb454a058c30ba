/*
 * Fills a classic's text into the shapes its screens read, for SanZiJingData and the 千字文 QianZiWenData:
 * each entry is "phrase phrase ...|explanation", each read line a couplet of two phrases, and the
 * line times are spread evenly between the first and the last line's time. Each fill clears what it
 * fills first, so it can run again without doubling the data.
 */
package com.example.mali.data.prepare.sanzijing;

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

	private static String phrases(String entry) {
		return entry.substring(0, entry.indexOf('|'));
	}
}
