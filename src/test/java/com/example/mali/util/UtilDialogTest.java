/*
 * Checks the confirm dialog that comes before a video plays, reached through the poem browser's
 * episode tile and through the 三字经 pager's play button. main, playing and shownCategory come from
 * PoemBrowserTest; data() reads the preferences the dialog writes. On 继续 the dialog stores the
 * chosen episode and kind, and the screen plays it. In the counted case, the first two uses play
 * in place and later ones open ErTongLeYuan instead.
 */
package com.example.mali.util;

import static com.android.gsc.PoemBrowserTest.main;
import static com.android.gsc.PoemBrowserTest.playing;
import static com.android.gsc.PoemBrowserTest.shownCategory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.android.mali.tangshi.R;
import com.example.mali.baidu.hanzitopinyin.sanzijing.ShowJieShiOfSanZiJing;
import com.example.mali.baidu.hanzitopinyin.sanzijing.StartActivity;
import com.example.mali.shipin.util.SPUtil;
import com.example.shipin.dada.ShiPinData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuan;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class UtilDialogTest {

	static SharedPreferences data() {
		// The app's "data" preferences, where the dialog writes whichShiPinSelect and
		// whichGuShiSelect.
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
	}

	/** Taps a view and returns the confirm dialog it opened (its ad, if any, still loading). */
	static Dialog confirm(View tile) {
		// The dialog is taken as the latest one Robolectric saw, so the tap must be what opened
		// it.
		tile.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/** The poem browser's tile of episode 2 of 学唐诗 (the footer's first row, right). */
	static View episodeTwo(Activity main) {
		ListView list = (ListView) main.findViewById(R.id.lvPoetry);
		// The footer is the adapter's last row, built afresh through getView with no view to
		// reuse.
		ViewGroup tiles = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)
				.findViewById(R.id.tang_shi_shi_pin_layout);
		return tiles.getChildAt(0).findViewById(R.id.image02_layout);
	}

	@Test
	public void continueStoresTheEpisodeAndPlaysItCloseAndTheCrossClose() throws Exception {
		Activity main = main();
		Dialog dialog = confirm(episodeTwo(main));
		// Ids and labels run crosswise: about_us reads 关闭 and close_button reads 继续.
		assertEquals("关  闭", ((Button) dialog.findViewById(R.id.about_us)).getText().toString());
		assertEquals("继  续", ((Button) dialog.findViewById(R.id.close_button)).getText().toString());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.container).getVisibility());
		// Both 关闭 and the close_image cross hide the dialog and start no screen.
		dialog.findViewById(R.id.about_us).performClick();
		assertFalse(dialog.isShowing());
		dialog = confirm(episodeTwo(main));
		dialog.findViewById(R.id.close_image).performClick();
		assertFalse(dialog.isShowing());
		assertNull(Screens.nextIntent(main));

		dialog = confirm(episodeTwo(main));
		dialog.findViewById(R.id.close_button).performClick();
		assertFalse(dialog.isShowing());
		// 继续 stores episode 2 and the kind 学唐诗 before playing.
		assertEquals(2, data().getInt("whichShiPinSelect", 0));
		assertEquals("学唐诗", data().getString("whichGuShiSelect", ""));
		assertEquals(ShiPinData.shiPin("学唐诗", 2), playing(main));
	}

	@Test
	public void forAVipTheAdContainerIsGone() throws Exception {
		SPUtil.put(RuntimeEnvironment.getApplication(), "hui_yuan_mobile_phone_number", "13800000000");
		// With a phone number and an expiry stored, the user is a VIP and the dialog's ad
		// container is GONE.
		SPUtil.put(RuntimeEnvironment.getApplication(), "hui_yuan_vip_expire_date", "2099-12-31");
		Dialog dialog = confirm(episodeTwo(main()));
		assertEquals(View.GONE, dialog.findViewById(R.id.container).getVisibility());
	}

	@Test
	public void theCountedDialogPlaysTwiceThenOpensTheParkThatPlaysTheEpisode() throws Exception {
		Screens.start(StartActivity.class);
		data().edit().putInt("whicHangShow", 3).commit();
		ShowJieShiOfSanZiJing page = Screens.start(ShowJieShiOfSanZiJing.class);
		// findViewFromObject(3) gives the view of pager item 3, whose play button is tapped.
		View play = ((JazzyViewPager) page.findViewById(com.example.mali.sanzijing.quanwen01.R.id.viewPager)).findViewFromObject(3)
				.findViewById(com.example.mali.sanzijing.quanwen01.R.id.lwdy_shi_pin_play_layout);
		// The first two confirmations show the ad container and play episode 2 of 兔小贝三字经 in the
		// pager itself.
		for (int time = 1; time <= 2; time++) {
			Dialog dialog = confirm(play);
			assertEquals(View.VISIBLE, dialog.findViewById(R.id.container).getVisibility());
			dialog.findViewById(R.id.close_button).performClick();
			assertFalse(dialog.isShowing());
			assertEquals(ShiPinData.shiPin("兔小贝三字经", 2), playing(page));
		}
		// The third opens ErTongLeYuan on 三字经, which plays the same episode.
		confirm(play).findViewById(R.id.close_button).performClick();
		Activity park = Screens.next(page);
		assertEquals(ErTongLeYuan.class, park.getClass());
		assertEquals("三字经", shownCategory((ErTongLeYuan) park));
		assertEquals(ShiPinData.shiPin("兔小贝三字经", 2), playing(park));
		// The default is true, so false here means the park stored false.
		assertFalse(data().getBoolean(ErTongLeYuan.WHETHER_ZHI_JIE_TIAO_ZHUAN, true));
		// A park started on its own afterwards starts no further screen.
		assertNull(Screens.nextIntent(Screens.start(ErTongLeYuan.class)));
		// A fourth use again opens the park; playback does not return to the pager.
		confirm(play).findViewById(R.id.close_button).performClick();
		assertEquals(ErTongLeYuan.class, Screens.next(page).getClass());
	}
}
