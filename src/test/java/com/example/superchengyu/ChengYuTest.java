/*
 * The 成语 module's jobs, from the hub's 成语词典 button on: its start screen's search, 关注, 成语视频 and
 * kids' park buttons (offline: the toast), the search screen and the followed list.
 */
package com.example.superchengyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mali.baidu.hanzitopinyin.sanzijing.ClassicsTestBase;
import com.mali.corporation.superchengyucidian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testutil.Screens;

/**
 * fromHub, click, open, opened, back, park, online, toast, text, firstVideo and data are not
 * declared here; they come from ClassicsTestBase.
 */
@RunWith(RobolectricTestRunner.class)
public class ChengYuTest extends ClassicsTestBase {

	/**
	 * This screen's offline wording differs from the park's and from MainActivity's, so it has its
	 * own constant.
	 */
	static final String NO_NETWORK = "手机没有网络，请先连接网络!";

	@Test
	public void hubOpensTheStartWhoseButtonsOpenSearchFollowsVideosAndThePark() throws Exception {
		ChengYuStartActivity start = (ChengYuStartActivity) fromHub(R.id.cheng_yu_ci_dian);
		// The reset before a fresh start makes the toast count reflect that start alone.
		ShadowToast.reset();
		Screens.start(ChengYuStartActivity.class);
		assertEquals("no toast while online and the idioms have no gaps", 0, ShadowToast.shownToastCount());
		click(start, R.id.auto_complete);
		// Tapping search stores "百发百中" under "whichChengYuSelect" before opening the search
		// screen, which shows that idiom (see the next test).
		assertEquals("百发百中", data().getString("whichChengYuSelect", null));
		opened(start, ChengYuSearchActivity.class);
		click(start, R.id.button_guanzhu_layout);
		opened(start, ChengYuGuanZhuActivity.class);

		click(start, R.id.button_shipin_layout);
		ChengYuGuShiActivity videos = open(start, ChengYuGuShiActivity.class);
		// The video screen opens on pager position 0, with its first tab label selected and that
		// page's first video shown.
		assertEquals(0, ((ViewPager) videos.findViewById(R.id.vPager)).getCurrentItem());
		TextView firstTab = (TextView) ((ViewGroup) videos.findViewById(R.id.tab_view)).getChildAt(0);
		assertEquals("成语故事", firstTab.getText().toString());
		assertTrue(firstTab.isSelected());
		assertEquals("守株待兔", firstVideo(videos));
		back(videos);

		click(start, R.id.corp_icon);
		assertEquals("成语故事", park(start));

		// Offline, search and the park button each only toast. nextIntent then finds nothing
		// started, whether by the activity or by the application.
		online(false);
		click(start, R.id.auto_complete);
		assertEquals(NO_NETWORK, toast());
		click(start, R.id.corp_icon);
		assertEquals(NO_NETWORK, toast());
		assertNull(Screens.nextIntent(start));
		// The reset again isolates the toast from a fresh start while offline.
		ShadowToast.reset();
		Screens.start(ChengYuStartActivity.class);
		assertEquals(NO_NETWORK, toast());
		back(start);
	}

	@Test
	public void searchShowsFindsTellsUnknownAndFollowsWhatTheFollowedListOpens() throws Exception {
		// Before anything is followed, the followed screen shows its empty view.
		assertEquals(View.VISIBLE, Screens.start(ChengYuGuanZhuActivity.class).findViewById(R.id.guanzhu_empty).getVisibility());
		ChengYuStartActivity start = Screens.start(ChengYuStartActivity.class);
		click(start, R.id.auto_complete);
		ChengYuSearchActivity search = open(start, ChengYuSearchActivity.class);
		assertEquals("百发百中", text(search, R.id.search_result));
		assertEquals("bǎi fā bǎi zhòng", text(search, R.id.pinyin));
		assertTrue(text(search, R.id.chengyujieshi).startsWith("射箭每次都射中目标。"));
		assertEquals("《战国策·西周策》", text(search, R.id.chengyuchuchu));

		EditText field = (EditText) search.findViewById(R.id.search_editer);
		field.setText("一步登天");
		click(search, R.id.search_button);
		// An idiom that is not found toasts, and the previous result stays on screen.
		assertEquals("没有找到成语“一步登天”", toast());
		assertEquals("百发百中", text(search, R.id.search_result));
		field.setText("画蛇添足");
		click(search, R.id.search_button);
		assertEquals("画蛇添足", text(search, R.id.search_result));
		assertEquals("huà shé tiān zú", text(search, R.id.pinyin));

		// Following toggles the button label; a second press on the same idiom unfollows it (493).
		click(search, R.id.button_guanzhu);
		assertEquals("已关注“画蛇添足”", toast());
		assertEquals("取消关注", text(search, R.id.button_guanzhu));
		ChengYuGuanZhuActivity followed = Screens.start(ChengYuGuanZhuActivity.class);
		ListView list = (ListView) followed.findViewById(R.id.guanzhu_list);
		// One followed idiom gives exactly one row, and the empty view is hidden.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(View.GONE, followed.findViewById(R.id.guanzhu_empty).getVisibility());
		// Tapping the row opens the search screen on that idiom.
		shadowOf(list).performItemClick(0);
		ChengYuSearchActivity again = open(followed, ChengYuSearchActivity.class);
		assertEquals("画蛇添足", text(again, R.id.search_result));
		click(again, R.id.button_guanzhu);
		assertEquals("已取消关注“画蛇添足”", toast());
		assertEquals("关  注", text(again, R.id.button_guanzhu));
		// After unfollowing, a freshly started followed screen is empty again.
		assertEquals(View.VISIBLE, Screens.start(ChengYuGuanZhuActivity.class).findViewById(R.id.guanzhu_empty).getVisibility());
		back(again);
		back(followed);
	}
}
