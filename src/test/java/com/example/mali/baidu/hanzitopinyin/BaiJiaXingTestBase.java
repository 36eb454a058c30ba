/*
 * Shared set-up for the 百家姓 module's tests: media info for the two mp3 assets (as a device's
 * decoder would give it), the module start (whose onCreate fills the tables its screens read),
 * and small helpers to open a screen from a button, read the pager's current page, let a pager
 * scroll settle, find a page's last episode tile, search through a screen's search bar and read
 * the module's custom toasts.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import testutil.Screens;

public abstract class BaiJiaXingTestBase {

	static final int LANG_DU_MS = 400000;
	static final int JIANG_JIE_MS = 60000;

	@Before
	public void addMediaInfo() throws IOException {
		// The screens open the assets through openFd, a new descriptor each time: name an asset's
		// descriptor by its place in the package, so each open finds the asset's media info.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
		addMediaInfo("baijiaxinglangdu.mp3", LANG_DU_MS);
		addMediaInfo("baijiaxingjiangjie.mp3", JIANG_JIE_MS);
	}

	static void addMediaInfo(String asset, int duration) throws IOException {
		try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(asset)) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()),
					new ShadowMediaPlayer.MediaInfo(duration, 0));
		}
	}

	/** The module start, as the hub opens it. */
	static Activity module() {
		return Screens.start(BaiJiaXingStartActivity.class);
	}

	/** Taps the view and opens the screen that started. */
	static Activity open(Activity from, int id) throws ClassNotFoundException {
		from.findViewById(id).performClick();
		return Screens.next(from);
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** The page the pager shows. */
	static View page(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				return pager.getChildAt(i);
			}
		}
		return null;
	}

	/** The surname of the page the pager shows. */
	static String shown(ViewPager pager) {
		return text(page(pager), R.id.xing_current);
	}

	/** The last episode tile of a page's "more videos" rows (the 4th of the 4 百家姓 episodes). */
	static View lastEpisodeTile(View page) {
		ViewGroup rows = page.findViewById(com.android.mali.tangshi.R.id.geng_duo_shi_pin_layout);
		return rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.image02_layout);
	}

	/** Lets a pager's scroll run to its end, frame by frame, as a device's drawing does. */
	static void settle(ViewPager pager) {
		for (int frame = 0; frame < 100; frame++) {
			pager.computeScroll();
			Screens.idle(16);
		}
	}

	/** Opens the screen's search bar, types typed and picks the first suggestion. */
	static void search(Activity screen, String typed) throws InterruptedException {
		screen.findViewById(R.id.button_search).performClick();
		MultiAutoCompleteTextView box = screen.findViewById(com.android.mali.tangshi.R.id.auto_complete);
		box.append(typed);
		// the suggestions are filtered on a worker thread
		for (int wait = 0; wait < 50 && box.getAdapter().getCount() != 1; wait++) {
			Thread.sleep(20);
			Screens.idle(20);
		}
		box.showDropDown();
		Screens.idle(20);
		ListView list = ((ListPopupWindow) ReflectionHelpers.getField(box, "mPopup")).getListView();
		list.performItemClick(list.getChildAt(0), 0, 0);
		Screens.idle(20);
	}

	/** Opens a pager's search bar and taps its close: the bar hides and the pager stays open. */
	static void closeSearchBar(Activity pager) {
		pager.findViewById(R.id.button_search).performClick();
		pager.findViewById(R.id.auto_layout_close).performClick();
		assertEquals(View.GONE, pager.findViewById(R.id.auto_layout).getVisibility());
		assertFalse(pager.isFinishing());
	}

	/** The text of the last custom toast (GetBaiJiaXingShowData.showToast). */
	static String toast() {
		return ((Button) ShadowToast.getLatestToast().getView().findViewById(R.id.button_str_show)).getText().toString();
	}
}
