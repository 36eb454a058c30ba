/*
 * The 弟子规 module's jobs, from the hub's 弟子规全文 button on: the chapter list and tabs, each chapter
 * opening the explanation pager on its first page under its title, the pager, help, about and leaving.
 */
package com.example.mali.baidu.dizigui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.example.mali.baidu.hanzitopinyin.ShowJieShiBaiJiaXing;
import com.example.mali.baidu.hanzitopinyin.sanzijing.ClassicsTestBase;
import com.example.mali.dizigui.R;
import com.example.mali.shipin.util.SPUtil;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class DiZiGuiTest extends ClassicsTestBase {

	/**
	 * The help text the pager's dialog shows; three checks in this class compare against it.
	 */
	static final String HELP = "向右滑动查看上一条解释,\n向左滑动查看下一条解释.";

	@Test
	public void hubOpensTheChapterListWhoseTabsSwitchAndWhoseChaptersOpenOnTheirFirstPage() throws Exception {
		StartActivity start = (StartActivity) fromHub(R.id.di_zi_gui_quan_wen);
		ListView list = (ListView) start.findViewById(R.id.gview);
		// Ten rows: chapter rows 0 to 7, then row 8 for help and row 9 for about, as the steps
		// below use them.
		assertEquals(10, list.getAdapter().getCount());
		// On tab 1 the video layout shows and the chapter list becomes INVISIBLE rather than GONE;
		// tab 0 shows the list again.
		tab(start, 1);
		assertEquals(View.VISIBLE, start.findViewById(R.id.shi_pin_layout).getVisibility());
		assertEquals(View.INVISIBLE, list.getVisibility());
		assertEquals("总叙", firstVideo(start));
		tab(start, 0);
		assertEquals(View.VISIBLE, list.getVisibility());

		String[] firstLines = { "弟子规，圣人训。", "父母呼，应勿缓。", "兄道友，弟道恭。", "朝起早，夜眠迟。", "凡出言，信为先。",
				"凡是人，皆须爱。", "同是人，类不齐。", "不力行，但学文。" };
		// Each chapter row opens the pager with the row's name as both header and first page
		// title, and that page's original text begins with the chapter's first line.
		for (int chapter = 0; chapter < 8; chapter++) {
			String name = text(row(list, chapter), R.id.zhang_jie_name);
			shadowOf(list).performItemClick(chapter);
			ShowJieShiOfDiZiGui pager = open(start, ShowJieShiOfDiZiGui.class);
			assertEquals(name, text(pager, R.id.head_zhang_jie));
			View page = page((JazzyViewPager) pager.findViewById(R.id.viewPager));
			assertEquals(name, text(page, R.id.jie_shi_title));
			assertTrue(text(page, R.id.jie_shi_yuan_wen).startsWith(firstLines[chapter]));
		}
		assertEquals("第七章  余力学文", text(row(list, 7), R.id.zhang_jie_name));

		// Row 8 opens a help dialog whose about button opens AboutUs; the dialog is then closed.
		shadowOf(list).performItemClick(8);
		assertEquals("点击章节，查看这一章的原文和解释.", text(dialog(), R.id.shuo_ming_first));
		click(dialog(), R.id.about_us);
		opened(start, AboutUs.class);
		click(dialog(), R.id.close_button);
		shadowOf(list).performItemClick(9);
		AboutUs about = open(start, AboutUs.class);
		assertEquals("关于我们", text(about, R.id.toolbar_head_title));
		// The about screen's four links are checked in the order the screen lists them.
		checkAbout(about, "http://blog.example/articlelist.html", "http://apps.example/detail/1",
				"http://blog.example/post.html", "http://apps.example/detail/2");

		// The start screen's own about button shows the same help dialog as row 8.
		click(start, R.id.about_us);
		assertEquals("点击章节，查看这一章的原文和解释.", text(dialog(), R.id.shuo_ming_first));
		// Exit finishes the start screen.
		click(start, R.id.exit_app);
		assertTrue(start.isFinishing());
		back(Screens.start(StartActivity.class));
	}

	@Test
	public void pagerWrapsShowsHelpAndOpensItsLinksAndEpisodes() throws Exception {
		// Opened on its own, the pager shows its help dialog at once, with the second help line
		// hidden.
		ShowJieShiOfDiZiGui pager = Screens.start(ShowJieShiOfDiZiGui.class);
		Dialog help = dialog();
		assertEquals(HELP, text(help, R.id.shuo_ming_first));
		assertEquals(View.GONE, help.findViewById(R.id.shuo_ming_second).getVisibility());
		click(help, R.id.about_us);
		opened(pager, AboutUs.class);
		click(help, R.id.close_button);

		JazzyViewPager viewPager = (JazzyViewPager) pager.findViewById(R.id.viewPager);
		// The pager starts on item 1. A swipe to item 0 lands on item 90, the last page, and a
		// swipe to 91 lands back on 1, so 0 and 91 serve as wrap positions around pages 1 to 90.
		assertEquals(1, viewPager.getCurrentItem());
		swipe(viewPager, 0);
		assertEquals(90, viewPager.getCurrentItem());
		assertEquals("勿自暴，勿自弃。\n圣与贤，可驯致。", text(page(viewPager), R.id.jie_shi_yuan_wen));
		swipe(viewPager, 91);
		assertEquals(1, viewPager.getCurrentItem());

		// The helper button and each page's about button both bring back the same help dialog.
		click(pager, R.id.helper);
		assertEquals(HELP, text(dialog(), R.id.shuo_ming_first));
		click(dialog(), R.id.close_button);
		View page = page(viewPager);
		click(page.findViewById(R.id.about_us));
		assertEquals(HELP, text(dialog(), R.id.shuo_ming_first));
		click(dialog(), R.id.close_button);

		checkLinksAndEpisodes(pager, page, new String[] { "弟子规", "孙子兵法" }, "弟子规", "总叙");
		// a step back from a chapter's second page to its first keeps that chapter's title
		swipe(viewPager, 4);
		swipe(viewPager, 3);
		assertEquals("第一章  入则孝", text(pager, R.id.head_zhang_jie));
		click(pager, R.id.close_activity);
		assertTrue(pager.isFinishing());
		back(Screens.start(ShowJieShiOfDiZiGui.class));
	}

	@Test
	public void pagerHelpShowsOnItsFirstOpenAlsoAfterThe百家姓Explanations() throws Exception {
		audio("baijiaxingjiangjie.mp3", 60_000);
		Screens.start(ShowJieShiBaiJiaXing.class);
		// Counting dialogs first means only dialogs shown by opening this pager are counted, so
		// the 百家姓 screen's own dialogs don't affect the check.
		int shown = ShadowDialog.getShownDialogs().size();
		Screens.start(ShowJieShiOfDiZiGui.class);
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		assertEquals(HELP, text(dialog(), R.id.shuo_ming_first));
	}

	@Test
	public void forAVipTheHubOpensTheStartWithoutTheSplash() throws Exception {
		// A saved phone number with an expiry far ahead makes the user a VIP, so the hub button
		// opens StartActivity directly instead of a splash screen.
		SPUtil.put(RuntimeEnvironment.getApplication(), "hui_yuan_mobile_phone_number", "13800000000");
		SPUtil.put(RuntimeEnvironment.getApplication(), "hui_yuan_vip_expire_date", "2099-12-31 00:00:00");
		Activity hub = Screens.hub();
		click(hub, R.id.di_zi_gui_quan_wen);
		opened(hub, StartActivity.class);
	}
}
