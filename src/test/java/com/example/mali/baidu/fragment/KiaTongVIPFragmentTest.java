/*
 * The hub's VIP panel (KiaTongVIPFragment): logged out it offers login and register; logged in it
 * shows the number and the days left; an expired date is cleared when the hub resumes; logout and
 * account cancellation; its agreement links; buying (the pay stand-in answers unpaid) and a paid
 * result made by this test, which credits the plan's days.
 */
package com.example.mali.baidu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.mali.tangshi.songci.R;
import com.android.mali.tangshi.wxapi.WXPayEntryActivity;
import com.example.mali.baidu.bean.ConsumeRecord;
import com.example.mali.baidu.bean.User;
import com.example.mali.baidu.hanzitopinyin.*;
import com.example.mali.shipin.util.SPUtil;
import com.example.mali.shipin.util.UtilPay;
import com.example.mali.util.UtilAdsShow;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class KiaTongVIPFragmentTest {

	/**
	 * Both helpers and assertions use this one application for preferences and Bmob.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The same pattern the app stores expiries in, so logIn's value and the expected credit
	 * compare as plain strings.
	 */
	private final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Set only by startPayServer; it stays null otherwise, and stopPayServer skips the stop.
	 */
	private HttpServer payServer;

	@Before
	public void initBmob() {
		// Bmob must be set up before any User save or query in these tests. The static pay flag is
		// reset so a value left by an earlier test doesn't carry over.
		Bmob.initialize(app, "x");
		WXPayEntryActivity.wheher_enter_weixin_pay = false;
	}

	@After
	public void stopPayServer() {
		// Clearing the order URL setting keeps later tests from reaching a stopped server; stop(0)
		// stops without waiting for open exchanges.
		System.clearProperty(UtilPay.ORDER_URL_SETTING);
		if (payServer != null) {
			payServer.stop(0);
		}
	}

	/** Logs phone in as login does, with expiry daysLeft days from now (null: no VIP). */
	private String logIn(String phone, Integer daysLeft) {
		// A null daysLeft stores "" as the expiry, meaning no VIP; otherwise the expiry is now
		// plus daysLeft, e.g. -3 gives a date three days past.
		String expiry = daysLeft == null ? "" : inDays(Calendar.getInstance(), daysLeft);
		SPUtil.put(app, "hui_yuan_mobile_phone_number", phone);
		SPUtil.put(app, "hui_yuan_vip_expire_date", expiry);
		// The User row is saved with no listener; the idle that follows lets the save finish
		// before the test goes on.
		new User().setMobilePhoneNumber(phone).setPassword("123456").setVipExpireTime(expiry).save(null);
		Screens.idle(0);
		return expiry;
	}

	private String inDays(Calendar from, int days) {
		// This changes the passed Calendar; adding past a month's end rolls into the next month.
		from.add(Calendar.DAY_OF_MONTH, days);
		return df.format(from.getTime());
	}

	/**
	 * Returns the same hub, so the call can wrap Screens.hub() or the controller's activity.
	 */
	private static Activity vipTab(Activity hub) {
		hub.findViewById(R.id.button_buy_vip_layout_in_start).performClick();
		return hub;
	}

	private static String text(Activity hub, int id) {
		return ((TextView) hub.findViewById(id)).getText().toString();
	}

	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		Screens.idle(0);
	}

	private static void click(Activity hub, int id) {
		hub.findViewById(id).performClick();
		Screens.idle(0);
	}

	/** The latest toast's text, plain or drawn in the custom font. */
	private static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		// A toast whose view is a TextView (the custom-font kind) is read from that view; any
		// other toast falls back to the shadow's recorded text.
		return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString()
				: ShadowToast.getTextOfLatestToast();
	}

	private static Class<?> started(Activity hub) {
		// Each call takes the next started intent off the queue, so repeated calls step through
		// starts in order; null means nothing more was started.
		Intent next = shadowOf(hub).getNextStartedActivity();
		return next == null ? null : classOf(next);
	}

	private static Class<?> classOf(Intent intent) {
		try {
			// An unknown class name fails the test.
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The stand-in's User rows of phone (the table is read from the listener's type). */
	private static List<User> users(String phone) {
		final List<User> found = new ArrayList<>();
		// The result only arrives through the listener, so the list stays empty until the idle
		// below lets done run.
		new BmobQuery<User>().addWhereEqualTo("mobilePhoneNumber", phone).findObjects(new FindListener<User>() {
			@Override
			public void done(List<User> list, BmobException e) {
				found.addAll(list);
			}
		});
		Screens.idle(0);
		return found;
	}

	private static List<ConsumeRecord> records(String phone) {
		final List<ConsumeRecord> found = new ArrayList<>();
		// The same query on the consume records, by phone number.
		new BmobQuery<ConsumeRecord>().addWhereEqualTo("mobilePhoneNumber", phone).findObjects(new FindListener<ConsumeRecord>() {
			@Override
			public void done(List<ConsumeRecord> list, BmobException e) {
				found.addAll(list);
			}
		});
		Screens.idle(0);
		return found;
	}

	@Test
	public void loggedOutThePanelOffersLoginAndRegisterAndItsAgreementsOpen() throws Exception {
		Activity hub = vipTab(Screens.hub());
		assertEquals("登  入", text(hub, R.id.button_login));
		// Logged out, the button reads login and the phone number view is INVISIBLE.
		assertEquals(View.INVISIBLE, hub.findViewById(R.id.hui_yuan_mobile_phone_number).getVisibility());
		click(hub, R.id.button_login);
		assertEquals(LoginActivity.class, started(hub));

		// Buying while logged out shows a dialog whose enter and register buttons start those
		// screens; exit closes it.
		click(hub, R.id.button_buy_vip_layout);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		click(dialog, R.id.btn_enter);
		assertEquals(LoginActivity.class, started(hub));
		click(dialog, R.id.btn_no_register);
		assertEquals(RegisterActivity.class, started(hub));
		click(dialog, R.id.btn_exit);
		assertFalse(dialog.isShowing());

		click(hub, R.id.btn_vip_agreement);
		assertEquals(VipServiceAgreementActivity.class, Screens.next(hub).getClass());
		click(hub, R.id.btn_yin_si_agreement);
		assertEquals(PrivacyActivity.class, Screens.next(hub).getClass());
	}

	@Test
	public void loggedInThePanelShowsNumberAndDaysLeftAndLogoutClearsBoth() throws Exception {
		logIn("13911110001", 10);
		Activity hub = vipTab(Screens.hub());
		assertEquals("退  出", text(hub, R.id.button_login));
		assertEquals("13911110001", text(hub, R.id.hui_yuan_mobile_phone_number));
		// Ten days of expiry show as "10 天"; a VIP sees the expiry row and no ad container.
		assertEquals("10 天", text(hub, R.id.vip_valid_day_number));
		assertEquals(View.VISIBLE, hub.findViewById(R.id.button_vip_expire_date_layout).getVisibility());
		assertEquals(View.GONE, hub.findViewById(R.id.btn_ads_container).getVisibility());

		click(hub, R.id.button_login);
		assertEquals("您的账号已经退出！", toast());
		assertEquals("登  入", text(hub, R.id.button_login));
		assertEquals(View.INVISIBLE, hub.findViewById(R.id.hui_yuan_mobile_phone_number).getVisibility());
		// The "x" default proves logout stores "" under both keys rather than leaving them unset,
		// and ads count as shown again.
		assertEquals("", SPUtil.get(app, "hui_yuan_mobile_phone_number", "x"));
		assertEquals("", SPUtil.get(app, "hui_yuan_vip_expire_date", "x"));
		assertTrue(UtilAdsShow.judgeWhetherShowAds(app));
	}

	@Test
	public void anExpiredOrUnreadableDateIsClearedWhenTheHubResumesAndAdsShowAgain() throws Exception {
		// An expiry three days past is cleared when the hub resumes: ads show, the count reads "0
		// 天", the expiry row hides and a reminder dialog offers to buy again.
		logIn("13911110002", -3);
		Activity hub = Screens.hub();
		assertEquals("", SPUtil.get(app, "hui_yuan_vip_expire_date", "x"));
		assertTrue(UtilAdsShow.judgeWhetherShowAds(app));
		assertEquals(View.VISIBLE, hub.findViewById(R.id.btn_ads_container).getVisibility());
		assertEquals("0 天", text(hub, R.id.vip_valid_day_number));
		assertEquals(View.INVISIBLE, hub.findViewById(R.id.button_vip_expire_date_layout).getVisibility());
		Dialog reminder = ShadowDialog.getLatestDialog();
		assertEquals("您的VIP已经过期，要继续购买？", ((TextView) reminder.findViewById(R.id.tv_privacy_tips)).getText().toString());
		click(reminder, R.id.btn_enter);
		assertEquals(View.VISIBLE, hub.findViewById(R.id.user_layout).getVisibility());
		// With the expiry gone, modules show their splash screens again.
		hub.findViewById(R.id.san_zi_jing_quan_wen).performClick();
		// With no expiry, the 三字经 button starts that module's splash screen.
		assertEquals(SplashSZJActivity.class, started(hub));

		// An expiry that can't be read counts as past too.
		SPUtil.put(app, "hui_yuan_vip_expire_date", "永久");
		hub = Screens.hub();
		assertEquals("", SPUtil.get(app, "hui_yuan_vip_expire_date", "x"));
		assertEquals("0 天", text(hub, R.id.vip_valid_day_number));
	}

	@Test
	public void accountCancellationAsksThenDeletesTheAccount() throws Exception {
		logIn("13911110003", 20);
		Activity hub = vipTab(Screens.hub());
		click(hub, R.id.button_zhu_xiao_zhang_hao_layout);
		Dialog ask = ShadowDialog.getLatestDialog();
		// Declining leaves the login stored.
		click(ask, R.id.btn_exit);
		assertFalse(ask.isShowing());
		assertEquals("13911110003", SPUtil.get(app, "hui_yuan_mobile_phone_number", ""));

		click(hub, R.id.button_zhu_xiao_zhang_hao_layout);
		click(ShadowDialog.getLatestDialog(), R.id.btn_enter);
		assertEquals("您的账号已经注销！", toast());
		// Confirming deletes the User row and both stored values, and the panel returns to its
		// logged-out label.
		assertTrue(users("13911110003").isEmpty());
		assertEquals("", SPUtil.get(app, "hui_yuan_mobile_phone_number", "x"));
		assertEquals("", SPUtil.get(app, "hui_yuan_vip_expire_date", "x"));
		assertEquals("登  入", text(hub, R.id.button_login));

		click(hub, R.id.button_zhu_xiao_zhang_hao_layout);
		// With no number stored, cancellation only toasts.
		assertEquals("您没有登入账号！", toast());
		// a number the backend no longer holds: the failure is told and the login stays for a retry
		SPUtil.put(app, "hui_yuan_mobile_phone_number", "13911110003");
		click(hub, R.id.button_zhu_xiao_zhang_hao_layout);
		click(ShadowDialog.getLatestDialog(), R.id.btn_enter);
		// A number with no backend row gives the failure toast and keeps the number stored so the
		// user can retry.
		assertEquals("您的账号注销失败，请重新注销！", toast());
		assertEquals("13911110003", SPUtil.get(app, "hui_yuan_mobile_phone_number", ""));
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Offline, the network tip toasts before any cancellation dialog.
		shadowOf(cm).setActiveNetworkInfo(null);
		click(hub, R.id.button_zhu_xiao_zhang_hao_layout);
		assertEquals(app.getString(R.string.network_tips), toast());
	}

	/** A unified-order server on this machine that keeps each order and answers with a prepay id. */
	private BlockingQueue<String> startPayServer() throws Exception {
		final BlockingQueue<String> orders = new LinkedBlockingQueue<>();
		// Port 0 lets the system pick a free port on the loopback address; the URL set below uses
		// whatever port was chosen.
		payServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		payServer.createContext("/pay/unifiedorder", exchange -> {
			// Each request body is queued for the test to read; the fixed reply carries SUCCESS
			// and a prepay id so the app goes on to its pay step.
			orders.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] reply = "<xml><return_code>SUCCESS</return_code><prepay_id>wx_1</prepay_id><nonce_str>n</nonce_str></xml>"
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		payServer.start();
		// UtilPay reads this setting to find the order address, so the app's order request reaches
		// this server.
		System.setProperty(UtilPay.ORDER_URL_SETTING, "http://" + payServer.getAddress().getHostString() + ":"
				+ payServer.getAddress().getPort() + "/pay/unifiedorder");
		return orders;
	}

	@Test
	public void buyingAnswersUnpaidAndCreditsNothing() throws Exception {
		BlockingQueue<String> orders = startPayServer();
		logIn("13911110004", null);
		ActivityController<ZongChengXuStartOfBaiJiaXIngActivity> controller =
				Robolectric.buildActivity(ZongChengXuStartOfBaiJiaXIngActivity.class).setup();
		Activity hub = vipTab(controller.get());
		click(hub, R.id.button_one_month);
		click(hub, R.id.button_buy_vip_layout);
		// The poll waits up to 10 s for the app's order request; the one-month plan is ordered
		// with total_fee "1500" and its plan name as the body.
		Map<String, String> order = UtilPay.decodeXmlToMap(orders.poll(10, TimeUnit.SECONDS));
		assertEquals("1500", order.get("total_fee"));
		assertEquals("三字经1个月VIP", order.get("body"));

		Intent payResult = null;
		// The pay result screen is started only after the order reply, so the loop idles the
		// looper every 20 ms for up to 10 s until an intent appears.
		for (long end = System.currentTimeMillis() + 10000; payResult == null && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			Screens.idle(0);
			payResult = shadowOf(hub).getNextStartedActivity();
		}
		assertNotNull(payResult);
		// The hub is paused, the result screen runs with the app's own intent, and the hub
		// resumes, as when the result screen covers it.
		controller.pause();
		Robolectric.buildActivity(WXPayEntryActivity.class, payResult).setup();
		controller.resume();
		// This result is a failure: nothing is credited, the stored and backend expiries stay "",
		// no record is written and ads still show.
		assertEquals("开通 三字经1个月VIP 失败", toast());
		assertEquals("", SPUtil.get(app, "hui_yuan_vip_expire_date", "x"));
		assertEquals("", users("13911110004").get(0).getVipExpireTime());
		assertTrue(records("13911110004").isEmpty());
		assertTrue(UtilAdsShow.judgeWhetherShowAds(app));
	}

	@Test
	public void aPaidResultCreditsThePlansDaysOnce() throws Exception {
		String expiry = logIn("13911110005", 5);
		ActivityController<ZongChengXuStartOfBaiJiaXIngActivity> controller =
				Robolectric.buildActivity(ZongChengXuStartOfBaiJiaXIngActivity.class).setup();
		Activity hub = vipTab(controller.get());
		click(hub, R.id.button_six_month);
		click(hub, R.id.button_buy_vip_layout);
		Dialog rebuy = ShadowDialog.getLatestDialog();
		// A user with days left is asked before buying again; the exit button closes the question
		// without starting an order.
		assertEquals("您的VIP剩余：5 天，要继续购买？", ((TextView) rebuy.findViewById(R.id.tv_privacy_tips)).getText().toString());
		click(rebuy, R.id.btn_exit);

		// A paid answer, made here (the stand-in never pays).
		controller.pause();
		// The result intent is built here with the pay command type and ERR_OK, so
		// WXPayEntryActivity reports a paid six-month plan.
		Robolectric.buildActivity(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class)
				.putExtra(ConstantsAPI.EXTRA_COMMAND_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
				.putExtra(ConstantsAPI.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK)).setup();
		controller.resume();
		Screens.idle(0);
		Calendar from = Calendar.getInstance();
		from.setTime(df.parse(expiry));
		// The credit is added to the old expiry, not to now: 186 days on top of 5 left, so the
		// panel shows "191 天".
		String credited = inDays(from, 186);
		assertEquals("开通 三字经6个月VIP 成功", toast());
		assertEquals(credited, SPUtil.get(app, "hui_yuan_vip_expire_date", ""));
		assertEquals(credited, users("13911110005").get(0).getVipExpireTime());
		List<ConsumeRecord> records = records("13911110005");
		// A single consume record is written, with amount "6000" and the plan name.
		assertEquals(1, records.size());
		assertEquals("6000", records.get(0).getConsumptionAmount());
		assertEquals("三字经6个月VIP", records.get(0).getProductName());
		assertEquals("191 天", text(hub, R.id.vip_valid_day_number));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// Another pause and resume must not credit again: the expiry and the single record stay as
		// they were.
		controller.pause().resume();
		assertEquals(credited, SPUtil.get(app, "hui_yuan_vip_expire_date", ""));
		assertEquals(1, records("13911110005").size());
	}
}
