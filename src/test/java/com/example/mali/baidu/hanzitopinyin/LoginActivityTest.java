/*
 * Checks login validation in the order the screen applies it: empty number, bad format, empty
 * password, no network, unknown number, wrong password. It then checks that a correct login stores
 * the number and the VIP expiry and closes the screen, and that the show/hide control switches the
 * password field. login types both fields and presses the button, and each refusal is identified
 * only by its toast.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AccountTestBase {

	private void login(LoginActivity activity, String phone, String password) {
		type(activity, R.id.et_phone_number, phone);
		type(activity, R.id.et_password, password);
		click(activity, R.id.btn_login);
	}

	@Test
	public void checksInOrderRefusesWrongAccountsAndStoresTheRightOne() {
		String phone = "13900000021", noPassword = "13900000022";
		saveUser(phone, "secret1", "2030-01-01 08:00:00");
		saveUser(noPassword, null, null);
		LoginActivity activity = start(LoginActivity.class);

		login(activity, "", "");
		assertEquals(string(R.string.toast_error_mobilephone_null), toast());
		// Eleven digits starting with 2 still fail the format check.
		login(activity, "23900000021", "");
		assertEquals(string(R.string.toast_error_mobilephone_format), toast());
		login(activity, phone, "");
		assertEquals(string(R.string.toast_error_password_null), toast());
		// The network check comes after the field checks and before any account lookup.
		setOnline(false);
		login(activity, phone, "secret1");
		assertEquals(string(R.string.network_tips), toast());
		setOnline(true);

		login(activity, "13900000029", "secret1");
		assertEquals("手机号没有注册", toast());
		login(activity, phone, "secret2");
		assertEquals("密码错误", toast());
		// An account made by code whose password was never set is refused too.
		login(activity, noPassword, "secret1");
		assertEquals("密码错误", toast());
		// None of the refusals stored a number or closed the screen.
		assertEquals("", SPUtil.get(activity, "hui_yuan_mobile_phone_number", ""));
		assertFalse(activity.isFinishing());

		login(activity, phone, "secret1");
		assertEquals("您的账号登入成功！", toast());
		assertEquals(phone, SPUtil.get(activity, "hui_yuan_mobile_phone_number", ""));
		// The expiry is copied from the user record into local storage on success.
		assertEquals("2030-01-01 08:00:00", SPUtil.get(activity, "hui_yuan_vip_expire_date", ""));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void showHidePasswordSwitchesTheField() {
		LoginActivity activity = start(LoginActivity.class);
		EditText password = activity.findViewById(R.id.et_password);
		// The first press shows the password as text and the second masks it again.
		click(activity, R.id.change_password_mode_layout);
		assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
		click(activity, R.id.change_password_mode_layout);
		assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
	}
}
