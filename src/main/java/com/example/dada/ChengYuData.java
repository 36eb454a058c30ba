/*
 * The 成语 dictionary's idioms by number: cheng_yu keys "1".."n" to the idioms of ChengYuGuShiData.
 */
package com.example.dada;

import java.util.HashMap;
import java.util.Map;

public class ChengYuData {

	public static Map<String, Object> cheng_yu = new HashMap<String, Object>();

	/** Fills cheng_yu afresh, numbering the idioms from 1 without gaps. */
	public static void getChengYuData() {
		cheng_yu.clear();
		for (int i = 0; i < ChengYuGuShiData.CHENG_YU.length; i++) {
			String row = ChengYuGuShiData.CHENG_YU[i];
			cheng_yu.put("" + (i + 1), row.substring(0, row.indexOf('|')));
		}
	}
}
