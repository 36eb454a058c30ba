/*
 * The 三字经 module's jobs, from the hub's 三字经全文 button on: the chapter list, tabs, chapters and
 * their explanations, the explanation pager, the read-aloud screen, 小知识, about and leaving.
 */
package com.example.mali.baidu.hanzitopinyin.sanzijing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.mali.sanzijing.quanwen01.R;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testutil.Screens;

/**
 * Drives the 三字经 screens under Robolectric. Each test starts from the module's StartActivity, from
 * the hub or from the explanation pager, then follows the screens it opens through the
 * ClassicsTestBase helpers. pager() is shared set-up: it walks from the start list to the first
 * chapter and its first line, and returns the pager that opens. The pager's help dialog appears on
 * its first opening only, so the second test's last check relies on the pager() call it made at
 * its start.
 */
@RunWith(RobolectricTestRunner.class)
public class SanZiJingTest extends ClassicsTestBase {

	/** The explanation pager, reached through the first chapter's first entry. */
	static ShowJieShiOfSanZiJing pager() {
		// Opens the module's list screen directly, without passing through the hub.
		StartActivity start = Screens.start(StartActivity.class);
		// Row 1 is the first chapter; row 0 is the read-aloud entry, as the list test checks.
		tapRow((ListView) start.findViewById(R.id.gview), 1);
		SanZiJing chapter = open(start, SanZiJing.class);
		// Taps the chapter's first line, which starts the pager on that line's explanation.
		shadowOf((ListView) chapter.findViewById(R.id.zhang_jie_list)).performItemClick(0);
		return open(chapter, ShowJieShiOfSanZiJing.class);
	}

	@Test
	public void hubOpensTheChapterListWhoseTabsSwitchAndWhoseChaptersOpenTheirExplanations() throws Exception {
		StartActivity start = (StartActivity) fromHub(R.id.san_zi_jing_quan_wen);
		ListView list = (ListView) start.findViewById(R.id.gview);
		// Ten rows: read-aloud at 0, chapters at 1 to 7, about at 8 and 小知识 at 9. The loop checks
		// six of them by position.
		assertEquals(10, list.getAdapter().getCount());
		String[] rows = { "三字经朗读", "第一章  教育之道", "第三章  读书次第", "第七章  劝学立志", "关于我们", "三字经小知识" };
		int[] at = { 0, 1, 3, 7, 8, 9 };
		for (int i = 0; i < rows.length; i++) {
			assertEquals(rows[i], text(row(list, at[i]), R.id.zhang_jie_name));
		}

		// Tab 1 swaps the list for the video layout, and tab 0 swaps them back. The list goes
		// INVISIBLE, not GONE.
		tab(start, 1);
		assertEquals(View.VISIBLE, start.findViewById(R.id.shi_pin_layout).getVisibility());
		assertEquals(View.INVISIBLE, list.getVisibility());
		assertEquals("人之初", firstVideo(start));
		tab(start, 0);
		assertEquals(View.INVISIBLE, start.findViewById(R.id.shi_pin_layout).getVisibility());
		assertEquals(View.VISIBLE, list.getVisibility());

		tapRow(list, 3);
		SanZiJing chapter = open(start, SanZiJing.class);
		assertEquals("第三章  读书次第", text(chapter, R.id.toolbar_head_title));
		ListView lines = (ListView) chapter.findViewById(R.id.zhang_jie_list);
		// Chapter 3 holds 17 lines. Each row joins two half-lines with a newline.
		assertEquals(17, lines.getAdapter().getCount());
		assertEquals("凡训蒙，须讲究。\n详训诂，明句读。", text(row(lines, 0), R.id.zhang_jie_name));
		shadowOf(lines).performItemClick(2);
		ShowJieShiOfSanZiJing pager = open(chapter, ShowJieShiOfSanZiJing.class);
		View page = page((JazzyViewPager) pager.findViewById(R.id.viewPager));
		// Line index 2 opens the pager on the same original text. The counter runs over all 94
		// entries, not within the chapter: 29 is more than the chapter's 17 lines.
		assertEquals(text(row(lines, 2), R.id.zhang_jie_name), text(page, R.id.jie_shi_yuan_wen));
		assertEquals("第 29 条 / 共 94 条", text(page, R.id.jie_shi_number));
	}

	@Test
	public void pagerWrapsShowsHelpItsMoreDialogAndOpensItsLinksAndEpisodes() throws Exception {
		ShowJieShiOfSanZiJing pager = pager();
		// Opening the pager for the first time shows the help dialog without any tap; its close
		// button hides it.
		Dialog help = dialog();
		assertEquals("向右滑动查看上一条解释 \n向左滑动查看下一条解释", text(help, R.id.shuo_ming_first));
		click(help, R.id.close_button);
		assertFalse(help.isShowing());

		JazzyViewPager viewPager = (JazzyViewPager) pager.findViewById(R.id.viewPager);
		// Items 1 to 94 hold the entries, and items 0 and 95 wrap. Swiping to 0 lands on 94, whose
		// text starts 勤有功; swiping to 95 lands back on 1.
		assertEquals(1, viewPager.getCurrentItem());
		swipe(viewPager, 0);
		assertEquals(94, viewPager.getCurrentItem());
		assertTrue(text(page(viewPager), R.id.jie_shi_yuan_wen).startsWith("勤有功，戏无益。"));
		swipe(viewPager, 95);
		assertEquals(1, viewPager.getCurrentItem());
		View page = page(viewPager);
		assertTrue(text(page, R.id.jie_shi_yuan_wen).startsWith("人之初，性本善。"));

		// The page's about_us button opens the 更多 dialog. Its langdu and about rows each start a
		// screen; only after its help row is the dialog checked as closed, and the help dialog
		// shows again.
		click(page.findViewById(R.id.about_us));
		Dialog more = dialog();
		click(more, R.id.langdu_layout);
		opened(pager, SanZiJingLangDu.class);
		click(more, R.id.about_us);
		opened(pager, AboutUs.class);
		click(more, R.id.help_layout);
		assertFalse(more.isShowing());
		assertEquals("向右滑动查看上一条解释 \n向左滑动查看下一条解释", text(dialog(), R.id.shuo_ming_first));
		// The help dialog's about_us button also opens AboutUs.
		click(dialog(), R.id.about_us);
		opened(pager, AboutUs.class);
		click(dialog(), R.id.close_button);

		checkLinksAndEpisodes(pager, page, new String[] { "弟子规", "孙子兵法" }, "兔小贝三字经", "人之初");
		ViewGroup episodes = (ViewGroup) page.findViewById(R.id.geng_duo_shi_pin_layout);
		assertEquals("the 兔小贝三字经 list's 4 episodes", 2, episodes.getChildCount());
		// The second episode tile names 养不教.
		assertEquals("养不教", text(episodes.getChildAt(1), R.id.name_gushi_01));
		back(pager);

		// Counts every dialog shown so far, then opens the pager again. An unchanged count means
		// the help dialog did not reappear.
		int shown = ShadowDialog.getShownDialogs().size();
		pager();
		assertEquals("help shows on the first open only", shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void pagePlayButtonOpensThePlayerTwiceThenThePark() throws Exception {
		ShowJieShiOfSanZiJing pager = pager();
		View play = page((JazzyViewPager) pager.findViewById(R.id.viewPager)).findViewById(R.id.lwdy_shi_pin_play_layout);
		// Without a network, the play button gives a toast.
		online(false);
		click(play);
		assertEquals("手机没有网路，请先连接网络", toast());
		online(true);
		// Each use confirms through the dialog's close_button. Uses 1 and 2 play episode 1 of
		// 兔小贝三字经 in the pager; use 3 opens the park on 三字经 instead.
		for (int use = 1; use <= 3; use++) {
			click(play);
			click(dialog(), R.id.close_button);
			if (use < 3) {
				assertEquals(video("兔小贝三字经", 1), playing(pager));
			} else {
				assertEquals("三字经", park(pager));
			}
		}
	}

	@Test
	public void readAloudFollowsTheAudioPausesJumpsRestartsExplainsAndAsksOnLeaving() throws Exception {
		audio("sanzijing.mp3", 910_000);
		StartActivity start = Screens.start(StartActivity.class);
		tapRow((ListView) start.findViewById(R.id.gview), 0);
		// Wraps the intent the list screen started in its own controller, so the test can later
		// drive the screen's life cycle when leaving.
		ActivityController<SanZiJingLangDu> controller = Robolectric.buildActivity(SanZiJingLangDu.class,
				opened(start, SanZiJingLangDu.class)).setup();
		SanZiJingLangDu langDu = controller.get();
		MediaPlayer player = players.get(0);
		assertTrue(player.isPlaying());
		assertEquals("朗 读 中", text(langDu, R.id.button_head));
		// At 20.5 s of playback the first verse shows; 9.4 s later, 29.9 s in all, 苟不教 性乃迁 shows.
		Screens.idle(20_500);
		assertTrue(shows(langDu, "人之初 性本善"));
		Screens.idle(9_400);
		assertTrue(shows(langDu, "苟不教 性乃迁"));

		click(langDu, R.id.play_pause);
		assertEquals("暂 停 中", text(langDu, R.id.button_head));
		assertFalse(player.isPlaying());
		click(langDu, R.id.play_pause);
		assertTrue(player.isPlaying());

		// Each jump shows the line it lands on. explained() checks that the explanation it opens
		// starts with the same verse written with full punctuation.
		jumpTo(langDu, 0, 190);
		assertTrue(shows(langDu, "人之初 性本善"));
		assertTrue(explained(langDu, ShowJieShiOfSanZiJing.class).startsWith("人之初，性本善。"));
		jumpTo(langDu, 10, 190);
		assertTrue(shows(langDu, "子不学 非所宜"));
		assertTrue(explained(langDu, ShowJieShiOfSanZiJing.class).startsWith("子不学，非所宜。"));

		jumpTo(langDu, 189, 190);
		assertTrue(shows(langDu, "戒之哉 宜勉力"));
		// Ten more seconds after the last line ends the reading. Pressing play then starts over:
		// the title and first verse show and the last line no longer does.
		Screens.idle(10_000);
		assertEquals("朗 读 结 束", text(langDu, R.id.button_head));
		click(langDu, R.id.play_pause);
		assertEquals("朗 读 中", text(langDu, R.id.button_head));
		Screens.idle(20_500);
		assertTrue(shows(langDu, "人之初 性本善"));
		assertTrue(shows(langDu, "三 字 经"));
		assertFalse(shows(langDu, "戒之哉 宜勉力"));

		// The two video tiles open the park on 三字经 and on 孙子兵法.
		click(langDu, R.id.lwdy_shi_pin_play_layout);
		assertEquals("三字经", park(langDu));
		click(langDu, R.id.szbf_shi_pin_play_layout);
		assertEquals("孙子兵法", park(langDu));

		// Passes the newest player in the list, the last one created.
		asksOnLeavingWhileReading(controller, players.get(players.size() - 1));
	}

	@Test
	public void factsAboutAndTheMoreDialogOpenAndExitAndBackLeave() throws Exception {
		StartActivity start = Screens.start(StartActivity.class);
		ListView list = (ListView) start.findViewById(R.id.gview);
		// Row 9 opens 小知识; its exit button finishes that screen.
		tapRow(list, 9);
		SanZijingXiaoZhiShi facts = open(start, SanZijingXiaoZhiShi.class);
		assertEquals("三字经小知识", text(facts, R.id.toolbar_head_title));
		click(facts, R.id.exit_app);
		assertTrue(facts.isFinishing());

		tapRow(list, 8);
		AboutUs about = open(start, AboutUs.class);
		checkAbout(about, "http://blog.example/s/articlelist_0_1.html", "http://apps.example/detail/app1",
				"http://blog.example/s/post1.html", "http://apps.example/detail/app2");

		// The list screen's about_us opens the 更多 dialog. Its about_us, about_us_dialog and
		// help_layout rows each open AboutUs, and after them the dialog is no longer shown.
		click(start, R.id.about_us);
		Dialog more = dialog();
		for (int id : new int[] { R.id.about_us, R.id.about_us_dialog, R.id.help_layout }) {
			click(more, id);
			opened(start, AboutUs.class);
		}
		assertFalse(more.isShowing());
		click(start, R.id.about_us);
		// A new 更多 dialog's langdu row opens the read-aloud screen.
		click(dialog(), R.id.langdu_layout);
		opened(start, SanZiJingLangDu.class);

		// exit_app finishes the list screen; Back is then tried on a newly started one.
		click(start, R.id.exit_app);
		assertTrue(start.isFinishing());
		back(Screens.start(StartActivity.class));
	}
}
