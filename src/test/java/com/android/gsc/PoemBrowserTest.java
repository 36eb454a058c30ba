/*
 * Drives the poem browser on Robolectric, screen by screen. It covers the hub button and start
 * screen into a home list of thirteen works, the kind filters, footer buttons and swipes, a poem's
 * detail page and its more panel, favourites, writers by dynasty, types, search, the episode tiles
 * and the two video links, and leaving. The shared helpers read list rows through each adapter's
 * getView, tap rows by title prefix, follow each click with Screens.idle(0), and feed touch
 * sequences for swipes. Most tests enter through main(), which needs the start screen to have
 * moved on after 1500 ms of idle time; the favourites test builds Main directly so it can drive
 * Main's lifecycle.
 */
package com.android.gsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.gsc.ui.AllPoemByWid;
import com.android.gsc.ui.GetPoemsByTid;
import com.android.gsc.ui.Main;
import com.android.gsc.ui.PoetryDetail;
import com.android.gsc.ui.Search;
import com.android.gsc.ui.WriterDetail;
import com.android.mali.tangshi.R;
import com.example.shipin.dada.ShiPinData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuan;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class PoemBrowserTest {

	/**
	 * The footer radio buttons in page order: index i is the button for page i, which assertPage
	 * and the footer test both rely on.
	 */
	static final int[] FOOTER = { R.id.main_footbar_poem, R.id.main_footbar_writer, R.id.main_footbar_mys,
			R.id.main_footbar_type, R.id.main_footbar_summary };

	/** The browser's home, opened from its start screen after the start screen's moment. */
	public static Main main() throws Exception {
		Activity start = Screens.start(AppStart.class);
		// The tests expect Main to be the next started screen after this much idle time; the hub
		// test waits the same 1500 ms.
		Screens.idle(1500);
		return (Main) Screens.next(start);
	}

	/**
	 * The cast means an id whose view isn't a TextView throws ClassCastException, and an id not in
	 * the screen throws NullPointerException.
	 */
	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Only the latest toast is kept, so each check must come right after the step that raised it
	 * and before any other toast.
	 */
	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static void click(Activity screen, int id) {
		// Idling after the click lets work the click posted to the main looper run before the test
		// reads views.
		screen.findViewById(id).performClick();
		Screens.idle(0);
	}

	/** The title line of each poem row a list shows (its header and footer left out). */
	static String rows(ListView list) {
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh row for each position, so no
			// recycled row is read. Rows without R.id.title are skipped, such as the links row at
			// position 0 and the episode tiles in the last row.
			TextView title = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title);
			if (title != null) {
				titles.append(title.getText()).append(' ');
			}
		}
		// The trim drops the trailing space, so an empty list gives "".
		return titles.toString().trim();
	}

	/** Taps the row of a list whose title starts with the poem's title. */
	static void tapRow(ListView list, String poem) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView title = (TextView) row.findViewById(R.id.title);
			// Titles are shown as name plus "(kind)", e.g. "静夜思(诗)", so matching poem + "(" keeps
			// a short name from picking a longer title that starts with it.
			if (title != null && title.getText().toString().startsWith(poem + "(")) {
				// Passing the row, its position and the adapter's id makes the list fire its item
				// click listener as a real tap would.
				list.performItemClick(row, i, list.getAdapter().getItemId(i));
				return;
			}
		}
		// A missing poem fails the test here instead of silently tapping nothing.
		throw new AssertionError("no row " + poem);
	}

	/** The texts of the views with this id under a view group, in order. */
	static String texts(ViewGroup group, int id) {
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < group.getChildCount(); i++) {
			// Every direct child must hold a TextView with this id, or the cast or getText throws;
			// children are read in layout order.
			texts.append(((TextView) group.getChildAt(i).findViewById(id)).getText()).append(' ');
		}
		return texts.toString().trim();
	}

	/** The category page a video park shows: the title of its selected page in its shown tab. */
	public static String shownCategory(FragmentActivity park) {
		// The first fragment that isn't hidden counts as the shown tab.
		for (Fragment tab : park.getSupportFragmentManager().getFragments()) {
			if (!tab.isHidden()) {
				// The pager's current item picks among the four tab title ids in order: page 0
				// reads tv_tab_activity and page 3 reads tv_tab_chat. A page index of 4 or more
				// would throw ArrayIndexOutOfBoundsException.
				int page = ((ViewPager) tab.getView().findViewById(R.id.vPager)).getCurrentItem();
				int[] titles = { R.id.tv_tab_activity, R.id.tv_tab_groups, R.id.tv_tab_friends, R.id.tv_tab_chat };
				return ((TextView) tab.getView().findViewById(titles[page])).getText().toString();
			}
		}
		throw new AssertionError("no tab shown");
	}

	/** The address the player opened by the last 继 续 plays. */
	public static String playing(Activity from) throws Exception {
		// This consumes the next started screen, so a second call needs a new start.
		Activity player = Screens.next(from);
		assertEquals(VideoViewDemo.class, player.getClass());
		// VideoViewDemo builds this address from the saved whichGuShiSelect and whichShiPinSelect
		// values. Comparing it with ShiPinData.shiPin(category, episode) therefore checks what the
		// tile or play button stored.
		return shadowOf((VideoView) player.findViewById(R.id.surface_view)).getVideoURIString();
	}

	public static void offline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info the app's connectivity check sees no network for the rest of
		// the test.
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	/**
	 * Sends a down at fromX, four moves at quarter steps 10 ms apart, and an up at 50 ms, all at y
	 * = 100. For example, swipe(pages, 250, 20) moves through x 192.5, 135, 77.5 and 20.
	 */
	static void swipe(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		for (int i = 1; i <= 4; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, 100, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 100, 0));
		// One second of idle time lets the scroll settle before the page and title are read.
		Screens.idle(1000);
	}

	static void assertPage(Main main, int page, String title) {
		for (int i = 0; i < FOOTER.length; i++) {
			// Exactly the button for page may be checked; the message names the page and button
			// index so a failure shows which one.
			assertEquals("page " + page + " button " + i, i == page, ((RadioButton) main.findViewById(FOOTER[i])).isChecked());
		}
		assertEquals(title, text(main, R.id.main_head_title));
	}

	@Test
	public void theHubOpensTheWorksPageWithEveryPoemAndItsKindFilters() throws Exception {
		Activity hub = Screens.hub();
		// The hub button for this module leads through AppStart, which must finish once it has
		// opened Main.
		hub.findViewById(com.android.mali.tangshi.songci.R.id.tang_shi_san_bai_shou).performClick();
		Activity start = Screens.follow(hub);
		assertEquals(AppStart.class, start.getClass());
		Screens.idle(1500);
		Main main = (Main) Screens.next(start);
		assertTrue(start.isFinishing());
		assertEquals("作品(13)", text(main, R.id.main_head_title));
		ListView list = (ListView) main.findViewById(R.id.lvPoetry);
		// Thirteen rows, in the order the list shows them; the kind filters below split them 8 + 2
		// + 1 + 1 + 1.
		assertEquals("静夜思(诗) 望庐山瀑布(诗) 赠汪伦(诗) 春夜喜雨(诗) 绝句(诗) 春晓(诗) 题西林壁(诗) 饮酒·其五(诗) 水调歌头·明月几时有(词)"
				+ " 如梦令·常记溪亭日暮(词) 天净沙·秋思(曲) 陋室铭(文言文) 归去来兮辞(辞赋)", rows(list));

		View panel = main.findViewById(R.id.select_layout);
		Button arrow = (Button) main.findViewById(R.id.bt_show_select_poem);
		assertEquals(View.GONE, panel.getVisibility());
		// The arrow toggles the filter panel and swaps its own background: jiantou_to_left while
		// the panel is open, jiantou_to_right once it is closed again.
		arrow.performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(R.drawable.jiantou_to_left, shadowOf(arrow.getBackground()).getCreatedFromResId());
		int[] kinds = { R.id.frame_btn_tang_lastest, R.id.frame_btn_song_lastest, R.id.frame_btn_yuan_lastest,
				R.id.frame_btn_wen_lastest, R.id.frame_btn_cifu_lastest };
		String[] labels = { "古诗(8)", "古词(2)", "古曲(1)", "文言文(1)", "辞赋(1)" };
		String[] lists = { "静夜思(诗) 望庐山瀑布(诗) 赠汪伦(诗) 春夜喜雨(诗) 绝句(诗) 春晓(诗) 题西林壁(诗) 饮酒·其五(诗)",
				"水调歌头·明月几时有(词) 如梦令·常记溪亭日暮(词)", "天净沙·秋思(曲)", "陋室铭(文言文)", "归去来兮辞(辞赋)" };
		for (int k = 0; k < kinds.length; k++) {
			assertEquals(labels[k], text(main, kinds[k]));
			click(main, kinds[k]);
			assertEquals(lists[k], rows(list));
			// After a kind is chosen its own button is disabled while the other four stay enabled,
			// so the active filter can't be chosen twice in a row.
			for (int other = 0; other < kinds.length; other++) {
				assertEquals(other != k, main.findViewById(kinds[other]).isEnabled());
			}
		}
		arrow.performClick();
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(R.drawable.jiantou_to_right, shadowOf(arrow.getBackground()).getCreatedFromResId());
	}

	@Test
	public void footerButtonsAndSwipesSwitchPagesAndTitles() throws Exception {
		Main main = main();
		assertPage(main, 0, "作品(13)");
		String[] titles = { "作者", "我的收藏", "类型", "简介", "作品(13)" };
		// Starting on page 0, pass i clicks button (i + 1) % 5, and titles[i] is the head title of
		// that page; the fifth pass clicks button 0 and comes back to "作品(13)".
		for (int i = 0; i < 5; i++) {
			click(main, FOOTER[(i + 1) % 5]);
			assertPage(main, (i + 1) % 5, titles[i]);
		}
		View pages = main.findViewById(R.id.main_scrolllayout);
		// Dragging from x 250 to 20 moves one page forward to the writers page; the drag back
		// returns to the works page.
		swipe(pages, 250, 20);
		assertPage(main, 1, "作者");
		swipe(pages, 20, 250);
		assertPage(main, 0, "作品(13)");
	}

	@Test
	public void aPoemRowOpensThePoem() throws Exception {
		Main main = main();
		tapRow((ListView) main.findViewById(R.id.lvPoetry), "静夜思");
		PoetryDetail poem = (PoetryDetail) Screens.next(main);
		assertEquals("静夜思", text(poem, R.id.tv_title));
		assertEquals("唐代 · 李白", text(poem, R.id.tv_writername));
		assertEquals("床前明月光，\n疑是地上霜。\n举头望明月，\n低头思故乡。", text(poem, R.id.tv_content).trim());
		// Child 0 of the info strip is the note tab, whose text shows first; tapping the title of
		// child 1 swaps the shared content view to the appreciation text.
		ViewGroup infos = (ViewGroup) poem.findViewById(R.id.gv_info_title);
		View note = infos.getChildAt(0);
		View appreciation = infos.getChildAt(1);
		assertEquals("注释", ((TextView) note.findViewById(R.id.info_title)).getText().toString());
		assertEquals("赏析", ((TextView) appreciation.findViewById(R.id.info_title)).getText().toString());
		assertTrue(text(poem, R.id.tv_info_content).startsWith("床：井栏"));
		appreciation.findViewById(R.id.info_title).performClick();
		assertTrue(text(poem, R.id.tv_info_content).startsWith("诗人借一片月光"));

		View more = poem.findViewById(R.id.more_layout);
		assertEquals(View.GONE, more.getVisibility());
		// The more panel opens from bt_more and closes on a tap on either the content info area or
		// the poem's scroll view.
		click(poem, R.id.bt_more);
		assertEquals(View.VISIBLE, more.getVisibility());
		click(poem, R.id.rl_content_info);
		assertEquals(View.GONE, more.getVisibility());
		click(poem, R.id.bt_more);
		click(poem, R.id.sv_poem_layout);
		assertEquals(View.GONE, more.getVisibility());
		click(poem, R.id.btn_writer_summary);
		// Each of these buttons opens its own screen over the poem; Screens.next(poem) takes it
		// right after the click. The writer has three works in this data.
		assertEquals("李白--唐代", text(Screens.next(poem), R.id.tv_detail_writername));
		click(poem, R.id.btn_all_poetry);
		assertEquals("李白所有作品(3)", text(Screens.next(poem), R.id.tv_all_poems));
		click(poem, R.id.bt_return);
		assertTrue(poem.isFinishing());
	}

	@Test
	public void favouritesToggleListAndDelete() throws Exception {
		// Main is built directly, skipping the start screen, and its controller is kept so the
		// test can stop and restart it around the detail screen.
		ActivityController<Main> home = Robolectric.buildActivity(Main.class).setup();
		Main main = home.get();
		ListView favourites = (ListView) main.findViewById(R.id.lvMys);
		click(main, R.id.main_footbar_mys);
		// With no favourites, opening the page only toasts and leaves the list hidden.
		assertEquals("不好意思，您还没有收藏作品!!", toast());
		assertEquals(View.GONE, favourites.getVisibility());
		click(main, R.id.main_footbar_poem);

		String[] saved = { "静夜思", "春晓" };
		// Each poem is toggled three times (saved, unsaved, saved again), so it ends saved; each
		// step's toast and button label are checked.
		for (String title : saved) {
			tapRow((ListView) main.findViewById(R.id.lvPoetry), title);
			PoetryDetail poem = (PoetryDetail) Screens.next(main);
			assertEquals("收藏", text(poem, R.id.btn_my_poetry));
			click(poem, R.id.btn_my_poetry);
			assertEquals("收藏" + title + "成功!", toast());
			assertEquals("取消收藏", text(poem, R.id.btn_my_poetry));
			click(poem, R.id.btn_my_poetry);
			assertEquals("取消收藏" + title + "成功!", toast());
			assertEquals("收藏", text(poem, R.id.btn_my_poetry));
			click(poem, R.id.btn_my_poetry);
		}
		click(main, R.id.main_footbar_mys);
		assertEquals(View.VISIBLE, favourites.getVisibility());
		// Favourites are listed in the order they were saved.
		assertEquals("静夜思(诗) 春晓(诗)", rows(favourites));

		// The delete button on row 1 takes 春晓 out at once and refreshes the list without leaving
		// the page.
		favourites.getAdapter().getView(1, null, favourites).findViewById(R.id.btn_my_del).performClick();
		assertEquals("取消收藏春晓成功!", toast());
		assertEquals("静夜思(诗)", rows(favourites));

		// A favourite opened from the page and taken back: the page no longer lists it on return.
		tapRow(favourites, "静夜思");
		// Main is paused and stopped as if the detail screen covered it, so the later restart and
		// resume must reload the favourites.
		home.pause().stop();
		PoetryDetail poem = (PoetryDetail) Screens.next(main);
		// Opened from the favourites page, the button reads 已收藏 rather than the 收藏 shown from the
		// works list.
		assertEquals("已收藏", text(poem, R.id.btn_my_poetry));
		click(poem, R.id.btn_my_poetry);
		assertEquals("取消收藏静夜思成功!", toast());
		click(poem, R.id.bt_return);
		// Coming back after the last favourite was removed gives the empty toast again and hides
		// the list.
		home.restart().resume();
		assertEquals("不好意思，您还没有收藏作品!!", toast());
		assertEquals(View.GONE, favourites.getVisibility());
	}

	@Test
	public void writersByDynastyOpenAWriterAndAllTheirWorks() throws Exception {
		Main main = main();
		click(main, R.id.main_footbar_writer);
		ListView dynasties = (ListView) main.findViewById(R.id.dynasty_left);
		ViewGroup writers = (ViewGroup) main.findViewById(R.id.writer_right);
		// Row 0 is the all-dynasties entry with its writer count, eight writers, listed in the
		// order checked next.
		assertEquals("全部(8)", ((TextView) dynasties.getAdapter().getView(0, null, dynasties).findViewById(R.id.dyname)).getText().toString());
		assertEquals("陶渊明 杜甫 李白 刘禹锡 孟浩然 李清照 苏轼 马致远", texts(writers, R.id.w_writename));
		View song = dynasties.getAdapter().getView(8, null, dynasties);
		assertEquals("宋代(2)", ((TextView) song.findViewById(R.id.dyname)).getText().toString());
		// Position 8 is the Song row; the item id 8 passed here matches the position, and the
		// click narrows the writer grid to that dynasty's two writers.
		dynasties.performItemClick(song, 8, 8);
		assertEquals("李清照 苏轼", texts(writers, R.id.w_writename));

		// Child 1 of the narrowed grid is the second writer, 苏轼.
		writers.getChildAt(1).performClick();
		WriterDetail writer = (WriterDetail) Screens.next(main);
		assertEquals("苏轼--宋代", text(writer, R.id.tv_detail_writername));
		assertTrue(text(writer, R.id.tv_writersummary).startsWith("苏轼（1037—1101）"));
		assertTrue(text(writer, R.id.writer_info_content).startsWith("苏轼嘉祐年间中进士"));
		ViewGroup infos = (ViewGroup) writer.findViewById(R.id.gv_writer_title);
		assertEquals("生平 成就", texts(infos, R.id.info_title));
		// The writer's info tabs work like the poem's: tapping the second title swaps the shared
		// content view.
		infos.getChildAt(1).findViewById(R.id.info_title).performClick();
		assertTrue(text(writer, R.id.writer_info_content).startsWith("苏轼诗、词、文、书、画皆精"));

		click(writer, R.id.btn_all_poetry_writer);
		AllPoemByWid works = (AllPoemByWid) Screens.next(writer);
		assertEquals("苏轼所有作品(2)", text(works, R.id.tv_all_poems));
		ListView list = (ListView) works.findViewById(R.id.lvPoemByWid);
		assertEquals("题西林壁(诗) 水调歌头·明月几时有(词)", rows(list));
		tapRow(list, "题西林壁");
		PoetryDetail poem = (PoetryDetail) Screens.next(works);
		assertEquals("题西林壁", text(poem, R.id.tv_title));
		// A poem opened from a writer's works list hides its own all-works button.
		assertEquals(View.GONE, poem.findViewById(R.id.btn_all_poetry).getVisibility());
		click(poem, R.id.bt_return);
		click(works, R.id.btn_return_poems);
		assertTrue(works.isFinishing());
		// Each return button finishes only its own screen; Main stays open beneath them.
		click(writer, R.id.btn_return_writer);
		assertTrue(writer.isFinishing());
		assertFalse(main.isFinishing());
	}

	@Test
	public void aTypeOpensItsPoemsOrTellsThereAreNone() throws Exception {
		Main main = main();
		click(main, R.id.main_footbar_type);
		ViewGroup types = (ViewGroup) main.findViewById(R.id.clv_typelist);
		assertEquals("写景", ((TextView) types.getChildAt(0).findViewById(R.id.typename)).getText().toString());
		// Child 0 of the type grid is 写景, with three poems.
		types.getChildAt(0).performClick();
		GetPoemsByTid scenery = (GetPoemsByTid) Screens.next(main);
		assertEquals("关于[写景]的作品(3)", text(scenery, R.id.tv_type_poems));
		ListView list = (ListView) scenery.findViewById(R.id.lvPoemsByTid);
		assertEquals("望庐山瀑布(诗) 春夜喜雨(诗) 绝句(诗)", rows(list));
		tapRow(list, "绝句");
		Activity poem = Screens.next(scenery);
		assertEquals("绝句", text(poem, R.id.tv_title));
		click(poem, R.id.bt_return);
		click(scenery, R.id.btn_return_poems_type);
		assertTrue(scenery.isFinishing());

		// Child 10 is a type with no works: its screen still opens, with a zero count and a toast.
		assertEquals("母亲", ((TextView) types.getChildAt(10).findViewById(R.id.typename)).getText().toString());
		types.getChildAt(10).performClick();
		GetPoemsByTid none = (GetPoemsByTid) Screens.next(main);
		assertEquals("关于[母亲]的作品(0)", text(none, R.id.tv_type_poems));
		assertEquals("不好意思，没有此类型的作品!!", toast());
	}

	@Test
	public void searchListsMatchesOrTells() throws Exception {
		Main main = main();
		click(main, R.id.main_head_search);
		Search search = (Search) Screens.next(main);
		// An empty query only toasts and lists nothing.
		click(search, R.id.search_btn);
		assertEquals("请输入搜索内容", toast());
		TextView words = (TextView) search.findViewById(R.id.search_editer);
		words.setText("明月");
		click(search, R.id.search_btn);
		ListView list = (ListView) search.findViewById(R.id.lvSearch);
		// A query matches poem text as well as titles and, as 苏轼 shows next, writer names.
		assertEquals("静夜思(诗) 水调歌头·明月几时有(词)", rows(list));
		words.setText("苏轼");
		click(search, R.id.search_btn);
		assertEquals("题西林壁(诗) 水调歌头·明月几时有(词)", rows(list));
		words.setText("长城");
		click(search, R.id.search_btn);
		// A query with no match toasts and leaves the earlier results in place, which is why the
		// 苏轼 results can still be tapped below.
		assertEquals("没有你搜索的内容,请重新输入其他内容!", toast());
		tapRow(list, "题西林壁");
		assertEquals("题西林壁", text(Screens.next(search), R.id.tv_title));
		click(search, R.id.bt_back);
		assertTrue(search.isFinishing());
	}

	@Test
	public void episodeTilesConfirmAndPlayAMatchingPoemHasItsPlayButton() throws Exception {
		Main main = main();
		ListView list = (ListView) main.findViewById(R.id.lvPoetry);
		// The list's last row holds the episode tiles; each tile group shows two episodes, so
		// group 0 holds episodes 1 and 2 and group 1 holds episodes 3 and 4.
		ViewGroup tiles = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)
				.findViewById(R.id.tang_shi_shi_pin_layout);
		View row = tiles.getChildAt(0);
		assertEquals("第 1 集 静夜思 第 2 集 春晓", ((TextView) row.findViewById(R.id.text_number_01)).getText() + " "
				+ ((TextView) row.findViewById(R.id.name_gushi_01)).getText() + " "
				+ ((TextView) row.findViewById(R.id.text_number_02)).getText() + " "
				+ ((TextView) row.findViewById(R.id.name_gushi_02)).getText());
		// The right tile of group 1 is episode 4; it first shows a dialog, and closing it with
		// close_button goes on to the player.
		tiles.getChildAt(1).findViewById(R.id.image02_layout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.close_button).performClick();
		assertFalse(dialog.isShowing());
		// The tile stores its category and episode, so the player must be playing
		// ShiPinData.shiPin("学唐诗", 4).
		assertEquals(ShiPinData.shiPin("学唐诗", 4), playing(main));

		tapRow(list, "静夜思");
		PoetryDetail poem = (PoetryDetail) Screens.next(main);
		// A poem with a video shows its play layout, and its play button plays episode 1 after the
		// same dialog.
		assertEquals(View.VISIBLE, poem.findViewById(R.id.shi_pin_play_layout_zong).getVisibility());
		click(poem, R.id.lwdy_shi_pin_play_layout);
		ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
		assertEquals(ShiPinData.shiPin("学唐诗", 1), playing(poem));
		// Main's list is tapped again while the poem screen is on top; 望庐山瀑布 has no video, so its
		// play layout is GONE.
		tapRow(list, "望庐山瀑布");
		assertEquals(View.GONE, Screens.next(main).findViewById(R.id.shi_pin_play_layout_zong).getVisibility());

		offline();
		// Offline, a tile only toasts: the latest dialog is still the one closed earlier, and no
		// screen is started.
		tiles.getChildAt(1).findViewById(R.id.image01_layout).performClick();
		assertEquals("您的手机没有网路，请先连接网络", toast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(Screens.nextIntent(main));
	}

	@Test
	public void theTwoVideoLinksOpenTheParkOnWhatTheyName() throws Exception {
		Main main = main();
		ListView list = (ListView) main.findViewById(R.id.lvPoetry);
		// Position 0 of the works list is the row holding the two video links.
		View links = list.getAdapter().getView(0, null, list);
		assertEquals("成语故事", ((TextView) links.findViewById(R.id.left_textview)).getText().toString());
		assertEquals("寓言故事", ((TextView) links.findViewById(R.id.right_textview)).getText().toString());
		links.findViewById(R.id.left_layout).performClick();
		// Each link opens its own park screen on the category page it names.
		assertEquals("成语故事", shownCategory((ErTongLeYuan) Screens.next(main)));
		links.findViewById(R.id.right_layout).performClick();
		assertEquals("寓言故事", shownCategory((ErTongLeYuanNew) Screens.next(main)));
	}

	@Test
	public void backOrTheLogoLeaves() throws Exception {
		Main main = main();
		// other keys, such as volume, are left to the system
		assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		// Back finishes Main straight away.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
		// A fresh Main is opened because the first one is already finishing.
		main = main();
		// The logo leaves as back does.
		click(main, R.id.main_head_logo);
		assertTrue(main.isFinishing());
	}
}
