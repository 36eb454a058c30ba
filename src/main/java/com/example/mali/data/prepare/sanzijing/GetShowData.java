/*
 * Fills one 三字经 explanation page (jie_shi_single_pager_sanzijing) with an entry of
 * StartActivity.result_of_show: its number, chapter, text and explanation.
 */
package com.example.mali.data.prepare.sanzijing;

import android.view.View;
import android.widget.TextView;

import com.example.mali.baidu.hanzitopinyin.sanzijing.StartActivity;
import com.example.mali.sanzijing.quanwen01.R;

import java.util.Map;

public class GetShowData {

	/** Fills page with entry location (0-based) and returns the same view. */
	public static View getSinglePager(View page, int location) {
		Map<String, Object> entry = StartActivity.result_of_show.get(location);
		((TextView) page.findViewById(R.id.jie_shi_number)).setText("第 " + entry.get("number") + " 条 / 共 "
				+ StartActivity.result_of_show.size() + " 条");
		((TextView) page.findViewById(R.id.jie_shi_title)).setText("" + entry.get("zhangjie"));
		((TextView) page.findViewById(R.id.jie_shi_yuan_wen)).setText("" + entry.get("yuanwen"));
		((TextView) page.findViewById(R.id.jie_shi_content)).setText("【解释】" + entry.get("jieshi"));
		return page;
	}
}
