/*
 * Robolectric tests for the video category page and the 笠翁对韵 video page. One test reaches the
 * category page from the hub's two video buttons, then starts it directly for each label; the
 * other checks the 笠翁对韵 list and its header links. The category shown follows the label written to
 * data() under AllShiPinActivity.SHI_PIN_LEI_XING before the page starts. assertShows checks the
 * screen's class, its title and the first episode listed.
 */
package com.example.mali.baidu.hanzitopinyin;

import static com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanTest.firstEpisode;
import static com.example.shipin.view.MainActivityTest.data;
import static com.example.shipin.view.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.mali.tangshi.R;
import com.sx.brainsharp.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class AllShiPinActivityTest {

	/** The one list the page shows. */
	static ListView list(FragmentActivity screen) {
		// Takes the view of the first fragment attached to the screen and finds R.id.gridView in
		// it, so it throws if no fragment is attached yet or its view has not been created.
		return (ListView) screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.gridView);
	}

	static void assertShows(Activity screen, String label, String firstEpisode) {
		assertEquals(AllShiPinActivity.class, screen.getClass());
		assertEquals(label, ((TextView) screen.findViewById(com.android.mali.tangshi.songci.R.id.shi_pin_lei_xing_title)).getText().toString());
		// The label is also the failure message of the episode check, so a failure inside the
		// label loop names the category that broke.
		assertEquals(label, firstEpisode, firstEpisode(list((FragmentActivity) screen)));
	}

	@Test
	public void hubVideoButtonsAndEachLabelShowTheirCategory() throws Exception {
		Activity hub = Screens.hub();
		hub.findViewById(com.android.mali.tangshi.songci.R.id.tang_shi_shi_pin).performClick();
		// follow gives the screen the hub's click started; the tang_shi button must open the
		// category labelled 宝宝唐诗.
		assertShows(Screens.follow(hub), "宝宝唐诗", "静夜思");
		hub.findViewById(com.android.mali.tangshi.songci.R.id.xue_pin_yin_shi_pin).performClick();
		Activity page = Screens.follow(hub);
		assertShows(page, "学拼音", "单韵母 a o e");
		page.findViewById(R.id.exit_app).performClick();
		assertTrue(page.isFinishing());

		String[][] labels = { { "繁体字", "認識「學」字" }, { "笠翁对韵", "一东 天对地" }, { "论语视频", "学而时习之" },
				{ "安全知识", "过马路要小心" }, { "三十六计", "瞒天过海" }, { "百家姓", "赵钱孙李" }, { "三字经", "人之初" },
				{ "弟子规", "总叙" }, { "千字文", "天地玄黄" } };
		for (String[] label : labels) {
			// The label is committed before start, so the page created next shows the new
			// category; each row of labels pairs a label with the first episode it must list.
			data().edit().putString(AllShiPinActivity.SHI_PIN_LEI_XING, label[0]).commit();
			page = start(AllShiPinActivity.class);
			assertShows(page, label[0], label[1]);
		}
		// Only the last page started in the loop is checked with the back key.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
	}

	@Test
	public void liWengDuiYunPageShowsItsListAndItsHeaderOpensTheGames() throws Exception {
		LiWengDuiYunShiPinActivity screen = start(LiWengDuiYunShiPinActivity.class);
		ListView list = list(screen);
		assertEquals("一东 天对地", firstEpisode(list));
		// The header is the list's first child: its left text reads 笠翁对韵 and its right 藏 头 诗.
		View header = list.getChildAt(0);
		assertEquals("笠翁对韵", ((TextView) header.findViewById(R.id.left_textview)).getText().toString());
		assertEquals("藏 头 诗", ((TextView) header.findViewById(R.id.right_textview)).getText().toString());
		int[] links = { R.id.left_layout, R.id.right_layout };
		// With i = 0 the left layout is tapped and 3 is expected under TIAN_ZHUAN_WHICH_ACTIVITY;
		// with i = 1 the right layout and 4. Each tap must open StartActivity.
		for (int i = 0; i < 2; i++) {
			header.findViewById(links[i]).performClick();
			assertEquals(StartActivity.class, Screens.follow(screen).getClass());
			assertEquals(3 + i, data().getInt(StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY, 0));
		}

		screen.findViewById(R.id.exit_app).performClick();
		assertTrue(screen.isFinishing());
		// A fresh screen is started because the first one is already finishing after exit_app.
		screen = start(LiWengDuiYunShiPinActivity.class);
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
	}
}
