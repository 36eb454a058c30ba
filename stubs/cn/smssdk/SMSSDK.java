/*
 * Stand-in for the MobTech SMS verification SDK (cn.smssdk.SMSSDK). No SMS leaves the process:
 * getVerificationCode makes a random 6-digit code (the callers reject any other length), keeps it
 * for that number and logs, with tag "SMSSDK", the text the SMS would carry; the line ends with the
 * code, which is how a user (or a test through ShadowLog) reads it. submitVerificationCode checks
 * the code. Each result goes to the registered EventHandlers on the main thread: RESULT_COMPLETE
 * (on a verified code, data is a HashMap with "country" and "phone"), or RESULT_ERROR with a
 * Throwable as data.
 */
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

	public static final int EVENT_GET_VERIFICATION_CODE = 2;
	public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
	public static final int RESULT_COMPLETE = -1;
	public static final int RESULT_ERROR = 0;

	private static final String TAG = "SMSSDK";
	private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
	private static final Map<String, String> CODES = new HashMap<>();
	private static final SecureRandom RANDOM = new SecureRandom();

	public static void registerEventHandler(EventHandler handler) {
		if (handler != null && !HANDLERS.contains(handler)) {
			HANDLERS.add(handler);
		}
	}

	public static void unregisterEventHandler(EventHandler handler) {
		HANDLERS.remove(handler);
	}

	public static void getVerificationCode(String country, String phone) {
		if (phone == null || !phone.matches("\\d{5,15}")) {
			send(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new Throwable("invalid phone number: " + phone));
			return;
		}
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		synchronized (CODES) {
			CODES.put(key(country, phone), code);
		}
		Log.i(TAG, "SMS to +" + country + " " + phone + ": 您的验证码是 " + code);
		send(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
	}

	/** A matching code is used up; a wrong one leaves it in place for another try. */
	public static void submitVerificationCode(String country, String phone, String code) {
		boolean verified;
		synchronized (CODES) {
			String sent = CODES.get(key(country, phone));
			verified = sent != null && sent.equals(code);
			if (verified) {
				CODES.remove(key(country, phone));
			}
		}
		if (verified) {
			HashMap<String, Object> data = new HashMap<>();
			data.put("country", country);
			data.put("phone", phone);
			send(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
		} else {
			send(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("wrong verification code for " + phone));
		}
	}

	private static String key(String country, String phone) {
		return country + " " + phone;
	}

	private static void send(final int event, final int result, final Object data) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (EventHandler handler : HANDLERS) {
					handler.afterEvent(event, result, data);
				}
			}
		});
	}
}
