/*
 * Robolectric tests of the app's start screen. Each list row and each row of the "more" dialog
 * must start the activity it names. The back key and the exit button both go through a
 * confirmation dialog. The ad container is hidden once a VIP membership is stored. opened reads
 * the class name from the next started intent, and every routing check relies on it.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.SPUtil;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class ZongChengXuStartActivityTest {

	/**
	 * Compares only the target class name of the next started intent, so routing checks don't
	 * depend on extras or flags.
	 */
	private static String opened(Activity from) {
		return Screens.nextIntent(from).getComponent().getClassName();
	}

	@Test
	public void listRowsOpenWhatTheyName() {
		ZongChengXuStartActivity start = Screens.start(ZongChengXuStartActivity.class);
		ListView list = start.findViewById(R.id.zhang_jie);
		// Each pair maps a list position to the activity that tapping it must start. Only
		// positions 0, 2, 6 and 7 are checked here.
		Object[][] rows = { { 0, BaiJiaXingStartActivity.class }, { 2, com.example.mali.baidu.dizigui.StartActivity.class },
				{ 6, com.example.mali.baidu.dizigui.AboutUs.class }, { 7, ErTongLeYuan.class } };
		for (Object[] row : rows) {
			// The tap goes to the row's zhang_jie_layout, not to a list item click. The row view
			// is built fresh by the adapter for each check.
			list.getAdapter().getView((Integer) row[0], null, list).findViewById(R.id.zhang_jie_layout).performClick();
			assertEquals(((Class<?>) row[1]).getName(), opened(start));
		}
	}

	@Test
	public void exitAndBackAskFirst() {
		ZongChengXuStartActivity start = Screens.start(ZongChengXuStartActivity.class);
		// onKeyDown is called directly with a back key-down event, which must show the exit
		// question instead of finishing.
		start.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("  确定退出程序.", ((Button) dialog.findViewById(R.id.shuo_ming_first)).getText().toString());
		// Closing the dialog dismisses it and leaves the activity running. Both conditions are
		// checked so that a dismiss that also finishes would fail.
		dialog.findViewById(R.id.close_button).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(start.isFinishing());

		start.findViewById(com.android.mali.tangshi.R.id.exit_app).performClick();
		// In the exit dialog, the view with the about_us id acts as the confirm button, and
		// tapping it finishes the start screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.about_us).performClick();
		assertTrue(start.isFinishing());
	}

	@Test
	public void moreDialogRowsOpenWhatTheyNameAndAdHidesForVip() {
		// Only create() is run, so the activity is not resumed. The main looper still holds
		// pending work from the ad request, which the non-idle check depends on.
		ZongChengXuStartActivity start = Robolectric.buildActivity(ZongChengXuStartActivity.class).create().get();
		// The ad request is out (its no-ad answer still pending) and the container shows meanwhile.
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
		assertEquals(View.VISIBLE, start.findViewById(com.android.mali.tangshi.R.id.rl).getVisibility());
		// A fully started instance is needed for the dialog checks, unlike the bare created one
		// above.
		start = Screens.start(ZongChengXuStartActivity.class);
		start.findViewById(com.android.mali.tangshi.R.id.about_us).performClick();
		Dialog more = ShadowDialog.getLatestDialog();
		Object[][] rows = { { R.id.dizigui_layout, com.example.mali.baidu.dizigui.StartActivity.class },
				{ R.id.fantizi_layout, com.example.mali.baidu.fantizi.StartActivity.class },
				{ R.id.pinyin_layout, com.example.mali.real.hanzitopinyin.MainActivity.class },
				{ R.id.about_us, com.example.mali.baidu.dizigui.AboutUs.class } };
		for (Object[] row : rows) {
			more.findViewById((Integer) row[0]).performClick();
			assertEquals(((Class<?>) row[1]).getName(), opened(start));
		}
		more.findViewById(R.id.close_button).performClick();
		assertFalse(more.isShowing());

		// A stored phone plus an expiry far in the future makes the user a VIP for the next
		// create.
		SPUtil.put(start, "hui_yuan_mobile_phone_number", "13800138000");
		SPUtil.put(start, "hui_yuan_vip_expire_date", "2099-01-01 00:00:00");
		// Running the looper for a second drains tasks left by the earlier activities. The idle
		// check below then reflects only what the new VIP activity posts.
		Screens.idle(1000);
		Activity vip = Robolectric.buildActivity(ZongChengXuStartActivity.class).create().get();
		// With VIP data stored, create posts no ad work, so the looper stays idle and the
		// container is GONE.
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
		assertEquals(View.GONE, vip.findViewById(com.android.mali.tangshi.R.id.rl).getVisibility());
	}
}
