/*
 * Job: the 百家姓 explanation pager swipes with wrap-around and shows the neighbours, plays and
 * pauses a surname's spoken explanation where it has one, shows its help on first open and from
 * its button, and has the video links and episode tiles of the other pagers.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.android.mali.tangshi.songci.R;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuan;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import io.vov.vitamio.shipin.demo.VideoViewDemo;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class ShowJieShiBaiJiaXingTest extends BaiJiaXingTestBase {

	/** 全部姓氏, its cell at index tapped: the pager it opens. */
	static Activity pagerAt(Activity grid, int index) throws ClassNotFoundException {
		((GridView) grid.findViewById(R.id.gview)).performItemClick(null, index, index);
		// Returns the activity the grid started from the tap; the follow helper of the follows
		// test uses it as well.
		return Screens.next(grid);
	}

	@Test
	public void swipesWithWrapAroundAndShowsTheNeighbours() throws Exception {
		Activity screen = pagerAt(open(module(), R.id.xing_shi_lie_biao_button), 0);
		ViewPager pager = screen.findViewById(R.id.viewPager);
		// Cell 0 is 赵, the first surname; its left neighbour is 福, the last one, so the labels
		// already show the wrap-around.
		assertEquals("赵", shown(pager));
		assertEquals("◀ 福", text(page(pager), R.id.xing_left));
		assertEquals("钱 ▶", text(page(pager), R.id.xing_right));

		page(pager).findViewById(R.id.xing_left).performClick();
		settle(pager);
		assertEquals("福", shown(pager));
		// Going left from 赵 wraps to 福 at item 504, and going right from there returns to 赵 at
		// item 1, so the first surname sits at item 1, not 0.
		assertEquals(504, pager.getCurrentItem());
		page(pager).findViewById(R.id.xing_right).performClick();
		settle(pager);
		assertEquals("赵", shown(pager));
		assertEquals(1, pager.getCurrentItem());
		closeSearchBar(screen);
	}

	@Test
	public void playsAndPausesASurnamesSpokenExplanation() throws Exception {
		Activity grid = open(module(), R.id.xing_shi_lie_biao_button);
		// Cell 7 is 王, which has a spoken explanation.
		Activity screen = pagerAt(grid, 7);
		View play = page((ViewPager) screen.findViewById(R.id.viewPager)).findViewById(R.id.button_play);
		assertEquals(View.VISIBLE, play.getVisibility());
		// The button's background resource shows its state: button_play when idle, button_pause
		// while playing.
		assertEquals(R.drawable.button_play, shadowOf(play.getBackground()).getCreatedFromResId());

		play.performClick();
		Screens.idle(100);
		// Reads the activity's private MediaPlayer field mp, which has no accessor.
		MediaPlayer player = ReflectionHelpers.getField(screen, "mp");
		assertTrue(player.isPlaying());
		// Playback starts at or after 王's start offset, stored as a string in
		// single_xing_jie_shi_start_time and compared with the player's position in milliseconds.
		assertTrue(player.getCurrentPosition() >= Integer.parseInt((String) BaiJiaXingStartActivity.single_xing_jie_shi_start_time.get("王")));
		assertEquals(R.drawable.button_pause, shadowOf(play.getBackground()).getCreatedFromResId());
		play.performClick();
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.button_play, shadowOf(play.getBackground()).getCreatedFromResId());

		// played to the end: the button shows play again and plays again
		play.performClick();
		// Idles for JIANG_JIE_MS so the clip plays to its end and the button returns to play.
		Screens.idle(JIANG_JIE_MS);
		assertEquals(R.drawable.button_play, shadowOf(play.getBackground()).getCreatedFromResId());
		play.performClick();
		// mp is read again instead of reusing player, since replaying may put a different player
		// in the field.
		assertTrue(((MediaPlayer) ReflectionHelpers.getField(screen, "mp")).isPlaying());

		// 冯 has no spoken explanation
		View noPlay = page((ViewPager) pagerAt(grid, 8).findViewById(R.id.viewPager)).findViewById(R.id.button_play);
		// Cell 8 is 冯; its play button may be either gone or invisible.
		assertFalse(noPlay.getVisibility() == View.VISIBLE);
	}

	@Test
	public void helpShowsOnFirstOpenAndFromItsButton() throws Exception {
		Activity grid = open(module(), R.id.xing_shi_lie_biao_button);
		Activity screen = pagerAt(grid, 0);
		// The help dialog opens by itself on the first open of the pager.
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		assertEquals("向右滑动查看上一个姓氏解释,\n向左滑动查看下一个姓氏解释.", text(help.getWindow().getDecorView(), com.android.mali.tangshi.R.id.shuo_ming_first));
		help.findViewById(com.android.mali.tangshi.R.id.close_button).performClick();
		assertFalse(help.isShowing());

		int shown = ShadowDialog.getShownDialogs().size();
		screen = pagerAt(grid, 1);
		// Opening the pager again adds no shown dialog, so the automatic help appears only once.
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		screen.findViewById(R.id.button_help).performClick();
		help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		help.findViewById(com.android.mali.tangshi.R.id.about_us).performClick();
		// about_us on the help dialog starts the AboutUs screen.
		assertEquals(com.example.mali.baidu.dizigui.AboutUs.class.getName(), Screens.nextIntent(screen).getComponent().getClassName());
	}

	@Test
	public void videoLinksAndEpisodeTiles() throws Exception {
		Activity screen = pagerAt(open(module(), R.id.xing_shi_lie_biao_button), 0);
		// Dismisses the help shown on first open so it does not hide the later dialog check.
		ShadowDialog.getLatestDialog().dismiss();
		View page = page((ViewPager) screen.findViewById(R.id.viewPager));
		SharedPreferences data = screen.getSharedPreferences("data", 0);

		// other videos: a pair of links for this page
		assertEquals("弟子规视频", text(page, R.id.left_textview));
		page.findViewById(com.example.mali.dizigui.R.id.left_layout).performClick();
		// The left link writes 6 as the video kind before starting ErTongLeYuan, and the right
		// link writes 2 before starting ErTongLeYuanNew.
		assertEquals(6, data.getInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, -1));
		assertEquals(ErTongLeYuan.class.getName(), Screens.nextIntent(screen).getComponent().getClassName());
		assertEquals("孙 子 兵 法", text(page, R.id.right_textview));
		page.findViewById(com.example.mali.dizigui.R.id.right_layout).performClick();
		assertEquals(2, data.getInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, -1));
		assertEquals(ErTongLeYuanNew.class.getName(), Screens.nextIntent(screen).getComponent().getClassName());

		// more videos: every episode has its tile, the last one too
		View lastTile = lastEpisodeTile(page);
		// The last tile is episode 4 with its title; the check fails if that tile is missing or
		// hidden.
		assertEquals("第 4 集", text(lastTile, R.id.text_number_02));
		assertEquals("蒋沈韩杨", text(lastTile, R.id.name_gushi_02));
		assertEquals(View.VISIBLE, lastTile.getVisibility());

		ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network info is kept so it can be restored after the offline check.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		ShadowConnectivityManager network = shadowOf(connectivity);
		network.setActiveNetworkInfo(null);
		lastTile.performClick();
		assertEquals("您的手机没有网路，请先连接网络", ShadowToast.getTextOfLatestToast());
		// Offline, the tile shows a no-network toast and starts nothing.
		assertNull(Screens.nextIntent(screen));

		network.setActiveNetworkInfo(online);
		lastTile.performClick();
		// Online, the tile shows a dialog first; only after it is closed are episode 4 and 百家姓
		// stored and the video player started.
		ShadowDialog.getLatestDialog().findViewById(com.android.mali.tangshi.R.id.close_button).performClick();
		assertEquals(4, data.getInt("whichShiPinSelect", -1));
		assertEquals("百家姓", data.getString("whichGuShiSelect", null));
		assertEquals(VideoViewDemo.class.getName(), Screens.nextIntent(screen).getComponent().getClassName());
	}
}
