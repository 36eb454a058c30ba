/*
 * Robolectric tests for MainActivity's story list, its playback, the data-use reminder dialog,
 * Settings and the back confirmation. The reminder flag lives in the "data" preferences under
 * Settings.WARNING_WHETHER_OPEN, with 1 for on and 0 for off. The public static helpers data and
 * start are also imported by ErTongLeYuanTest. follow and playing read and consume the activity's
 * last started intent, so each test reads intents in the order its clicks made them.
 */
package com.example.shipin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.mali.tangshi.R;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Tests write keys here before starting a screen, so the screen reads them during setup.
	 */
	public static SharedPreferences data() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
	}

	public static <T extends Activity> T start(Class<T> type) {
		// setupActivity runs the activity through create, start, resume and visible. The idle
		// afterwards lets posted work finish before the caller asserts.
		T activity = Robolectric.setupActivity(type);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The activity the last click started, started in turn. */
	public static <T extends Activity> T follow(Activity from, Class<T> type) {
		// Fails unless the next started intent names type. It then builds the activity from that
		// intent so its extras arrive.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	public static String playing(Activity from) {
		// Opens VideoViewDemo from the last started intent and returns the URI that the screen set
		// on its surface_view VideoView.
		return shadowOf((VideoView) follow(from, VideoViewDemo.class).findViewById(R.id.surface_view)).getVideoURIString();
	}

	public static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		// Idles after the click, so handlers the click posts have run before the caller checks the
		// dialog or stored data.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void storyListShowsARowPerEpisodeAndTellsWhenOffline() {
		MainActivity activity = start(MainActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.gridView);
		// The adapter holds six episodes; rows 0 and 1 are checked by title and row 0 by image.
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("小红帽", ((TextView) list.getChildAt(0).findViewById(R.id.name_gushi_01)).getText().toString());
		assertEquals("三只小猪", ((TextView) list.getChildAt(1).findViewById(R.id.name_gushi_01)).getText().toString());
		assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.image_1)).getDrawable());
		assertNull(ShadowToast.getTextOfLatestToast());

		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, a fresh start shows the offline toast.
		shadowOf(manager).setActiveNetworkInfo(null);
		start(MainActivity.class);
		assertEquals("手机没有网络，请连接网络!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tappingARowPlaysThatEpisode() {
		MainActivity activity = start(MainActivity.class);
		((ListView) activity.findViewById(R.id.gridView)).getChildAt(1).performClick();
		// Row 1 plays "2.mp4" and row 2 plays "3.mp4" (see below), so the file number is the row
		// position plus one.
		assertEquals("http://127.0.0.1:8080/" + Uri.encode("故事视频") + "/2.mp4", playing(activity));
	}

	@Test
	public void withTheReminderOnTheWarningComesFirst() {
		// With the flag at 1, tapping a row shows the reminder dialog instead of starting
		// playback.
		data().edit().putInt(Settings.WARNING_WHETHER_OPEN, 1).commit();
		MainActivity activity = start(MainActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.gridView);

		list.getChildAt(2).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("继续会耗费您大量流量，\n确定继续？", ((Button) dialog.findViewById(R.id.shuo_ming_first)).getText().toString());
		// While the dialog is open, no screen has been started.
		assertNull(shadowOf(activity).getNextStartedActivity());
		click(dialog, R.id.close_image);
		assertFalse(dialog.isShowing());

		list.getChildAt(2).performClick();
		dialog = ShadowDialog.getLatestDialog();
		assertEquals("取  消", ((Button) dialog.findViewById(R.id.close_button)).getText().toString());
		click(dialog, R.id.close_button);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		list.getChildAt(2).performClick();
		dialog = ShadowDialog.getLatestDialog();
		// Each bt_check press flips the stored flag and toasts the new state: first 1 to 0, then 0
		// to 1.
		click(dialog, R.id.bt_check);
		assertEquals("您关闭了流量消耗提醒！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, data().getInt(Settings.WARNING_WHETHER_OPEN, -1));
		click(dialog, R.id.bt_check);
		assertEquals("您打开了流量消耗提醒！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, data().getInt(Settings.WARNING_WHETHER_OPEN, -1));

		assertEquals("继  续", ((Button) dialog.findViewById(R.id.about_us)).getText().toString());
		// Continue closes the dialog and only then starts playback of row 2's episode.
		click(dialog, R.id.about_us);
		assertFalse(dialog.isShowing());
		assertEquals("http://127.0.0.1:8080/" + Uri.encode("故事视频") + "/3.mp4", playing(activity));
	}

	@Test
	public void gearOpensSettingsWhichStoresTheReminder() {
		MainActivity activity = start(MainActivity.class);
		activity.findViewById(R.id.setting).performClick();
		Settings settings = follow(activity, Settings.class);
		settings.findViewById(R.id.bt_open).performClick();
		assertEquals("流量消耗提醒功能已经打开", ShadowToast.getTextOfLatestToast());
		assertEquals(1, data().getInt(Settings.WARNING_WHETHER_OPEN, -1));
		assertTrue(settings.isFinishing());

		settings = start(Settings.class);
		settings.findViewById(R.id.bt_close).performClick();
		assertEquals("流量消耗提醒功能已经关闭", ShadowToast.getTextOfLatestToast());
		assertEquals(0, data().getInt(Settings.WARNING_WHETHER_OPEN, -1));
		assertTrue(settings.isFinishing());

		settings = start(Settings.class);
		settings.findViewById(R.id.close_settings).performClick();
		assertTrue(settings.isFinishing());
		assertEquals(0, data().getInt(Settings.WARNING_WHETHER_OPEN, -1));
	}

	@Test
	public void backAsksBeforeLeaving() {
		MainActivity activity = start(MainActivity.class);
		// The first back press only shows a confirm dialog. Cancel closes it and keeps the
		// activity, while confirm on the second press finishes it.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("  确定退出程序?", ((Button) dialog.findViewById(R.id.shuo_ming_first)).getText().toString());
		assertEquals("取  消", ((Button) dialog.findViewById(R.id.close_button)).getText().toString());
		click(dialog, R.id.close_button);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog = ShadowDialog.getLatestDialog();
		assertEquals("确  定", ((Button) dialog.findViewById(R.id.about_us)).getText().toString());
		click(dialog, R.id.about_us);
		assertTrue(activity.isFinishing());
	}
}
