/*
 * Job: 朗读 plays on entry and shows the line being read; play/pause, restart after the end, jump
 * to a line, explain the shown line's surnames (each opens its page), the two video shortcuts;
 * leaving while reading asks 继续朗读？.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.android.mali.tangshi.songci.R;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuan;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class BaiJiaXingLangDuTest extends BaiJiaXingTestBase {

	/**
	 * The header button's id comes from the com.android.mali.tangshi R class, not the songci R
	 * used for most other ids; its text shows the reading state.
	 */
	static final int HEAD = com.android.mali.tangshi.R.id.button_head;

	static MediaPlayer player(Activity langDu) {
		// Reads the screen's private field mp by reflection, so these tests depend on that field's
		// name.
		return ReflectionHelpers.getField(langDu, "mp");
	}

	/** The line the screen shows (of its two alternating line buttons, the visible one). */
	static String line(Activity langDu) {
		View first = langDu.findViewById(R.id.button_xing_text01);
		// Only one of the two line buttons is visible at a time, and that one holds the line being
		// read.
		return text(langDu, first.getVisibility() == View.VISIBLE ? R.id.button_xing_text01 : R.id.button_xing_text02);
	}

	@Test
	public void readsOnEntryShowsTheLineAndPausesResumesAndRestarts() throws Exception {
		Activity langDu = open(module(), R.id.lang_du_button);
		assertEquals("朗 读 中", text(langDu, HEAD));
		assertTrue(player(langDu).isPlaying());
		// idle advances the clock: after 1000 ms the first line shows, and after 1000 + 2500 =
		// 3500 ms the second.
		Screens.idle(1000);
		assertEquals("赵 钱 孙 李", line(langDu));
		Screens.idle(2500);
		assertEquals("周 吴 郑 王", line(langDu));

		langDu.findViewById(R.id.play_pause).performClick();
		assertEquals("暂 停 中", text(langDu, HEAD));
		assertFalse(player(langDu).isPlaying());
		langDu.findViewById(R.id.play_pause).performClick();
		assertEquals("朗 读 中", text(langDu, HEAD));
		assertTrue(player(langDu).isPlaying());

		// The player is held before the run to the end so its own state can be checked afterwards.
		// Idling LANG_DU_MS, the 400000 ms the base registers for the reading asset, runs the
		// audio past its end. That player is then in END and the last line shows 百家姓终.
		MediaPlayer finished = player(langDu);
		Screens.idle(LANG_DU_MS);
		assertEquals("朗 读 结 束", text(langDu, HEAD));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(finished).getState());
		assertEquals("百家姓终", line(langDu));
		// After the end, play_pause starts reading again from the first line.
		langDu.findViewById(R.id.play_pause).performClick();
		assertEquals("朗 读 中", text(langDu, HEAD));
		Screens.idle(1000);
		assertEquals("赵 钱 孙 李", line(langDu));
	}

	@Test
	public void jumpsToTheChosenLine() throws Exception {
		Activity langDu = open(module(), R.id.lang_du_button);
		langDu.findViewById(R.id.play_location_select).performClick();
		AlertDialog lines = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog lists 120 lines; item 5 is the sixth line, 何 吕 施 张.
		assertEquals(120, shadowOf(lines).getItems().length);
		assertEquals("何 吕 施 张", shadowOf(lines).getItems()[5].toString());
		shadowOf(lines).clickOnItem(5);
		// 300 ms of idle lets the jump reach the shown line.
		Screens.idle(300);
		assertEquals("何 吕 施 张", line(langDu));

		// after the end a jump reads again from the chosen line
		Screens.idle(LANG_DU_MS);
		assertEquals("朗 读 结 束", text(langDu, HEAD));
		langDu.findViewById(R.id.play_location_select).performClick();
		// Item 1 is the second line, 周 吴 郑 王; choosing it after the end also starts the player
		// again.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Screens.idle(300);
		assertEquals("朗 读 中", text(langDu, HEAD));
		assertTrue(player(langDu).isPlaying());
		assertEquals("周 吴 郑 王", line(langDu));
	}

	@Test
	public void explainsTheShownLinesSurnames() throws Exception {
		Activity langDu = open(module(), R.id.lang_du_button);
		int[] chips = {R.id.xing_name01, R.id.xing_name02, R.id.xing_name03, R.id.xing_name04};
		// With the clock not yet advanced, no line has been reached, so the explain button shows
		// none of the four surname chips.
		langDu.findViewById(R.id.show_jie_shi_button).performClick();
		for (int chip : chips) {
			assertFalse(langDu.findViewById(chip).getVisibility() == View.VISIBLE);
		}

		Screens.idle(1000);
		// After 1000 ms the first line 赵 钱 孙 李 shows, and each chip carries one of its surnames in
		// order.
		langDu.findViewById(R.id.show_jie_shi_button).performClick();
		String[] xing = {"赵", "钱", "孙", "李"};
		for (int i = 0; i < 4; i++) {
			assertEquals(View.VISIBLE, langDu.findViewById(chips[i]).getVisibility());
			assertEquals(xing[i], text(langDu, chips[i]));
		}
		langDu.findViewById(R.id.xing_name03).performClick();
		// The third chip stores its index 2 under whichXingSelect in the data preferences, and the
		// page it opens shows 孙.
		assertEquals(2, langDu.getSharedPreferences("data", 0).getInt("whichXingSelect", -1));
		Activity screen = Screens.next(langDu);
		assertTrue(screen instanceof ShowJieShiBaiJiaXing);
		ViewPager pager = screen.findViewById(R.id.viewPager);
		assertEquals("孙", shown(pager));
		// the page opened from 朗读 searches too
		search(screen, "欧阳");
		settle(pager);
		assertEquals("欧阳", shown(pager));
	}

	@Test
	public void videoShortcutsOpenTheirVideos() throws Exception {
		Activity langDu = open(module(), R.id.lang_du_button);
		SharedPreferences data = langDu.getSharedPreferences("data", 0);
		langDu.findViewById(R.id.lwdy_shi_pin_play_layout).performClick();
		// The lwdy shortcut stores kind 7 and false for the direct jump, then opens ErTongLeYuan;
		// the szbf shortcut stores kind 2 and opens ErTongLeYuanNew.
		assertEquals(7, data.getInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, -1));
		assertFalse(data.getBoolean(ErTongLeYuan.WHETHER_ZHI_JIE_TIAO_ZHUAN, true));
		assertEquals(ErTongLeYuan.class.getName(), Screens.nextIntent(langDu).getComponent().getClassName());
		langDu.findViewById(R.id.szbf_shi_pin_play_layout).performClick();
		assertEquals(2, data.getInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, -1));
		assertEquals(ErTongLeYuanNew.class.getName(), Screens.nextIntent(langDu).getComponent().getClassName());
	}

	@Test
	public void leavingWhileReadingAsksToGoOn() throws Exception {
		Activity langDu = open(module(), R.id.lang_du_button);
		// callActivityOnPause acts as leaving the screen while reading: reading pauses and the
		// 继续朗读？ dialog shows.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(langDu);
		assertEquals("暂 停 中", text(langDu, HEAD));
		assertFalse(player(langDu).isPlaying());
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		assertEquals("继续朗读？", text(ask.getWindow().getDecorView(), com.android.mali.tangshi.R.id.change_result_head));
		// The screen is resumed before the dialog's close button is tapped, and closing the dialog
		// resumes reading.
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(langDu);
		ask.findViewById(com.android.mali.tangshi.R.id.close_button).performClick();
		assertFalse(ask.isShowing());
		assertEquals("朗 读 中", text(langDu, HEAD));
		assertTrue(player(langDu).isPlaying());

		// leaving while paused asks nothing
		langDu.findViewById(R.id.play_pause).performClick();
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(langDu);
		// The latest dialog is still the earlier one and nextIntent is null: pausing while already
		// paused shows no dialog and starts no screen.
		assertEquals(ask, ShadowDialog.getLatestDialog());
		assertNull(Screens.nextIntent(langDu));

		// closing the screen releases the player
		MediaPlayer player = player(langDu);
		// Destroying the screen leaves the held player in END, the state of a released
		// MediaPlayer.
		InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(langDu);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
