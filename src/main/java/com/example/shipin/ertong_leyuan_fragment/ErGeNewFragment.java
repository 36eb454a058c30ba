/*
 * ErTongLeYuanNew's 儿歌 tab: 巴士儿歌, 英文儿歌, 安全知识, 知识乐园.
 */
package com.example.shipin.ertong_leyuan_fragment;

import com.example.shipin.fragmentnew.AnQuanZhiShiFragment;
import com.example.shipin.fragmentnew.BaSHiErGeFragment;
import com.example.shipin.fragmentnew.YingWenErGeFragment;
import com.example.shipin.fragmentnew.ZhiShiLeYuanFragment;

public class ErGeNewFragment extends ShiPinPagesFragment {
	public ErGeNewFragment() {
		// Exactly four titles are needed, one per tab view in ShiPinPagesFragment; a fifth page
		// would get no tab, and title i must describe page i.
		super(new String[] { "巴士儿歌", "英文儿歌", "安全知识", "知识乐园" },
				new BaSHiErGeFragment(), new YingWenErGeFragment(), new AnQuanZhiShiFragment(), new ZhiShiLeYuanFragment());
	}
}
