/*
 * Checks the VIP purchase screen. Plan buttons move its single visible check mark, and buying
 * posts a unified order to a local HTTP server, whose address is passed through a system property,
 * and then starts the WeChat pay entry activity. It also checks what that entry activity stores:
 * the launch started by the purchase leaves a cancel code and no expiry date, while a pay response
 * carrying ERR_OK is stored as 0. The @After method clears the property and stops the server so
 * later tests do not post to a closed port.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.mali.tangshi.songci.R;
import com.android.mali.tangshi.wxapi.WXPayEntryActivity;
import com.example.mali.shipin.util.SPUtil;
import com.example.mali.shipin.util.UtilPay;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class KaiTongVIPActivityTest extends AccountTestBase {

	private HttpServer payServer;

	@After
	public void stopPayServer() {
		System.clearProperty(UtilPay.ORDER_URL_SETTING);
		if (payServer != null) {
			payServer.stop(0);
		}
	}

	/** A unified-order server on this machine that keeps each order and answers with a prepay id. */
	private BlockingQueue<String> startPayServer() throws Exception {
		final BlockingQueue<String> orders = new LinkedBlockingQueue<>();
		// Port 0 lets the system pick a free port and loopback keeps the server on this machine;
		// the real port is read back when the order address is set.
		payServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		payServer.createContext("/pay/unifiedorder", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// Reads the whole request body, one byte at a time, until end of stream; the body is
			// the order XML.
			for (int b = in.read(); b != -1; b = in.read()) {
				body.write(b);
			}
			// The handler runs on the server's thread; the blocking queue hands each order to the
			// test thread, which waits on it with a timeout.
			orders.add(body.toString("UTF-8"));
			// A minimal successful reply with return and result codes, a prepay id and a nonce,
			// enough for the app to go on to payment.
			byte[] reply = ("<xml><return_code><![CDATA[SUCCESS]]></return_code><result_code><![CDATA[SUCCESS]]>"
					+ "</result_code><prepay_id><![CDATA[wx_prepay_1]]></prepay_id><nonce_str><![CDATA[n0nce]]>"
					+ "</nonce_str></xml>").getBytes(StandardCharsets.UTF_8);
			// The declared length matches the reply bytes, so the client reads exactly this body.
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		payServer.start();
		// UtilPay reads this property for its order address, so the purchase goes to the local
		// server.
		System.setProperty(UtilPay.ORDER_URL_SETTING, "http://" + payServer.getAddress().getHostString() + ":"
				+ payServer.getAddress().getPort() + "/pay/unifiedorder");
		return orders;
	}

	private static int checkVisibility(KaiTongVIPActivity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void planChoiceMovesTheCheckAndBuyingAnswersUnpaidWithNothingCredited() throws Exception {
		BlockingQueue<String> orders = startPayServer();
		// The static flag is cleared first, so reading it as true later proves the entry activity
		// ran in this test.
		WXPayEntryActivity.wheher_enter_weixin_pay = false;
		KaiTongVIPActivity activity = start(KaiTongVIPActivity.class);
		// The three-month plan is checked by default; choosing one month moves the only visible
		// check and hides the others.
		assertEquals(View.VISIBLE, checkVisibility(activity, R.id.button_three_month_check));
		assertEquals(View.INVISIBLE, checkVisibility(activity, R.id.button_one_month_check));
		click(activity, R.id.button_one_month);
		assertEquals(View.VISIBLE, checkVisibility(activity, R.id.button_one_month_check));
		assertEquals(View.INVISIBLE, checkVisibility(activity, R.id.button_three_month_check));
		assertEquals(View.INVISIBLE, checkVisibility(activity, R.id.button_two_day_check));

		click(activity, R.id.button_buy_vip_layout);
		// Waits up to 10 s for the order and decodes its XML into a map; a null poll result means
		// no order arrived in time.
		Map<String, String> order = UtilPay.decodeXmlToMap(orders.poll(10, TimeUnit.SECONDS));
		assertEquals("2500", order.get("total_fee"));
		assertEquals("三字经1个月VIP", order.get("body"));
		// The default is 1, so reading 0 proves the one-month choice was stored.
		assertEquals(0, SPUtil.get(activity, "kai_tong_vip_kind", 1));

		Intent payResult = null;
		// The order call finishes off the main thread, so this loop idles the main looper every 20
		// ms for up to 10 s until the pay entry activity is started.
		for (long end = System.currentTimeMillis() + 10000; payResult == null && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			idle();
			payResult = shadowOf(activity).getNextStartedActivity();
		}
		assertNotNull(payResult);
		assertEquals(WXPayEntryActivity.class.getName(), payResult.getComponent().getClassName());
		// Built from the intent the app started; this launch carries no pay result and the
		// activity finishes itself.
		WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, payResult).setup().get();
		assertTrue(entry.isFinishing());
		assertTrue(WXPayEntryActivity.wheher_enter_weixin_pay);
		// A launch without a pay result leaves the cancel code, and no VIP expiry is written.
		assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, SPUtil.get(activity, "wei_xin_pay_errcode", 1));
		assertEquals("", SPUtil.get(activity, "hui_yuan_vip_expire_date", ""));

		// A paid answer (made here, never by the stand-in) is stored as 0, the code the hub credits.
		Intent paid = new Intent(activity, WXPayEntryActivity.class)
				.putExtra(ConstantsAPI.EXTRA_COMMAND_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
				.putExtra(ConstantsAPI.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
		Robolectric.buildActivity(WXPayEntryActivity.class, paid).setup();
		assertEquals(0, SPUtil.get(activity, "wei_xin_pay_errcode", 1));
		// Restores the static flag so later tests start from false.
		WXPayEntryActivity.wheher_enter_weixin_pay = false;
	}
}
