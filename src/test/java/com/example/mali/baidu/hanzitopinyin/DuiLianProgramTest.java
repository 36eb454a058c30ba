/*
 * Drives the 对联 program under Robolectric, from its consent gate to its start menu, and checks
 * what that menu does. It covers the consent dialog's two links and its exit and enter buttons,
 * the buttons that open the poem browser and the video park, the sliding "more" panel, the launch
 * pop-up schedule and the back-key exit dialog. startMenu is the shared way in for every test
 * after the first. It presses the dialog's enter button only while the gate is still running, so
 * it works on a first launch and on later launches where consent is already stored. shownPopup
 * tells the launch pop-up apart from the other dialogs by the views it contains.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;
import com.android.gsc.ui.Main;
import com.example.mali.shipin.util.SPUtil;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class DuiLianProgramTest {

	/** The 对联 program's start, consent given (on the first launch), up to its start menu. */
	private static DuiLianStartActivity startMenu() throws Exception {
		// Once consent is stored, the gate finishes at once and shows no dialog, so the enter
		// button is pressed only when the gate is not finishing; otherwise getLatestDialog could
		// be null or a dialog left over from an earlier launch.
		PrivacyShowActivity gate = Screens.start(PrivacyShowActivity.class);
		if (!gate.isFinishing()) {
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
		}
		// The cast expects the path from the gate to end at the start menu; a ClassCastException
		// here means the gate led somewhere else.
		return (DuiLianStartActivity) Screens.follow(gate);
	}

	/**
	 * Returns the latest dialog only if it is showing, has a container view and lacks an about_us
	 * view, which the exit dialog has (see the back-key test); otherwise returns null, so callers
	 * can test for presence alone.
	 */
	private static Dialog shownPopup() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.container) != null
				&& dialog.findViewById(R.id.about_us) == null ? dialog : null;
	}

	@Test
	public void consentGateThenSplashThenStartMenu() throws Exception {
		PrivacyShowActivity gate = Screens.start(PrivacyShowActivity.class);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The tips text is read as a Spanned so its clickable link spans can be pulled out and
		// fired directly, without locating them on screen.
		Spanned tips = (Spanned) ((TextView) dialog.findViewById(R.id.tv_privacy_tips)).getText();
		ClickableSpan[] links = tips.getSpans(0, tips.length(), ClickableSpan.class);
		assertEquals(2, links.length);
		// The first span opens the user agreement and the second opens the privacy policy; each
		// click is checked through the intent the gate started.
		links[0].onClick(null);
		assertEquals(UserAgreementActivity.class.getName(), Screens.nextIntent(gate).getComponent().getClassName());
		links[1].onClick(null);
		assertEquals(PrivacyActivity.class.getName(), Screens.nextIntent(gate).getComponent().getClassName());

		dialog.findViewById(R.id.btn_exit).performClick();
		assertTrue(gate.isFinishing());
		// SPUtil.get returns the given default when the key is absent, so a default of true makes
		// a stored false the only way to pass.
		assertEquals(false, SPUtil.get(gate, "san_zi_jing_privacy", true));
		assertNull(Screens.nextIntent(gate));

		Activity menu = startMenu();
		assertTrue(menu instanceof DuiLianStartActivity);
		// The default is false here, so reading true proves that accepting consent wrote the flag.
		assertEquals(true, SPUtil.get(menu, "san_zi_jing_privacy", false));

		// A later launch skips the dialog and goes on through the splash.
		ShadowDialog.reset();
		PrivacyShowActivity later = Screens.start(PrivacyShowActivity.class);
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(later.isFinishing());
		assertTrue(Screens.follow(later) instanceof DuiLianStartActivity);
	}

	@Test
	public void buttonsOpenPoemBrowserAndTangPoemVideos() throws Exception {
		DuiLianStartActivity menu = startMenu();
		menu.findViewById(R.id.button_dui_lian_da_quan).performClick();
		Activity appStart = Screens.next(menu);
		// The first button leads to an intermediate screen; advancing the clock 3000 ms lets it
		// move on to Main before that next start is read.
		Screens.idle(3000);
		assertTrue(Screens.next(appStart) instanceof Main);

		menu.findViewById(R.id.button_dui_lian_zhi_shi).performClick();
		Activity park = Screens.next(menu);
		assertTrue(park instanceof ErTongLeYuan);
		// The park reads its video kind and mode from the "data" preferences; the menu is expected
		// to have written these two values before starting it.
		assertEquals(12, park.getSharedPreferences("data", 0).getInt(ErTongLeYuan.WHICH_KIND_SHI_PIN, 0));
		assertEquals(3, park.getSharedPreferences("data", 0).getInt(ErTongLeYuan.SHI_PIN_MODEL, 0));
		assertNotNull(park.findViewById(com.android.mali.tangshi.R.id.content));
	}

	@Test
	public void morePanelSlidesUpAndDownIgnoringTapsWhileMoving() throws Exception {
		DuiLianStartActivity menu = startMenu();
		View panel = menu.findViewById(R.id.geng_duo_gong_neng_layout);
		assertEquals(View.GONE, panel.getVisibility());
		menu.findViewById(R.id.button_geng_duo).performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		// The panel slides in with an animation; a tap during it must leave that same animation
		// running and the panel visible, so taps are ignored while it moves.
		Animation moving = panel.getAnimation();
		assertNotNull(moving);
		panel.performClick();
		assertSame(moving, panel.getAnimation());
		assertEquals(View.VISIBLE, panel.getVisibility());
		// After 1000 ms the animation is cleared, so the slide takes no longer than that.
		Screens.idle(1000);
		assertNull(panel.getAnimation());

		menu.findViewById(com.android.mali.tangshi.R.id.close_image).performClick();
		Screens.idle(1000);
		assertEquals(View.GONE, panel.getVisibility());

		// Reopened and settled, a tap on the panel itself slides it closed, unlike the tap during
		// the slide above.
		menu.findViewById(R.id.button_geng_duo).performClick();
		Screens.idle(1000);
		panel.performClick();
		Screens.idle(1000);
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void launchPopupSkipsFirstTwoLaunchesThenTwiceADayWhileAdsShow() throws Exception {
		// The expected result for five launches in a row: none on launches 1 and 2, the pop-up on
		// 3 and 4, then none on the 5th because the daily quota is spent.
		boolean[] expected = { false, false, true, true, false };
		for (boolean shown : expected) {
			ShadowDialog.reset();
			startMenu();
			assertEquals(shown, shownPopup() != null);
		}
		DuiLianStartActivity menu = startMenu();
		// The stored date uses this pattern; 86400000 ms is 24 hours, so the last open becomes
		// yesterday and the daily quota resets for the next launch.
		String yesterday = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 86400000L));
		SPUtil.put(menu, DuiLianStartActivity.LAST_TIME_OPEN_SOFTWARE_DATE, yesterday);
		ShadowDialog.reset();
		startMenu();
		assertNotNull(shownPopup());

		// A VIP sees no pop-up, whatever the counters say.
		SPUtil.put(menu, "hui_yuan_mobile_phone_number", "13800138000");
		SPUtil.put(menu, "hui_yuan_vip_expire_date", "2099-01-01 00:00:00");
		SPUtil.put(menu, DuiLianStartActivity.LAST_TIME_OPEN_SOFTWARE_DATE, yesterday);
		ShadowDialog.reset();
		startMenu();
		assertNull(shownPopup());
	}

	@Test
	public void backAsksBeforeLeavingAndOnlyClosesAnOpenPanel() throws Exception {
		DuiLianStartActivity menu = startMenu();
		menu.findViewById(R.id.button_geng_duo).performClick();
		Screens.idle(1000);
		ShadowDialog.reset();
		// With the panel open, the first back press only slides the panel closed and shows no
		// dialog.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Screens.idle(1000);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(View.GONE, menu.findViewById(R.id.geng_duo_gong_neng_layout).getVisibility());

		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog exit = ShadowDialog.getLatestDialog();
		assertEquals("确定退出？", ((TextView) exit.findViewById(R.id.change_result_head)).getText().toString());
		// about_us on the exit dialog acts as "stay": it dismisses the dialog and leaves the menu
		// running.
		exit.findViewById(R.id.about_us).performClick();
		assertFalse(exit.isShowing());
		assertFalse(menu.isFinishing());

		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// close_button on the exit dialog confirms the exit and finishes the menu.
		ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
		assertTrue(menu.isFinishing());
	}
}
