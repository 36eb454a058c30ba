/*
 * Fills one 弟子规 explanation page (jie_shi_single_pager_jie_shi_dzg) with a pair of lines: page
 * number, chapter, the two lines and their explanation.
 */
package com.example.mali.data.dizigui;

import android.view.View;
import android.widget.TextView;

import com.example.mali.dizigui.R;

public class GetShowData {

	/** shang and xia are lines number and number+1 (1-based); returns the same view. */
	public static View getSinglePager(View page, String shang, String xia, int number) {
		((TextView) page.findViewById(R.id.jie_shi_number)).setText("第 " + ((number + 1) / 2) + " 页 / 共 "
				+ DiZiGuiData.JIE_SHI.length + " 页");
		((TextView) page.findViewById(R.id.jie_shi_title)).setText(DiZiGuiData.getZhangJieName(number - 1));
		((TextView) page.findViewById(R.id.jie_shi_yuan_wen)).setText(shang.substring(0, 3) + "，" + shang.substring(3)
				+ "。\n" + xia.substring(0, 3) + "，" + xia.substring(3) + "。");
		((TextView) page.findViewById(R.id.jie_shi_content)).setText("【解释】" + DiZiGuiData.getJieShi(number));
		return page;
	}
}
