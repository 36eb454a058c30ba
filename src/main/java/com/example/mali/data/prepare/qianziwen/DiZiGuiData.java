/*
 * The 千字文 read lines under the name this module's pager (copied from 弟子规) gives them:
 * getAllZhangJie() keys each line "1".."L" to its couplet.
 */
package com.example.mali.data.prepare.qianziwen;

import java.util.HashMap;
import java.util.Map;

public class DiZiGuiData {

	public Map<String, Object> getAllZhangJie() {
		if (QianZiWenData.yuan_wen_play.isEmpty()) {
			QianZiWenData.getPlayData();
		}
		return new HashMap<String, Object>(QianZiWenData.yuan_wen_play);
	}
}
