/*
 * ErTongLeYuan's 认知 tab: 学拼音, 学汉字, 学数字, 学英语.
 */
package com.example.shipin.ertong_leyuan_fragment;

import com.example.shipin.fragment.XueHanZiFragment;
import com.example.shipin.fragment.XuePinYinFragment;
import com.example.shipin.fragment.XueShuZiFragment;
import com.example.shipin.fragment.XueYingYuFragment;

public class RenZhiFragment extends ShiPinPagesFragment {
	public RenZhiFragment() {
		// With nothing stored under ShiPinModel the index defaults to 0, so this tab opens on 学拼音,
		// the first page, with its tab shown blue.
		super(new String[] { "学拼音", "学汉字", "学数字", "学英语" },
				new XuePinYinFragment(), new XueHanZiFragment(), new XueShuZiFragment(), new XueYingYuFragment());
	}
}
