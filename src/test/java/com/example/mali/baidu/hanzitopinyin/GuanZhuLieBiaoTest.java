/*
 * Job: following a surname on its page adds it to 我的关注 with its toast; there, its page
 * unfollows it and the list updates; with none followed, the prompt shows.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.android.mali.tangshi.songci.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class GuanZhuLieBiaoTest extends BaiJiaXingTestBase {

	@Test
	public void followedSurnamesShowInMyFollowsAndUnfollowThere() throws Exception {
		// Starts with nothing followed, so 我的关注 shows its empty prompt.
		Activity start = module();
		Activity follows = open(start, R.id.guan_zhu_lie_biao_button);
		assertEquals(View.VISIBLE, follows.findViewById(R.id.no_attention_prompt).getVisibility());
		// Finished here so each later open builds a fresh screen that reads the current follows.
		follows.finish();

		Activity all = open(start, R.id.xing_shi_lie_biao_button);
		// 王 (cell 7) is followed before 赵 (cell 0); the list below shows 王 first, so it keeps the
		// order of following, not the order of the grid.
		follow(all, 7, "王");
		follow(all, 0, "赵");

		follows = open(start, R.id.guan_zhu_lie_biao_button);
		GridView cells = follows.findViewById(R.id.gview);
		assertEquals(2, cells.getAdapter().getCount());
		assertEquals("王", text(cells.getAdapter().getView(0, null, cells), R.id.hanzi00));
		assertEquals("赵", text(cells.getAdapter().getView(1, null, cells), R.id.hanzi00));
		assertTrue(follows.findViewById(R.id.no_attention_prompt).getVisibility() != View.VISIBLE);

		// the second of two follows opens its own page
		cells.performItemClick(null, 1, 1);
		Activity screen = Screens.next(follows);
		ViewPager pager = screen.findViewById(R.id.viewPager);
		assertEquals("赵", shown(pager));
		// The pager opened from 我的关注 also shows every episode tile, the last one included.
		assertEquals(View.VISIBLE, lastEpisodeTile(page(pager)).getVisibility());
		closeSearchBar(screen);

		// Unfollowing from the pager updates 我的关注's adapter at once (the same cells object now
		// counts 1), and the pager moves to 王, the only surname left.
		page(pager).findViewById(R.id.guan_zhu_button).performClick();
		assertEquals("你取消了姓氏:  赵  的关注", toast());
		assertEquals(1, cells.getAdapter().getCount());
		assertEquals("王", text(cells.getAdapter().getView(0, null, cells), R.id.hanzi00));
		assertEquals("王", shown(pager));

		page(pager).findViewById(R.id.guan_zhu_button).performClick();
		assertEquals("你取消了姓氏:  王  的关注", toast());
		// With the last follow removed, the pager has nothing to show and is hidden.
		assertTrue(pager.getVisibility() != View.VISIBLE);
		screen.findViewById(R.id.close_activity).performClick();
		// back on 我的关注
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(follows);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(follows);
		assertEquals(0, cells.getAdapter().getCount());
		assertEquals(View.VISIBLE, follows.findViewById(R.id.no_attention_prompt).getVisibility());
	}

	/** In 全部姓氏, follows the surname at index on its page. */
	static void follow(Activity all, int index, String xing) throws ClassNotFoundException {
		// Opens the pager at the cell, checks the button reads "关 注" before and "已关注" after, with
		// a toast naming the surname, then finishes the pager so the caller can open another from
		// the same grid.
		Activity screen = ShowJieShiBaiJiaXingTest.pagerAt(all, index);
		View page = page((ViewPager) screen.findViewById(R.id.viewPager));
		assertEquals("关 注", text(page, R.id.guan_zhu_button));
		page.findViewById(R.id.guan_zhu_button).performClick();
		assertEquals("你关注了姓氏:  " + xing, toast());
		assertEquals("已关注", text(page, R.id.guan_zhu_button));
		screen.finish();
	}
}
