/*
 * ErTongLeYuan's 故事 tab: 成语故事, 故事精选, 睡前故事, 十万个为什么.
 */
package com.example.shipin.ertong_leyuan_fragment;

import com.example.shipin.fragment.ChengYuGuShiFragment;
import com.example.shipin.fragment.GuShiJingXuanFragment;
import com.example.shipin.fragment.GuShiShuiQianFragment;
import com.example.shipin.fragment.ShiWanGeFragment;

public class GuShiFragment extends ShiPinPagesFragment {
	public GuShiFragment() {
		// A fresh instance of each page fragment is made with every GuShiFragment; the titles
		// serve only as tab text, with 成语故事 over the first page.
		super(new String[] { "成语故事", "故事精选", "睡前故事", "十万个为什么" },
				new ChengYuGuShiFragment(), new GuShiJingXuanFragment(), new GuShiShuiQianFragment(), new ShiWanGeFragment());
	}
}
