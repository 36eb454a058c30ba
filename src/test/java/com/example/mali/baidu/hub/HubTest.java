/*
 * The 国学 hub from its program's start (WelcomeActivity): the splash, the tabs, the buy-VIP
 * shortcut and the 更多 panel, every module button (through its Splash screen while ads show, up to
 * the caps, directly for a VIP), the more-apps dialog, and Back/exit.
 */
package com.example.mali.baidu.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.baidu.hanzitopinyin.*;
import com.example.mali.shipin.util.SPUtil;
import com.example.superchengyu.ChengYuStartActivity;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import testutil.Screens;

/**
 * Starts the hub, or the welcome splash before it, presses buttons and checks which screen each
 * press starts. Each start is first peeked at without being consumed, then followed through the
 * Screens helpers. BUTTONS drives the two table tests: column 1 is the splash expected while ads
 * show, column 2 the module, and column 3 a text that module must show. Splash caps count within
 * one hub, so the table test starts a new hub per button. The cap test and the more-apps test tap
 * one hub again and again and expect direct starts once the caps are reached. A VIP is made by
 * storing a phone number and a future expiry through SPUtil.
 */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

	/**
	 * The screen the welcome splash must lead to, and the class restarted between buttons.
	 */
	private static final Class<?> HUB = ZongChengXuStartOfBaiJiaXIngActivity.class;
	/**
	 * The splash shared by every video button, and the one whose cap the cap test counts.
	 */
	private static final Class<?> VIDEO = SplashAllShiPinActivity.class;

	/** Each module button: its Splash screen (null: it never shows one), its target and a text the target shows. */
	private static final Object[][] BUTTONS = {
			{ R.id.wang_xin_pu_fa_button, null, WangXinPuFaActivity.class, "网信普法" },
			{ R.id.button_all_shi_pin_layout, null, AllShiPinActivity.class, "繁体字" },
			{ R.id.button_jian_yi_layout, null, FeedbackActivity.class, "意见建议" },
			{ R.id.btn_login, null, LoginActivity.class, "账号登入" },
			{ R.id.btn_kai_tong_vip, null, KaiTongVIPActivity.class, "开通VIP会员" },
			{ R.id.cheng_yu_ci_dian, SplashCYCDActivity.class, ChengYuStartActivity.class, "成语词典" },
			{ R.id.nao_jin_ji_zhuan_wan, SplashNaoJinJZWActivity.class, com.sx.brainsharp.StartActivity.class, "打开：脑筋急转弯（TianZhuanWhichActivity = 1）" },
			{ R.id.mi_yu_da_quan, SplashNaoJinJZWActivity.class, com.sx.brainsharp.StartActivity.class, "打开：谜语大全（TianZhuanWhichActivity = 2）" },
			{ R.id.li_wen_dui_yun, SplashNaoJinJZWActivity.class, com.sx.brainsharp.StartActivity.class, "打开：笠翁对韵（TianZhuanWhichActivity = 3）" },
			{ R.id.cang_tou_shi, SplashNaoJinJZWActivity.class, com.sx.brainsharp.StartActivity.class, "打开：藏头诗（TianZhuanWhichActivity = 4）" },
			{ R.id.li_weng_dui_yun_shi_pin, VIDEO, AllShiPinActivity.class, "笠翁对韵" },
			{ R.id.bao_bao_xue_lun_yu, VIDEO, AllShiPinActivity.class, "论语视频" },
			{ R.id.an_quan_zhi_shi, VIDEO, AllShiPinActivity.class, "安全知识" },
			{ R.id.san_shi_liu_ji, VIDEO, AllShiPinActivity.class, "三十六计" },
			{ R.id.tang_shi_san_bai_shou, SplashTangShiActivity.class, com.android.gsc.AppStart.class, "唐诗三百首" },
			{ R.id.tang_shi_shi_pin, VIDEO, AllShiPinActivity.class, "宝宝唐诗" },
			{ R.id.cheng_yu_jie_long, SplashChengYuJLActivity.class, com.mali.chengyu.jielong.ui.WelcomeActivity.class, "成语接龙" },
			{ R.id.bai_jia_xing_quan_wen, SplashBJXActivity.class, BaiJiaXingStartActivity.class, "百 家 姓" },
			{ R.id.bai_jia_xing_shi_pin, VIDEO, AllShiPinActivity.class, "百家姓" },
			{ R.id.san_zi_jing_quan_wen, SplashSZJActivity.class, com.example.mali.baidu.hanzitopinyin.sanzijing.StartActivity.class, "三字经朗读" },
			{ R.id.san_zi_jing_shi_pin, VIDEO, AllShiPinActivity.class, "三字经" },
			{ R.id.di_zi_gui_quan_wen, SplashDZGActivity.class, com.example.mali.baidu.dizigui.StartActivity.class, "第一章  入则孝" },
			{ R.id.di_zi_gui_shi_pin, VIDEO, AllShiPinActivity.class, "弟子规" },
			{ R.id.qia_zi_wen_quan_wen, SplashQZWActivity.class, com.example.mali.baidu.hanzitopinyin.qianziwen.StartActivity.class, "千字文朗读" },
			{ R.id.qia_zi_wen_shi_pin, VIDEO, AllShiPinActivity.class, "千字文" },
			{ R.id.fan_ti_zi, SplashFTZActivity.class, com.example.mali.baidu.fantizi.StartActivity.class, "繁体字" },
			{ R.id.fan_ti_zi_tiao_zhan, SplashFTZTZActivity.class, com.example.mali.baidu.fantizi.StageSelect.class, "繁体字挑战" },
			{ R.id.han_zi_to_pin_yin, SplashHZTPYActivity.class, com.example.mali.real.hanzitopinyin.MainActivity.class, "汉字转拼音" },
			{ R.id.xue_pin_yin_shi_pin, VIDEO, AllShiPinActivity.class, "学拼音" },
	};

	/** The texts a screen shows, each in brackets; a video page shows just its category title. */
	private static String texts(Activity screen) {
		// A video page reports only its category title, bracketed like collect's output, so it
		// matches BUTTONS texts the same way.
		if (screen instanceof AllShiPinActivity) {
			return "[" + ((TextView) screen.findViewById(R.id.shi_pin_lei_xing_title)).getText() + "]";
		}
		StringBuilder shown = new StringBuilder();
		// Walks the whole window from the decor view, so titles, buttons and list rows all count.
		collect(screen.getWindow().getDecorView(), shown);
		return shown.toString();
	}

	private static void collect(View view, StringBuilder shown) {
		// A hidden view ends the walk for its whole subtree, so text inside a layout that is not
		// showing is never collected.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Every non-empty TextView adds "[text]", buttons included since they are TextViews. The
		// brackets keep matches whole: contains("[繁体字]") does not match "[繁体字挑战]".
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			shown.append('[').append(((TextView) view).getText()).append(']');
		}
		// The instanceof test runs on each pass, so a leaf view ends the loop at once.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), shown);
		}
	}

	/** Taps view id (in root, hub's screen or dialog) and returns the class of the screen hub starts; the start stays to be followed. */
	private static Class<?> tap(Activity hub, View root, int id) {
		// Clicks, then only peeks at the start, leaving the intent queued for Screens.follow in
		// opens.
		root.findViewById(id).performClick();
		// Turns the started component's class name back into a Class, so it compares directly with
		// BUTTONS entries.
		return classOf(shadowOf(hub).peekNextStartedActivity().getComponent().getClassName());
	}

	private static Class<?> tap(Activity hub, int id) {
		return tap(hub, hub.getWindow().getDecorView(), id);
	}

	private static Class<?> classOf(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// A class that cannot be loaded fails the test as an assertion, not as an error.
			throw new AssertionError(e);
		}
	}

	/** Follows what hub started to its module and checks the module is the one named. */
	private static void opens(Activity hub, Object[] button) throws Exception {
		Activity module = Screens.follow(hub);
		assertEquals(button[2], module.getClass());
		// The whole collected text is the failure message, so a mismatch shows what the module did
		// show.
		assertTrue(texts(module), texts(module).contains("[" + button[3] + "]"));
	}

	private static int shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	private static boolean tabSelected(Activity hub, int tab) {
		// Tab 0 is the content tab and tab 1 the user/VIP tab, as the tab test shows.
		return ((ViewGroup) hub.findViewById(R.id.tab_view)).getChildAt(tab).isSelected();
	}

	@Test
	public void welcomeOpensTheHubAfterItsSplash() throws Exception {
		Activity welcome = Screens.start(WelcomeActivity.class);
		// No start after 2.4 s but the hub after 2.6 s: the splash's wait lies between the two.
		Screens.idle(2400);
		assertNull(shadowOf(welcome).peekNextStartedActivity());
		Screens.idle(200);
		Activity hub = Screens.next(welcome);
		assertEquals(HUB, hub.getClass());
		assertTrue(welcome.isFinishing());
		// The hub opens on its content tab with the user layout hidden.
		assertEquals(View.VISIBLE, shown(hub, R.id.content_layout));
		assertEquals(View.INVISIBLE, shown(hub, R.id.user_layout));

		// left before its time, the splash opens nothing
		welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().pause().stop().destroy().get();
		// Idling 2.5 s goes past the moment that opened the hub in the first half.
		Screens.idle(2500);
		assertNull(shadowOf(welcome).peekNextStartedActivity());
	}

	@Test
	public void tabsShortcutAndMorePanelSwitchWhatShows() throws Exception {
		Activity hub = Screens.hub();
		ViewGroup tabs = (ViewGroup) hub.findViewById(R.id.tab_view);
		// Tab 1 shows the user layout and hides both the content and the buy-VIP shortcut; tab 0
		// restores them.
		tabs.getChildAt(1).performClick();
		assertEquals(View.VISIBLE, shown(hub, R.id.user_layout));
		assertEquals(View.INVISIBLE, shown(hub, R.id.content_layout));
		assertEquals(View.INVISIBLE, shown(hub, R.id.button_buy_vip_layout_in_start));
		tabs.getChildAt(0).performClick();
		assertEquals(View.INVISIBLE, shown(hub, R.id.user_layout));
		assertEquals(View.VISIBLE, shown(hub, R.id.content_layout));
		assertEquals(View.VISIBLE, shown(hub, R.id.button_buy_vip_layout_in_start));

		// The shortcut does what tab 1 does and also marks tab 1 as selected.
		hub.findViewById(R.id.button_buy_vip_layout_in_start).performClick();
		assertEquals(View.VISIBLE, shown(hub, R.id.user_layout));
		assertEquals(View.INVISIBLE, shown(hub, R.id.button_buy_vip_layout_in_start));
		assertTrue(tabSelected(hub, 1));

		ExpandableLayout more = (ExpandableLayout) hub.findViewById(R.id.expandable_layout);
		View arrow = hub.findViewById(R.id.expand_button);
		assertFalse(more.isExpanded());
		hub.findViewById(R.id.button_more_gong_neng_layout).performClick();
		// One second lets the expand animation finish. The arrow turns to 180° when open and back
		// to 0° when closed.
		Screens.idle(1000);
		assertTrue(more.isExpanded());
		assertEquals(180f, arrow.getRotation(), 0.01f);
		hub.findViewById(R.id.button_more_gong_neng_layout).performClick();
		Screens.idle(1000);
		assertFalse(more.isExpanded());
		assertEquals(0f, arrow.getRotation(), 0.01f);
	}

	@Test
	public void everyModuleButtonOpensWhatItNamesThroughItsSplashWhileAdsShow() throws Exception {
		Activity hub = Screens.hub();
		for (Object[] button : BUTTONS) {
			Class<?> first = tap(hub, (Integer) button[0]);
			// A null splash column means the button starts its module directly.
			assertEquals(button[1] != null ? button[1] : button[2], first);
			// opens follows the queued start through any splash to the module.
			opens(hub, button);
			// A new hub for each button keeps earlier taps from reaching a splash cap.
			hub = Screens.start(ZongChengXuStartOfBaiJiaXIngActivity.class);
		}
	}

	@Test
	public void splashScreensStopAtTheirCapsThenModulesOpenDirectly() throws Exception {
		Activity hub = Screens.hub();
		// Videos together: two splashes.
		assertEquals(VIDEO, tap(hub, R.id.bai_jia_xing_shi_pin));
		assertEquals(VIDEO, tap(hub, R.id.san_zi_jing_shi_pin));
		// The third video tap skips the splash and opens the video page directly.
		assertEquals(AllShiPinActivity.class, tap(hub, R.id.di_zi_gui_shi_pin));
		// A module: one splash.
		assertEquals(SplashHZTPYActivity.class, tap(hub, R.id.han_zi_to_pin_yin));
		// A second tap of the same module skips its splash.
		assertEquals(com.example.mali.real.hanzitopinyin.MainActivity.class, tap(hub, R.id.han_zi_to_pin_yin));
		// All counted launches: three splashes.
		assertEquals(com.example.mali.baidu.fantizi.StartActivity.class, tap(hub, R.id.fan_ti_zi));
		// 成语词典 shows its splash every time ads show.
		assertEquals(SplashCYCDActivity.class, tap(hub, R.id.cheng_yu_ci_dian));
	}

	@Test
	public void aVipOpensEveryModuleDirectly() throws Exception {
		// Matches the format the expiry is stored in.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SPUtil.put(RuntimeEnvironment.getApplication(), "hui_yuan_mobile_phone_number", "13800000001");
		SPUtil.put(RuntimeEnvironment.getApplication(), "hui_yuan_vip_expire_date",
				df.format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
		Activity hub = Screens.hub();
		for (Object[] button : BUTTONS) {
			// For a VIP, the first screen each button starts is its module, whether it has a
			// splash or not.
			assertEquals(button[2], tap(hub, (Integer) button[0]));
			// Takes the start just peeked at off the queue before the next button.
			shadowOf(hub).getNextStartedActivity();
		}
	}

	@Test
	public void moreAppsDialogRowsOpenWhatTheyName() throws Exception {
		Activity hub = Screens.hub();
		// This about_us comes from the tangshi R; it is the hub button that opens the more-apps
		// dialog.
		hub.findViewById(com.android.mali.tangshi.R.id.about_us).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		View rows = dialog.getWindow().getDecorView();
		// BUTTONS rows 21, 25, 27 and 19: 弟子规, 繁体字, 汉字转拼音 and 三字经 全文.
		Object[][] named = { BUTTONS[21], BUTTONS[25], BUTTONS[27], BUTTONS[19] };
		int[] ids = { R.id.dizigui_layout, R.id.fantizi_layout, R.id.pinyin_layout, com.android.mali.tangshi.R.id.about_us };
		String[] labels = { "弟子规", "繁体字", "汉字转拼音", "三字经" };
		for (int i = 0; i < ids.length; i++) {
			StringBuilder label = new StringBuilder();
			// Collects the row's own label from its subtree alone.
			collect(rows.findViewById(ids[i]), label);
			assertTrue(label.toString(), label.toString().contains("[" + labels[i] + "]"));
			// After three splashes in this hub, the fourth counted launch goes straight to its module.
			assertEquals(i < 3 ? named[i][1] : named[i][2], tap(hub, rows, ids[i]));
			// Each row's start is followed to its module before the next row is tapped.
			opens(hub, named[i]);
		}
		// The dialog's close_button hides it.
		rows.findViewById(com.android.mali.tangshi.R.id.close_button).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backAndExitReturnFromTheVipTabElseLeave() throws Exception {
		Activity hub = Screens.hub();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		((ViewGroup) hub.findViewById(R.id.tab_view)).getChildAt(1).performClick();
		// A key other than Back changes nothing.
		hub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(View.VISIBLE, shown(hub, R.id.user_layout));
		// Back on the VIP tab returns to the content tab, with the shortcut showing again and tab
		// 0 selected, without finishing.
		hub.dispatchKeyEvent(back);
		assertEquals(View.INVISIBLE, shown(hub, R.id.user_layout));
		assertEquals(View.VISIBLE, shown(hub, R.id.content_layout));
		assertEquals(View.VISIBLE, shown(hub, R.id.button_buy_vip_layout_in_start));
		assertTrue(tabSelected(hub, 0));
		assertFalse(hub.isFinishing());
		// Back on the content tab finishes the hub.
		hub.dispatchKeyEvent(back);
		assertTrue(hub.isFinishing());

		hub = Screens.start(ZongChengXuStartOfBaiJiaXIngActivity.class);
		// exit_app works like Back. From the VIP tab, reached here by the shortcut, it returns to
		// tab 0; from tab 0 it finishes.
		hub.findViewById(R.id.button_buy_vip_layout_in_start).performClick();
		hub.findViewById(com.android.mali.tangshi.R.id.exit_app).performClick();
		assertEquals(View.INVISIBLE, shown(hub, R.id.user_layout));
		assertTrue(tabSelected(hub, 0));
		assertFalse(hub.isFinishing());
		hub.findViewById(com.android.mali.tangshi.R.id.exit_app).performClick();
		assertTrue(hub.isFinishing());
	}
}
