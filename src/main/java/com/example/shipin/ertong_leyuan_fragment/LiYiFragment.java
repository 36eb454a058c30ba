/*
 * ErTongLeYuanNew's 礼仪 tab: 幼儿礼仪, 宝宝好习惯, 教育百科, 智力开发.
 */
package com.example.shipin.ertong_leyuan_fragment;

import com.example.shipin.fragmentnew.BaoBaoHaoXiGuanFragment;
import com.example.shipin.fragmentnew.JiaoYuBaikeFragment;
import com.example.shipin.fragmentnew.YouErLiYiFragment;
import com.example.shipin.fragmentnew.ZhiLiKaiFaFragment;

public class LiYiFragment extends ShiPinPagesFragment {
	public LiYiFragment() {
		// The parent opens the page whose index is stored under ShiPinModel, so this order decides
		// what each index 0 to 3 means for this tab.
		super(new String[] { "幼儿礼仪", "宝宝好习惯", "教育百科", "智力开发" },
				new YouErLiYiFragment(), new BaoBaoHaoXiGuanFragment(), new JiaoYuBaikeFragment(), new ZhiLiKaiFaFragment());
	}
}
