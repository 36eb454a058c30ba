/*
 * ErTongLeYuanNew's 认知 tab: 认识动物水果, 认识颜色, 认识数字, 认识工程车.
 */
package com.example.shipin.ertong_leyuan_fragment;

import com.example.shipin.fragmentnew.RenShiDongWuShuiGuoFragment;
import com.example.shipin.fragmentnew.RenShiGongChengCheFragment;
import com.example.shipin.fragmentnew.RenShiShuZiFragment;
import com.example.shipin.fragmentnew.RenShiYanSeFragment;

public class RenZhiNewFragment extends ShiPinPagesFragment {
	public RenZhiNewFragment() {
		// Index 1 in both lists is 认识颜色: clicking the second tab shows RenShiYanSeFragment, and
		// swiping to that page also turns the second tab blue.
		super(new String[] { "认识动物水果", "认识颜色", "认识数字", "认识工程车" },
				new RenShiDongWuShuiGuoFragment(), new RenShiYanSeFragment(), new RenShiShuZiFragment(), new RenShiGongChengCheFragment());
	}
}
