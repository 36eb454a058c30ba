/*
 * Robolectric test of the SMS-code login screen, from typing a phone number to pressing login,
 * using the account helpers inherited from AccountTestBase. A number already saved as a user logs
 * in and its VIP expiry is copied into shared preferences. A new number is registered instead,
 * with an empty expiry, and is then asked to set a password. loginByCode performs the steps in the
 * order the screen expects, so both cases share one path.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VerificationCodeLoginActivityTest extends AccountTestBase {

	/** Requests a code for phone, ticks the agreement, enters the code and logs in. */
	private VerificationCodeLoginActivity loginByCode(String phone) {
		VerificationCodeLoginActivity activity = start(VerificationCodeLoginActivity.class);
		type(activity, R.id.et_mobile_phone, phone);
		click(activity, R.id.get_yan_zheng_ma);
		// A disabled code button shows that the request was taken before the test goes on to tick
		// the agreement and type the code.
		assertFalse(activity.findViewById(R.id.get_yan_zheng_ma).isEnabled());
		click(activity, R.id.tong_yi_xie_yi_layout);
		type(activity, R.id.et_verification_code, smsCode(phone));
		click(activity, R.id.btn_login);
		return activity;
	}

	@Test
	public void codeLogsInAnExistingNumberAndRegistersANewOne() {
		String existing = "13900000031", fresh = "13900000032";
		// Saving the user first makes the code login find this number instead of registering it.
		saveUser(existing, "secret1", "2031-05-01 10:00:00");

		VerificationCodeLoginActivity activity = loginByCode(existing);
		assertEquals(existing, SPUtil.get(activity, "hui_yuan_mobile_phone_number", ""));
		assertEquals("2031-05-01 10:00:00", SPUtil.get(activity, "hui_yuan_vip_expire_date", ""));
		assertTrue(activity.isFinishing());
		// A single row after login shows that logging in by code did not add a second account for
		// a known number.
		assertEquals(1, findUsers(existing).size());

		activity = loginByCode(fresh);
		assertEquals("账号注册成功", toast());
		assertEquals(1, findUsers(fresh).size());
		assertEquals(fresh, SPUtil.get(activity, "hui_yuan_mobile_phone_number", ""));
		// The default "x" tells a stored empty expiry apart from a missing key, so this checks
		// that registration writes an empty string.
		assertEquals("", SPUtil.get(activity, "hui_yuan_vip_expire_date", "x"));
		Dialog setPassword = ShadowDialog.getLatestDialog();
		assertTrue(setPassword.isShowing());
		// The confirm-password field marks the latest dialog as the set-password dialog and not
		// some other one.
		assertTrue(setPassword.findViewById(R.id.et_confirm_password) != null);
	}
}
