/*
 * The 三字经 read lines under the name this module's pager (copied from 弟子规) gives them:
 * getAllZhangJie() keys each line "1".."L" to its couplet.
 */
package com.example.mali.data.prepare.sanzijing;

import java.util.HashMap;
import java.util.Map;

public class DiZiGuiData {

	public Map<String, Object> getAllZhangJie() {
		if (SanZiJingData.yuan_wen_play.isEmpty()) {
			SanZiJingData.getPlayData();
		}
		return new HashMap<String, Object>(SanZiJingData.yuan_wen_play);
	}
}
