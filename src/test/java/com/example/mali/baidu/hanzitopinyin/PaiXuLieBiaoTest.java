/*
 * Job: 姓氏排行 shows the surname ranking with rank numbers and opens the ranking pager at the
 * tapped surname; its search, and the ranking pager's, jump to a typed surname.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.data.prepare.BaiJiaXingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class PaiXuLieBiaoTest extends BaiJiaXingTestBase {

	@Test
	public void rankingShowsNumbersAndOpensTheRankingPager() throws Exception {
		// The ranking grid has one cell per entry of BaiJiaXingData.xingShiPaiXu.
		Activity grid = open(module(), R.id.pai_xu_lie_biao_button);
		GridView cells = grid.findViewById(R.id.gview);
		assertEquals(BaiJiaXingData.xingShiPaiXu.length(), cells.getAdapter().getCount());
		View third = cells.getAdapter().getView(2, null, cells);
		assertEquals("张", text(third, R.id.hanzi00));
		assertEquals("zhāng", text(third, R.id.pinyin00));
		// Rank numbers are 1-based: the cell at index 2 shows "3".
		assertEquals("3", text(third, R.id.xu_hao));

		cells.performItemClick(null, 2, 2);
		// Tapping stores the 0-based index under whichXingSelectPaiXu; the default is -1, so
		// reading 2 proves the write.
		assertEquals(2, grid.getSharedPreferences("data", 0).getInt("whichXingSelectPaiXu", -1));
		Activity pager = Screens.next(grid);
		assertTrue(pager instanceof ShowJieShiBaiJiaXingOfPaiXu);
		View page = page((ViewPager) pager.findViewById(R.id.viewPager));
		assertEquals("张", text(page, R.id.xing_current));
		// The ranking pager shows every episode tile, the last one included.
		assertEquals(View.VISIBLE, lastEpisodeTile(page).getVisibility());
	}

	@Test
	public void searchesJumpToTheTypedSurname() throws Exception {
		Activity grid = open(module(), R.id.pai_xu_lie_biao_button);
		// Searching from the grid opens the ranking pager at the typed surname.
		search(grid, "黄");
		Activity pager = Screens.next(grid);
		assertTrue(pager instanceof ShowJieShiBaiJiaXingOfPaiXu);
		ViewPager pages = pager.findViewById(R.id.viewPager);
		assertEquals("黄", shown(pages));

		// Searching inside the pager moves the pager already open instead of starting a new
		// screen; settle lets the scroll finish before the shown page is read.
		search(pager, "郭");
		settle(pages);
		assertEquals("郭", shown(pages));
		closeSearchBar(pager);
	}
}
