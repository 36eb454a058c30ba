/*
 * Checks the 儿童乐园 park screen: four bottom tabs, each a fragment holding a ViewPager of four
 * pages, for 16 video kinds. The stored WHICH_KIND_SHI_PIN value k, from 1 to 16, opens tab
 * (k-1)/4 on page (k-1)%4. For example, kind 6 gives tab 1 (RenZhiNewFragment), page 1, titled
 * 认识颜色 with 红色 first. shownTab and shownList find what is on screen, and the bottom text colours
 * mark the chosen tab. A row tap with the traffic warning on asks first, and starting without a
 * network gives a toast.
 */
package com.example.shipin.ertong_leyuan_fragment;

import static com.example.shipin.view.MainActivityTest.click;
import static com.example.shipin.view.MainActivityTest.data;
import static com.example.shipin.view.MainActivityTest.playing;
import static com.example.shipin.view.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.mali.tangshi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErTongLeYuanNewTest {
	/**
	 * Index i holds the text of bottom tab i.
	 */
	static final int[] BOTTOM_TEXTS = { R.id.message_text, R.id.contacts_text, R.id.news_text, R.id.setting_text };
	static final Class<?>[] TABS = { GuoXueNewFragment.class, RenZhiNewFragment.class, ErGeNewFragment.class, LiYiFragment.class };
	/**
	 * Kind k sits at index k-1, here and in FIRST_EPISODES.
	 */
	static final String[] KINDS = { "三十六计", "孙子兵法", "寓言故事", "论语", "认识动物水果", "认识颜色", "认识数字", "认识工程车",
			"巴士儿歌", "英文儿歌", "安全知识", "知识乐园", "幼儿礼仪", "宝宝好习惯", "教育百科", "智力开发" };
	static final String[] FIRST_EPISODES = { "瞒天过海", "始计篇", "揠苗助长", "学而时习之", "认识小动物", "红色", "一二三四五", "挖掘机",
			"巴士上的轮子", "Twinkle Twinkle Little Star", "过马路要小心", "恐龙的秘密", "见面问好", "按时睡觉", "我们的身体", "找不同" };

	/** The shown tab fragment of the park. */
	static Fragment shownTab(FragmentActivity activity) {
		// Hidden fragments are skipped; the first visible one counts as the shown tab.
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (!fragment.isHidden()) {
				return fragment;
			}
		}
		throw new AssertionError("no tab shown");
	}

	/** The list of the page a tab shows. */
	static ListView shownList(Fragment tab) {
		ViewPager pager = (ViewPager) tab.getView().findViewById(R.id.vPager);
		for (Fragment page : tab.getChildFragmentManager().getFragments()) {
			// ViewPager keeps neighbouring pages attached, so sitting in the pager is not enough;
			// the user-visible hint marks the current page.
			if (page.getView().getParent() == pager && page.getUserVisibleHint()) {
				return (ListView) page.getView().findViewById(R.id.gridView);
			}
		}
		throw new AssertionError("no page shown");
	}

	static void assertBottomTab(FragmentActivity activity, int tab, Class<?> shown) {
		for (int i = 0; i < 4; i++) {
			int color = ((TextView) activity.findViewById(BOTTOM_TEXTS[i])).getCurrentTextColor();
			// The chosen tab's text is blue, and the others are #444444.
			assertEquals("tab " + i, i == tab ? Color.BLUE : Color.parseColor("#444444"), color);
		}
		assertEquals(shown, shownTab(activity).getClass());
	}

	static void assertShows(ErTongLeYuanNew activity, int kind) {
		// Kind 6: (6-1)/4 = 1 picks tab 1, and (6-1)%4 = 1 picks page 1 and its title view
		// tv_tab_groups.
		assertBottomTab(activity, (kind - 1) / 4, TABS[(kind - 1) / 4]);
		View tabView = shownTab(activity).getView();
		assertEquals("kind " + kind, (kind - 1) % 4, ((ViewPager) tabView.findViewById(R.id.vPager)).getCurrentItem());
		TextView pageTitle = (TextView) tabView.findViewById(new int[] { R.id.tv_tab_activity, R.id.tv_tab_groups, R.id.tv_tab_friends, R.id.tv_tab_chat }[(kind - 1) % 4]);
		assertEquals(KINDS[kind - 1], pageTitle.getText().toString());
		assertEquals(Color.BLUE, pageTitle.getCurrentTextColor());
		ListView list = shownList(shownTab(activity));
		// The first visible row's name must be the kind's first episode.
		assertEquals("kind " + kind, FIRST_EPISODES[kind - 1], ((TextView) list.getChildAt(0).findViewById(R.id.name_gushi_01)).getText().toString());
	}

	@Test
	public void opensOnTheStoredKindSwitchesTabsPlaysAndLeaves() {
		// Each kind is checked on a newly started park.
		for (int kind = 1; kind <= 16; kind++) {
			data().edit().putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, kind).commit();
			assertShows(start(ErTongLeYuanNew.class), kind);
		}
		// No toast over all 16 starts, since a network was present.
		assertNull(ShadowToast.getTextOfLatestToast());

		data().edit().putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 6).commit();
		ErTongLeYuanNew activity = start(ErTongLeYuanNew.class);
		activity.findViewById(R.id.message_layout).performClick();
		// Fragment transactions run on the main looper, so it is idled before each check.
		shadowOf(Looper.getMainLooper()).idle();
		assertBottomTab(activity, 0, GuoXueNewFragment.class);
		activity.findViewById(R.id.setting_layout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertBottomTab(activity, 3, LiYiFragment.class);
		activity.findViewById(R.id.contacts_layout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Back on tab 1, the park is still on page 1, kind 6.
		assertShows(activity, 6);

		// warningWhetherOpen = 1 makes a row tap ask about data use first.
		data().edit().putInt("warningWhetherOpen", 1).commit();
		// Row index 1 is episode 2.
		shownList(shownTab(activity)).getChildAt(1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("继续会耗费您流量，\n确定继续？", ((Button) dialog.findViewById(R.id.shuo_ming_first)).getText().toString());
		// about_us confirms here. The played address ends with the URL-encoded kind and /2.mp4.
		click(dialog, R.id.about_us);
		assertEquals("http://127.0.0.1:8080/" + Uri.encode("认识颜色") + "/2.mp4", playing(activity));

		// Back finishes the park.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());

		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the next start shows the no-network toast.
		shadowOf(manager).setActiveNetworkInfo(null);
		start(ErTongLeYuanNew.class);
		assertEquals("手机没有网络，请连接网络!", ShadowToast.getTextOfLatestToast());
	}
}
