/*
 * ErTongLeYuan's 国学 tab: 三字经, 弟子规, 百家姓, 千字文.
 */
package com.example.shipin.ertong_leyuan_fragment;

import com.example.shipin.fragment.BaiJiaXingFragment;
import com.example.shipin.fragment.DiZiGuiFragment;
import com.example.shipin.fragment.QianZiWenFragment;
import com.example.shipin.fragment.SanZiJingFragment;

public class GuoXueFragment extends ShiPinPagesFragment {
	public GuoXueFragment() {
		// The tab reads 三字经 while SanZiJingData's category name is 兔小贝三字经; tab titles are only
		// labels shown on the tabs and may differ from category names.
		super(new String[] { "三字经", "弟子规", "百家姓", "千字文" },
				new SanZiJingFragment(), new DiZiGuiFragment(), new BaiJiaXingFragment(), new QianZiWenFragment());
	}
}
