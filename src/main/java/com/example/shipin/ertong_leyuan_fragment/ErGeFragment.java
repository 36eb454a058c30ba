/*
 * ErTongLeYuan's 儿歌 tab: 儿歌经典, 儿歌游戏, 儿歌大全, 宝宝唐诗.
 */
package com.example.shipin.ertong_leyuan_fragment;

import com.example.shipin.fragment.ErGeDaQuanFragment;
import com.example.shipin.fragment.ErGeJingDianFragment;
import com.example.shipin.fragment.ErGeYouXiFragment;
import com.example.shipin.fragment.TangShiFragment;

public class ErGeFragment extends ShiPinPagesFragment {
	public ErGeFragment() {
		// Each title labels the tab at the same index, and clicking that tab opens the page at
		// that index, so both lists must keep this order and hold four entries.
		super(new String[] { "儿歌经典", "儿歌游戏", "儿歌大全", "宝宝唐诗" },
				new ErGeJingDianFragment(), new ErGeYouXiFragment(), new ErGeDaQuanFragment(), new TangShiFragment());
	}
}
