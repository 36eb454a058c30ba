/*
 * Job: the 百家姓 module start, reached from the hub's 百家姓 button (through its splash while ads
 * show), opens its four screens: 全部姓氏, 姓氏排行, 我的关注 and 朗读.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.mali.tangshi.songci.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class BaiJiaXingStartActivityTest extends BaiJiaXingTestBase {

	@Test
	public void hubOpensTheModuleStartWhichOpensItsFourScreens() throws Exception {
		Activity hub = Screens.hub();
		hub.findViewById(R.id.bai_jia_xing_quan_wen).performClick();
		Activity start = Screens.follow(hub);
		assertTrue(start instanceof BaiJiaXingStartActivity);

		assertTrue(open(start, R.id.xing_shi_lie_biao_button) instanceof XingShiLieBiao);
		assertTrue(open(start, R.id.pai_xu_lie_biao_button) instanceof PaiXuLieBiao);
		assertTrue(open(start, R.id.guan_zhu_lie_biao_button) instanceof GuanZhuLieBiao);
		Activity langDu = open(start, R.id.lang_du_button);
		assertTrue(langDu instanceof BaiJiaXingLangDu);
		assertEquals("朗 读 中", text(langDu, com.android.mali.tangshi.R.id.button_head));
	}
}
