/*
 * What the tests of the 三字经, 千字文, 弟子规 and 成语 screens share: the way in from the hub, taps,
 * the dialog, toast and next screen a tap gives, the park page and video a link opens, the network
 * switch, the media info a decoder would give the read-aloud audio, and pager swipes that settle as
 * the frames a device draws would settle them.
 */
package com.example.mali.baidu.hanzitopinyin.sanzijing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.mali.sanzijing.quanwen01.R;
import com.example.shipin.dada.ShiPinData;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.Bmob;
import io.vov.vitamio.shipin.demo.VideoViewDemo;
import testutil.Screens;

public abstract class ClassicsTestBase {
	static final String OFFLINE = "您的手机没有网路，请先连接网络";

	/** The media players the screens made, in order. */
	protected final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void setUp() {
		Bmob.initialize(RuntimeEnvironment.getApplication(), "x");
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	/** The module start screen the hub's button opens, through the splash shown while ads show. */
	protected static Activity fromHub(int button) throws ClassNotFoundException {
		Activity hub = Screens.hub();
		hub.findViewById(button).performClick();
		return Screens.follow(hub);
	}

	/** Gives an asset the media info a decoder would: its length. Asset descriptors are told apart by offset. */
	protected static void audio(String asset, int millis) throws IOException {
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		try (AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getAssets().openFd(asset)) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()),
					new ShadowMediaPlayer.MediaInfo(millis, 0));
		}
	}

	protected static SharedPreferences data() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
	}

	private static NetworkInfo network;

	protected static void online(boolean online) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (!online) {
			network = manager.getActiveNetworkInfo();
		}
		shadowOf(manager).setActiveNetworkInfo(online ? network : null);
	}

	protected static void click(View view) {
		assertTrue(view.performClick());
		Screens.idle(10);
	}

	protected static void click(Activity activity, int id) {
		click(activity.findViewById(id));
	}

	protected static void click(Dialog dialog, int id) {
		click(dialog.findViewById(id));
	}

	/** Taps row i of a list whose rows route their own taps through zhang_jie_layout. */
	protected static void tapRow(ListView list, int i) {
		click(row(list, i).findViewById(R.id.zhang_jie_layout));
	}

	protected static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	protected static String text(Dialog dialog, int id) {
		return text(dialog.getWindow().getDecorView(), id);
	}

	/** The dialog on screen now. */
	protected static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/** The text of the latest toast, also of one drawn in its own view. */
	protected static String toast() {
		View view = ShadowToast.getLatestToast().getView();
		return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	/** The intent of the screen from opened next, checked to open screen. */
	protected static Intent opened(Activity from, Class<?> screen) {
		Intent next = Screens.nextIntent(from);
		assertNotNull("nothing opened, expected " + screen.getSimpleName(), next);
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	/** The screen from opened next, started. */
	protected static <T extends Activity> T open(Activity from, Class<T> screen) {
		T next = Robolectric.buildActivity(screen, opened(from, screen)).setup().get();
		Screens.idle(10);
		return next;
	}

	/** The title of the page the video park (ErTongLeYuan or ErTongLeYuanNew) that from opened shows. */
	protected static String park(Activity from) throws ClassNotFoundException {
		FragmentActivity park = (FragmentActivity) Screens.next(from);
		assertNotNull("no park opened", park);
		for (Fragment tab : park.getSupportFragmentManager().getFragments()) {
			if (!tab.isHidden()) {
				int page = ((ViewPager) tab.getView().findViewById(R.id.vPager)).getCurrentItem();
				int[] titles = { R.id.tv_tab_activity, R.id.tv_tab_groups, R.id.tv_tab_friends, R.id.tv_tab_chat };
				return text(tab.getView(), titles[page]);
			}
		}
		throw new AssertionError("no park tab shown");
	}

	/** The address of the video the player that from opened plays. */
	protected static String playing(Activity from) {
		return shadowOf((VideoView) open(from, VideoViewDemo.class).findViewById(R.id.surface_view)).getVideoURIString();
	}

	protected static String video(String type, int number) {
		return ShiPinData.shiPin(type, number);
	}

	protected static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	/** The page the pager shows. */
	protected static View page(JazzyViewPager pager) {
		return pager.findViewFromObject(pager.getCurrentItem());
	}

	/** Swipes to a page and lets the pager settle, drawing its frames as a device would. */
	protected static void swipe(ViewPager pager, int to) {
		pager.setCurrentItem(to, true);
		for (int frame = 0; frame < 60; frame++) {
			Screens.idle(16);
			pager.computeScroll();
		}
		Screens.idle(100);
	}

	/** Selects tab i of a segment tab bar, whose labels stay on the layout's white ground (not the red head bar). */
	protected static void tab(Activity activity, int i) {
		ViewGroup bar = (ViewGroup) activity.findViewById(R.id.tab_view);
		assertEquals(Color.WHITE, ((ColorDrawable) bar.getBackground()).getColor());
		click(bar.getChildAt(i));
	}

	/** The first episode of the video list the screen's 视频 tab shows. */
	protected static String firstVideo(Activity start) {
		View tab = ((FragmentActivity) start).getSupportFragmentManager().getFragments().get(0).getView();
		ListView videos = (ListView) (tab instanceof ListView ? tab : tab.findViewById(R.id.gridView));
		return text(videos.getAdapter().getView(videos.getHeaderViewsCount(), null, videos), R.id.name_gushi_01);
	}

	/** The about page's four rows open their web addresses; its exit leaves. */
	protected static void checkAbout(Activity about, String... addresses) {
		int[] rows = { R.id.bt_goto_boke, R.id.bt_goto_fangdai, R.id.bt_goto_2048, R.id.bt_goto_16change };
		for (int i = 0; i < rows.length; i++) {
			click(about, rows[i]);
			Intent web = Screens.nextIntent(about);
			assertEquals(Intent.ACTION_VIEW, web.getAction());
			assertEquals(addresses[i], web.getDataString());
		}
		click(about, R.id.exit_app);
		assertTrue(about.isFinishing());
	}

	/** True when one of the read-aloud screen's two line buttons shows the line. */
	protected static boolean shows(Activity langDu, String line) {
		for (int id : new int[] { R.id.button_xing_text01, R.id.button_xing_text02 }) {
			View button = langDu.findViewById(id);
			if (button.getVisibility() == View.VISIBLE && line.equals(((TextView) button).getText().toString())) {
				return true;
			}
		}
		return false;
	}

	/** Picks a line in the read-aloud screen's 选择位置 list (of lines lines). */
	protected static void jumpTo(Activity langDu, int line, int lines) {
		click(langDu, R.id.play_location_select);
		AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(lines, list.getListView().getAdapter().getCount());
		shadowOf(list).clickOnItem(line);
		Screens.idle(200);
	}

	/** The text of the explanation page the read-aloud screen's 解释 opens. */
	protected static String explained(Activity langDu, Class<? extends Activity> pager) {
		click(langDu, R.id.show_jie_shi_button);
		return text(page((JazzyViewPager) open(langDu, pager).findViewById(R.id.viewPager)), R.id.jie_shi_yuan_wen);
	}

	/** Leaving the read-aloud screen while it reads pauses and asks 继续朗读？ (继 续 reads on); closing it asks nothing. */
	protected static void asksOnLeavingWhileReading(ActivityController<? extends Activity> controller, MediaPlayer player) {
		Activity langDu = controller.get();
		controller.pause();
		assertFalse(player.isPlaying());
		Dialog ask = dialog();
		assertEquals("继续朗读？", text(ask, R.id.change_result_head));
		click(ask, R.id.close_button);
		assertTrue(player.isPlaying());
		assertEquals("朗 读 中", text(langDu, R.id.button_head));

		controller.resume();
		click(langDu, R.id.button_close);
		assertTrue(langDu.isFinishing());
		controller.pause();
		assertSame("no question while closing", ask, ShadowDialog.getLatestDialog());
	}

	/**
	 * An explanation page's two park links (left then right) open the park on the page each names;
	 * its first episode tile shows its name, tells when offline, and plays after the confirm.
	 */
	protected static void checkLinksAndEpisodes(Activity pager, View page, String[] parks, String type, String first)
			throws ClassNotFoundException {
		for (int i = 0; i < 2; i++) {
			click(page.findViewById(i == 0 ? R.id.left_layout : R.id.right_layout));
			assertEquals(parks[i], park(pager));
		}
		View tile = ((ViewGroup) page.findViewById(R.id.geng_duo_shi_pin_layout)).getChildAt(0);
		assertEquals(first, text(tile, R.id.name_gushi_01));
		assertEquals("第 1 集", text(tile, R.id.text_number_01));
		online(false);
		click(tile.findViewById(R.id.image01_layout));
		assertEquals(OFFLINE, toast());
		online(true);
		click(tile.findViewById(R.id.image01_layout));
		click(dialog(), R.id.close_button);
		assertEquals(video(type, 1), playing(pager));
	}
}
