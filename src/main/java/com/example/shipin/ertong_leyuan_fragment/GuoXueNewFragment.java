/*
 * ErTongLeYuanNew's 国学 tab: 三十六计, 孙子兵法, 寓言故事, 论语.
 */
package com.example.shipin.ertong_leyuan_fragment;

import com.example.shipin.fragmentnew.LunYuFragment;
import com.example.shipin.fragmentnew.SanShiLiuJiFragment;
import com.example.shipin.fragmentnew.SunZiBingFaFragment;
import com.example.shipin.fragmentnew.YuyanGuShiFragment;

public class GuoXueNewFragment extends ShiPinPagesFragment {
	public GuoXueNewFragment() {
		// Title and page pairs match by position: swapping two titles without swapping their pages
		// would label each of those tabs with the other category.
		super(new String[] { "三十六计", "孙子兵法", "寓言故事", "论语" },
				new SanShiLiuJiFragment(), new SunZiBingFaFragment(), new YuyanGuShiFragment(), new LunYuFragment());
	}
}
