/*
 * The 千字文 module's jobs, from the hub's 千字文全文 button on: the chapter list, tabs, chapters and
 * their explanations, the explanation pager, the read-aloud screen, 小知识, about and leaving.
 */
package com.example.mali.baidu.hanzitopinyin.qianziwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mali.baidu.hanzitopinyin.sanzijing.AboutUs;
import com.example.mali.baidu.hanzitopinyin.sanzijing.ClassicsTestBase;
import com.example.mali.data.prepare.qianziwen.ZhangJie;
import com.example.mali.qianziwenyuanwen.R;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class QianZiWenTest extends ClassicsTestBase {

	@Test
	public void hubOpensTheChapterListWhoseTabsSwitchAndWhoseChaptersOpenTheirExplanations() throws Exception {
		// fromHub taps the hub's 千字文全文 button and follows through the splash. The cast requires
		// that screen to be this module's StartActivity.
		StartActivity start = (StartActivity) fromHub(R.id.qia_zi_wen_quan_wen);
		ListView list = (ListView) start.findViewById(R.id.gview);
		// Ten rows: row 0 is the read-aloud screen, row 2 is chapter two, row 8 opens AboutUs and
		// row 9 is 小知识, as the other tests here rely on.
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("千字文朗读", text(row(list, 0), R.id.zhang_jie_name));
		assertEquals("第二章  上古圣王", text(row(list, 2), R.id.zhang_jie_name));
		assertEquals("千字文小知识", text(row(list, 9), R.id.zhang_jie_name));

		ViewGroup tabs = (ViewGroup) start.findViewById(R.id.tab_view);
		assertEquals("原文", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("视频", ((TextView) tabs.getChildAt(1)).getText().toString());
		// Switching to the video tab shows shi_pin_layout and makes the list INVISIBLE, not GONE,
		// so the list keeps its place.
		tab(start, 1);
		assertEquals(View.VISIBLE, start.findViewById(R.id.shi_pin_layout).getVisibility());
		assertEquals(View.INVISIBLE, list.getVisibility());
		assertEquals("天地玄黄", firstVideo(start));
		tab(start, 0);
		assertEquals(View.VISIBLE, list.getVisibility());

		tapRow(list, 2);
		QianZiWen chapter = open(start, QianZiWen.class);
		assertEquals("第二章  上古圣王", text(chapter, R.id.toolbar_head_title));
		ListView lines = (ListView) chapter.findViewById(R.id.zhang_jie_list);
		assertEquals("始制文字，乃服衣裳。\n推位让国，有虞陶唐。", text(row(lines, 0), R.id.zhang_jie_name));
		// Chapter lines use ordinary item clicks, unlike the chapter list's zhang_jie_layout taps.
		shadowOf(lines).performItemClick(0);
		ShowJieShiOfQianZiWen pager = open(chapter, ShowJieShiOfQianZiWen.class);
		// The explanation page that opens must show the same couplet as the tapped line, and the
		// pager head must keep the chapter title.
		assertEquals(text(row(lines, 0), R.id.zhang_jie_name), text(page((JazzyViewPager) pager.findViewById(R.id.viewPager)), R.id.jie_shi_yuan_wen));
		assertEquals("第二章  上古圣王", text(pager, R.id.head_zhang_jie));
	}

	@Test
	public void pagerWrapsShowsHelpItsMoreDialogAndOpensItsLinksAndEpisodes() throws Exception {
		// commit writes synchronously, so the starting entry is in place before the pager is
		// created.
		data().edit().putInt("whicHangShow", 1).commit();
		Screens.start(StartActivity.class);
		ShowJieShiOfQianZiWen pager = Screens.start(ShowJieShiOfQianZiWen.class);
		// The pager opens with a help dialog; dialog() asserts that it is showing before it is
		// closed.
		click(dialog(), R.id.close_button);
		JazzyViewPager viewPager = (JazzyViewPager) pager.findViewById(R.id.viewPager);
		// The pager wraps. Swiping to page 0 lands on 63, the last couplet, and swiping to 64
		// lands on 1. This implies real entries sit at 1 to 63.
		swipe(viewPager, 0);
		assertEquals(63, viewPager.getCurrentItem());
		assertEquals("谓语助者，焉哉乎也。", text(page(viewPager), R.id.jie_shi_yuan_wen));
		swipe(viewPager, 64);
		assertEquals(1, viewPager.getCurrentItem());

		click(pager, R.id.help_top);
		Dialog more = dialog();
		// langdu_layout and about_us start screens and leave the dialog up. help_layout closes it
		// and shows a second dialog whose about_us also opens AboutUs.
		click(more, R.id.langdu_layout);
		opened(pager, QianZiWenLangDu.class);
		click(more, R.id.about_us);
		opened(pager, AboutUs.class);
		click(more, R.id.help_layout);
		assertFalse(more.isShowing());
		click(dialog(), R.id.about_us);
		opened(pager, AboutUs.class);

		View page = page(viewPager);
		// The left link must open the park on 弟子规 and the right one on 孙子兵法. The first episode
		// tile of 千字文 starts with 天地玄黄.
		checkLinksAndEpisodes(pager, page, new String[] { "弟子规", "孙子兵法" }, "千字文", "天地玄黄");
		ViewGroup episodes = (ViewGroup) page.findViewById(R.id.geng_duo_shi_pin_layout);
		// The last tile is expected to be episode 4. Its image02_layout is the tile's second slot,
		// and after the confirm dialog it must play video 4.
		View last = episodes.getChildAt(episodes.getChildCount() - 1);
		assertEquals("第 4 集", text(last, R.id.text_number_02));
		click(last.findViewById(R.id.image02_layout));
		click(dialog(), R.id.close_button);
		assertEquals(video("千字文", 4), playing(pager));

		// a step back from a chapter's second entry to its first keeps that chapter's heading
		int first = ZhangJie.getZhangJieStart(1) + 1;
		// Swiping forward one entry and then back makes a backward step onto the chapter's first
		// entry, which must keep the 第二章 heading.
		swipe(viewPager, first + 1);
		swipe(viewPager, first);
		assertEquals("第二章  上古圣王", text(pager, R.id.head_zhang_jie));
		click(pager, R.id.close_activity);
		assertTrue(pager.isFinishing());
	}

	@Test
	public void readAloudFollowsTheAudioPausesJumpsRestartsExplainsAndAsksOnLeaving() throws Exception {
		// Registers a 530-second length for the asset so ShadowMediaPlayer can prepare and play
		// it; without media info the shadow player has no duration.
		audio("qianziwen.mp3", 530_000);
		StartActivity start = Screens.start(StartActivity.class);
		tapRow((ListView) start.findViewById(R.id.gview), 0);
		// The screen is built from the intent StartActivity sent and run through setup. The
		// controller is kept so that pause and resume can be driven later.
		ActivityController<QianZiWenLangDu> controller = Robolectric.buildActivity(QianZiWenLangDu.class,
				opened(start, QianZiWenLangDu.class)).setup();
		QianZiWenLangDu langDu = controller.get();
		assertTrue(players.get(0).isPlaying());
		assertEquals("朗 读 中", text(langDu, R.id.button_head));
		// Timings add up: the first couplet shows after 6.5 s, and 寒来暑往 shows after 14.9 s in
		// total.
		Screens.idle(6_500);
		assertTrue(shows(langDu, "天地玄黄 宇宙洪荒"));
		Screens.idle(8_400);
		assertTrue(shows(langDu, "寒来暑往 秋收冬藏"));

		click(langDu, R.id.play_pause);
		assertEquals("暂 停 中", text(langDu, R.id.button_head));
		assertFalse(players.get(0).isPlaying());
		click(langDu, R.id.play_pause);
		assertTrue(players.get(0).isPlaying());

		jumpTo(langDu, 0, 125);
		assertTrue(shows(langDu, "天地玄黄 宇宙洪荒"));
		assertTrue(explained(langDu, ShowJieShiOfQianZiWen.class).startsWith("天地玄黄，宇宙洪荒。"));
		jumpTo(langDu, 10, 125);
		assertTrue(shows(langDu, "始制文字 乃服衣裳"));
		assertTrue(explained(langDu, ShowJieShiOfQianZiWen.class).startsWith("始制文字，乃服衣裳。"));

		jumpTo(langDu, 123, 125);
		Screens.idle(4_400);
		assertTrue(shows(langDu, "谓语助者 焉哉乎也"));
		Screens.idle(4_000);
		assertEquals("朗 读 结 束", text(langDu, R.id.button_head));
		click(langDu, R.id.play_pause);
		assertEquals("朗 读 中", text(langDu, R.id.button_head));
		Screens.idle(6_500);
		assertTrue(shows(langDu, "天地玄黄 宇宙洪荒"));
		assertTrue(shows(langDu, "千 字 文"));
		assertFalse(shows(langDu, "谓语助者 焉哉乎也"));

		click(langDu, R.id.lwdy_shi_pin_play_layout);
		assertEquals("千字文", park(langDu));
		click(langDu, R.id.szbf_shi_pin_play_layout);
		assertEquals("孙子兵法", park(langDu));
		// Restarting and the video links may create new players, so the most recently created one
		// is the one checked.
		asksOnLeavingWhileReading(controller, players.get(players.size() - 1));
	}

	@Test
	public void factsAboutAndTheMoreDialogOpenAndExitAndBackLeave() throws Exception {
		StartActivity start = Screens.start(StartActivity.class);
		ListView list = (ListView) start.findViewById(R.id.gview);
		tapRow(list, 9);
		QianZiWenXiaoZhiShi facts = open(start, QianZiWenXiaoZhiShi.class);
		assertEquals("千字文小知识", text(facts, R.id.toolbar_head_title));
		assertTrue(text(facts, R.id.xiao_zhi_shi_content).startsWith("《千字文》"));
		// exit_app on the facts screen finishes only that screen, so the chapter list is still
		// tapped afterwards.
		click(facts, R.id.exit_app);
		assertTrue(facts.isFinishing());
		tapRow(list, 8);
		opened(start, AboutUs.class);

		click(start, R.id.about_us);
		Dialog more = dialog();
		// Three different rows of the more dialog each start AboutUs, and after them the dialog is
		// no longer showing.
		for (int id : new int[] { R.id.about_us, R.id.about_us_dialog, R.id.help_layout }) {
			click(more, id);
			opened(start, AboutUs.class);
		}
		assertFalse(more.isShowing());
		// The dialog is opened again because the loop above left it dismissed.
		click(start, R.id.about_us);
		click(dialog(), R.id.langdu_layout);
		opened(start, QianZiWenLangDu.class);

		click(start, R.id.exit_app);
		assertTrue(start.isFinishing());
		// A back key on a freshly started chapter list must finish it at once, with no
		// confirmation dialog.
		back(Screens.start(StartActivity.class));
	}
}
