/*
 * Robolectric tests for the ErTongLeYuan park screen, plus public static helpers that read what a
 * park shows and follow what a tap opens. park(kind) commits a kind number to the "data"
 * preferences and then starts the screen. The screen uses that number to pick its bottom tab and
 * the category page inside it. shownTab and shownList from ErTongLeYuanNewTest find the visible
 * tab and its video list, and shownCategory maps that tab's pager position to a title label. Every
 * click is followed by idling the main looper, so posted work has run before anything is read.
 */
package com.example.shipin.ertong_leyuan_fragment;

import static com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNewTest.assertBottomTab;
import static com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNewTest.shownList;
import static com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNewTest.shownTab;
import static com.example.shipin.view.MainActivityTest.data;
import static com.example.shipin.view.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.mali.tangshi.R;
import com.android.gsc.AppStart;
import com.example.mali.baidu.hanzitopinyin.BaiJiaXingStartActivity;
import com.example.mali.data.dizigui.TiaoZhuanSHiPinData;
import com.example.shipin.view.Settings;
import com.example.superchengyu.ChengYuGuShiActivity;
import com.example.superchengyu.ChengYuStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErTongLeYuanTest {
	/**
	 * Bottom tab t holds kinds 4t+1 to 4t+4, as the test's (kind - 1) / 4 shows. For example, kind
	 * 10 gives tab 9 / 4 = 2, which is ErGeFragment.
	 */
	static final Class<?>[] TABS = { RenZhiFragment.class, GuoXueFragment.class, ErGeFragment.class, GuShiFragment.class };
	/**
	 * Expected category title for each stored kind, indexed by kind - 1. Kind 10 gives KINDS[9] =
	 * "儿歌游戏".
	 */
	static final String[] KINDS = { "学拼音", "学汉字", "学数字", "学英语", "三字经", "弟子规", "百家姓", "千字文",
			"儿歌经典", "儿歌游戏", "儿歌大全", "宝宝唐诗", "成语故事", "故事精选", "睡前故事", "十万个为什么" };
	/**
	 * Parallel to KINDS: the first episode title each kind's list shows. Kind 12 gives "静夜思".
	 */
	static final String[] FIRST_EPISODES = { "单韵母 a o e", "日月山川", "认识1到5", "字母歌", "人之初", "总叙", "赵钱孙李", "天地玄黄",
			"世上只有妈妈好", "丢手绢", "小星星", "静夜思", "守株待兔", "狼来了", "丑小鸭", "天为什么是蓝的" };
	/**
	 * Ids of the four page-title labels inside a tab, indexed by the tab's ViewPager position.
	 * shownCategory depends on this order matching the pager's pages and on the position being 0
	 * to 3.
	 */
	static final int[] PAGE_TITLES = { R.id.tv_tab_activity, R.id.tv_tab_groups, R.id.tv_tab_friends, R.id.tv_tab_chat };

	/** The first episode title of a video list, below its header if it has one. */
	public static String firstEpisode(ListView list) {
		// Uses the header count as the child index, so a list with one header reads child 1.
		// getChildAt counts only rows that are laid out, so the list must be at its top; a list
		// with no such row throws a NullPointerException.
		return ((TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.name_gushi_01)).getText().toString();
	}

	/** Title of the category page shown by a park (ErTongLeYuan or ErTongLeYuanNew). */
	static String shownCategory(FragmentActivity park) {
		// The pager and the title label are both looked up inside the shown tab's view. Position
		// 1, for example, reads R.id.tv_tab_groups.
		View tab = shownTab(park).getView();
		int page = ((ViewPager) tab.findViewById(R.id.vPager)).getCurrentItem();
		return ((TextView) tab.findViewById(PAGE_TITLES[page])).getText().toString();
	}

	/**
	 * commit writes synchronously before the activity starts, so the screen reads this kind during
	 * setup and not the one stored earlier.
	 */
	static ErTongLeYuan park(int kind) {
		data().edit().putInt(ErTongLeYuan.WHICH_KIND_SHI_PIN, kind).commit();
		return start(ErTongLeYuan.class);
	}

	/**
	 * Taps a link and tells what it opened: the category title for a park, else the screen's class
	 * name.
	 */
	public static String opens(Activity host, View link) {
		// The idle lets the click's posted work run before the started intent is read.
		// getNextStartedActivity removes the intent it returns, so each intent is seen once.
		link.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(host).getNextStartedActivity();
		assertNotNull("nothing opened", next);
		// The intent only names its target class, so the result is chosen by comparing class
		// names.
		String screen = next.getComponent().getClassName();
		if (screen.equals(ErTongLeYuan.class.getName()) || screen.equals(ErTongLeYuanNew.class.getName())) {
			// A park is built from the intent itself, so the extras and the stored kind it carries
			// take effect. It reports the title of the page it opens on instead of a class name.
			Class<? extends FragmentActivity> type = screen.equals(ErTongLeYuan.class.getName()) ? ErTongLeYuan.class : ErTongLeYuanNew.class;
			FragmentActivity park = Robolectric.buildActivity(type, next).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			return shownCategory(park);
		}
		return screen;
	}

	/** Checks a list header's two labels and what each opens (a category title or a screen class). */
	public static void assertLinks(Activity host, View header, String left, Object leftOpens, String right, Object rightOpens) {
		int[] labels = { R.id.left_textview, R.id.right_textview };
		int[] links = { R.id.left_layout, R.id.right_layout };
		String[] texts = { left, right };
		Object[] targets = { leftOpens, rightOpens };
		for (int i = 0; i < 2; i++) {
			assertEquals(texts[i], ((TextView) header.findViewById(labels[i])).getText().toString());
			// Class targets are turned into names because opens returns a class name for any
			// screen that is not a park. String targets stay as category titles.
			Object target = targets[i] instanceof Class ? ((Class<?>) targets[i]).getName() : targets[i];
			// The label text is used as the failure message, so a failing assertion names the
			// link.
			assertEquals(texts[i], target, opens(host, header.findViewById(links[i])));
		}
	}

	/**
	 * For each kind 1 to 16, checks the opening tab, page and first episode. Kind 7, for example,
	 * gives tab 6 / 4 = 1 (GuoXueFragment), "百家姓" and "赵钱孙李".
	 */
	@Test
	public void opensOnTheStoredKindSwitchesTabsAndLeaves() {
		for (int kind = 1; kind <= 16; kind++) {
			ErTongLeYuan activity = park(kind);
			assertBottomTab(activity, (kind - 1) / 4, TABS[(kind - 1) / 4]);
			assertEquals("kind " + kind, KINDS[kind - 1], shownCategory(activity));
			assertEquals("kind " + kind, FIRST_EPISODES[kind - 1], firstEpisode(shownList(shownTab(activity))));
		}
		// None of the sixteen online starts may raise a toast.
		assertNull(ShadowToast.getTextOfLatestToast());

		ErTongLeYuan activity = park(10);
		// The layouts are clicked in this order; setting_layout leads to tab 3 and news_layout to
		// tab 2, so the list does not run in tab order.
		int[] layouts = { R.id.message_layout, R.id.contacts_layout, R.id.setting_layout, R.id.news_layout };
		// Expected tab after each click, parallel to layouts.
		int[] tabs = { 0, 1, 3, 2 };
		for (int i = 0; i < layouts.length; i++) {
			activity.findViewById(layouts[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertBottomTab(activity, tabs[i], TABS[tabs[i]]);
		}
		// After visiting all four tabs, the ErGe tab is still on the page chosen by kind 10.
		assertEquals("儿歌游戏", shownCategory(activity));
		// Tapping the fourth title moves that tab's pager to position 3. That page is kind 12 (tab
		// 2, page 3), so KINDS[11] and its first episode are expected.
		shownTab(activity).getView().findViewById(R.id.tv_tab_chat).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("宝宝唐诗", shownCategory(activity));
		assertEquals("静夜思", firstEpisode(shownList(shownTab(activity))));

		// A single back press finishes the park, with no confirmation dialog.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());

		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, starting a park shows the offline toast.
		shadowOf(manager).setActiveNetworkInfo(null);
		park(1);
		assertEquals("您的手机没有网络，请先连接网络!", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Looks up each entry in TiaoZhuanSHiPinData's parallel arrays, storing its number and then
	 * opening its class, and checks the category title the entry lands on.
	 */
	@Test
	public void eachTiaoZhuanEntryOpensTheCategoryItsNameSays() {
		String[] named = { "三字经", "三十六计", "弟子规", "孙子兵法", "百家姓", "寓言故事", "千字文", "论语", "儿歌大全", "巴士儿歌",
				"宝宝唐诗", "英文儿歌", "成语故事", "认识动物水果", "学拼音", "幼儿礼仪", "安全知识", "宝宝好习惯" };
		// Pins the entry count, so a new entry fails here until it is added to named.
		assertEquals(named.length, TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array.length);
		for (int i = 0; i < named.length; i++) {
			String name = TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[i];
			// As the explanation pages do: store the entry's number, open the entry's park.
			data().edit().putInt(ErTongLeYuan.WHICH_KIND_SHI_PIN, TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[i]).commit();
			// asSubclass throws ClassCastException if an entry's class is not a FragmentActivity.
			Activity park = start(TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[i].asSubclass(FragmentActivity.class));
			assertEquals(name, named[i], shownCategory((FragmentActivity) park));
		}
	}

	/**
	 * Kind 5 opens tab 1 on page 0 ("三字经"). The list's child 0 there is a header row with two
	 * links.
	 */
	@Test
	public void listHeaderLinksOpenWhatTheyName() {
		ErTongLeYuan activity = park(5);
		ListView list = shownList(shownTab(activity));
		assertLinks(activity, list.getChildAt(0), "三字经全文", com.example.mali.baidu.hanzitopinyin.sanzijing.StartActivity.class,
				"成 语 词 典", ChengYuStartActivity.class);
		// The gear sits in the list's parent view, not in the list.
		assertEquals(Settings.class.getName(), opens(activity, ((View) list.getParent()).findViewById(R.id.setting)));

		// Each row is the kind, then the left label and its target, then the right label and its
		// target. A string target is a category title, because opens turns a park into the title
		// it shows.
		Object[][] headers = {
				{ 6, "弟子规全文", com.example.mali.baidu.dizigui.StartActivity.class, "认 识 动 物", "认识动物水果" },
				{ 7, "百家姓全文", BaiJiaXingStartActivity.class, "寓 言 故 事", "寓言故事" },
				{ 8, "千字文全文", com.example.mali.baidu.hanzitopinyin.qianziwen.StartActivity.class, "安 全 知 识", "安全知识" },
				{ 12, "唐诗三百首", AppStart.class, "幼 儿 礼 仪", "幼儿礼仪" },
				{ 13, "成 语 接 龙", com.mali.chengyu.jielong.ui.WelcomeActivity.class, "寓 言 故 事", "寓言故事" } };
		for (Object[] h : headers) {
			activity = park((Integer) h[0]);
			assertLinks(activity, shownList(shownTab(activity)).getChildAt(0), (String) h[1], h[2], (String) h[3], h[4]);
		}

		// The 成语 video screen's lists (the com.example.fragment ones), page by page.
		ChengYuGuShiActivity chengYu = start(ChengYuGuShiActivity.class);
		// Each row is the left label and target, then the right label and target, for one
		// ChengYuGuShiActivity page, indexed by pager position.
		Object[][] pages = {
				{ "论语视频", "论语", "英文儿歌", "英文儿歌" },
				{ "寓言故事", "寓言故事", "认识动物", "认识动物水果" },
				{ "成语词典", ChengYuStartActivity.class, "幼儿礼仪", "幼儿礼仪" },
				{ "巴士儿歌", "巴士儿歌", "宝宝好习惯", "宝宝好习惯" },
				{ "孙子兵法", "孙子兵法", "认识警车", "认识工程车" },
				{ "三十六计", "三十六计", "安全知识", "安全知识" } };
		ViewPager pager = (ViewPager) chengYu.findViewById(R.id.vPager);
		for (int page = 0; page < pages.length; page++) {
			pager.setCurrentItem(page);
			shadowOf(Looper.getMainLooper()).idle();
			// The page's view is found via shownPage, because every page's list uses the same
			// R.id.gridView.
			ListView pageList = (ListView) shownPage(chengYu, pager).findViewById(R.id.gridView);
			Object[] p = pages[page];
			assertLinks(chengYu, pageList.getChildAt(0), (String) p[0], p[1], (String) p[2], p[3]);
			if (page == 0) {
				// The footer is built straight from the adapter at the last position, so it need
				// not be laid out on screen.
				View footer = pageList.getAdapter().getView(pageList.getCount() - 1, null, pageList);
				assertLinks(chengYu, footer, "成语词典", ChengYuStartActivity.class, "智力开发", "智力开发");
			} else if (page == 1) {
				// Only page 1's gear is checked; it opens Settings.
				assertEquals(Settings.class.getName(), opens(chengYu, shownPage(chengYu, pager).findViewById(R.id.setting)));
			}
		}
	}

	/** The view of the page a pager shows. */
	static View shownPage(FragmentActivity host, ViewPager pager) {
		for (Fragment page : host.getSupportFragmentManager().getFragments()) {
			if (page.getView() != null && page.getView().getParent() == pager && page.getUserVisibleHint()) {
				return page.getView();
			}
		}
		throw new AssertionError("no page shown");
	}
}
