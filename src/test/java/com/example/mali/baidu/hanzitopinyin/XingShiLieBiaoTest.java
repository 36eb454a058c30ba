/*
 * Job: 全部姓氏 shows every surname of 百家姓 with its pinyin; a surname opens its page in the
 * explanation pager; search jumps to a typed surname.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.android.mali.tangshi.songci.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class XingShiLieBiaoTest extends BaiJiaXingTestBase {

	/** A syllable with its tone mark (a neutral-tone syllable has none). */
	static final String PIN_YIN = "[a-zāáǎàēéěèīíǐìōóǒòūúǔùǖǘǚǜü]+";

	@Test
	public void gridShowsEverySurnameWithPinyinAndOpensItsPage() throws Exception {
		Activity grid = open(module(), R.id.xing_shi_lie_biao_button);
		GridView cells = grid.findViewById(R.id.gview);
		// The grid holds 504 surnames. The loop builds each cell with no recycled view, so every
		// cell is drawn fresh and checked.
		assertEquals(504, cells.getAdapter().getCount());
		for (int i = 0; i < 504; i++) {
			View cell = cells.getAdapter().getView(i, null, cells);
			assertTrue(i + ": " + text(cell, R.id.pinyin00), text(cell, R.id.pinyin00).matches(PIN_YIN));
			// The second half of a cell is checked only when layout01 is visible, because a
			// one-character surname hides it.
			assertTrue(cell.findViewById(R.id.layout01).getVisibility() != View.VISIBLE || text(cell, R.id.pinyin01).matches(PIN_YIN));
		}
		assertCell(cells, 0, "赵", "zhào", null, null);
		assertCell(cells, 503, "福", "fú", null, null);
		// A compound surname fills one cell, split over hanzi00/hanzi01, which is why indexOf
		// joins both halves before comparing.
		assertCell(cells, indexOf(cells, "欧阳"), "欧", "ōu", "阳", "yáng");
		// polyphonic surnames get their surname reading
		assertCell(cells, indexOf(cells, "单于"), "单", "chán", "于", "yú");
		// As a surname, 解 must read xiè and not its common jiě.
		assertCell(cells, indexOf(cells, "解"), "解", "xiè", null, null);

		// This taps position 7 with id 7. The index is stored as whichXingSelect in the "data"
		// preferences, and the pager that opens is expected to show 王, the surname of cell 7.
		cells.performItemClick(null, 7, 7);
		assertEquals(7, grid.getSharedPreferences("data", 0).getInt("whichXingSelect", -1));
		Activity pager = Screens.next(grid);
		assertTrue(pager instanceof ShowJieShiBaiJiaXing);
		assertEquals("王", shown((ViewPager) pager.findViewById(R.id.viewPager)));
	}

	@Test
	public void searchOpensTheTypedSurnamesPage() throws Exception {
		Activity grid = open(module(), R.id.xing_shi_lie_biao_button);
		search(grid, "诸葛");
		Activity pager = Screens.next(grid);
		assertTrue(pager instanceof ShowJieShiBaiJiaXing);
		assertEquals("诸葛", shown((ViewPager) pager.findViewById(R.id.viewPager)));
	}

	/**
	 * Returns the first cell whose shown characters, joined, equal xing. It returns -1 when none
	 * match, and it redraws every cell on each call.
	 */
	static int indexOf(GridView cells, String xing) {
		for (int i = 0; i < cells.getAdapter().getCount(); i++) {
			View cell = cells.getAdapter().getView(i, null, cells);
			String shown = text(cell, R.id.hanzi00) + (cell.findViewById(R.id.layout01).getVisibility() == View.VISIBLE ? text(cell, R.id.hanzi01) : "");
			if (shown.equals(xing)) {
				return i;
			}
		}
		return -1;
	}

	/** The cell at position as the grid draws it: one or two characters, each with its pinyin. */
	static void assertCell(GridView cells, int position, String hanzi00, String pinyin00, String hanzi01, String pinyin01) {
		// A null hanzi01 means a one-character surname. The visibility check then requires
		// layout01 to be hidden, and the second-half texts are skipped.
		ListAdapter adapter = cells.getAdapter();
		View cell = adapter.getView(position, null, cells);
		assertEquals(hanzi00, text(cell, R.id.hanzi00));
		assertEquals(pinyin00, text(cell, R.id.pinyin00));
		assertEquals(hanzi01 != null, cell.findViewById(R.id.layout01).getVisibility() == View.VISIBLE);
		if (hanzi01 != null) {
			assertEquals(hanzi01, text(cell, R.id.hanzi01));
			assertEquals(pinyin01, text(cell, R.id.pinyin01));
		}
	}
}
