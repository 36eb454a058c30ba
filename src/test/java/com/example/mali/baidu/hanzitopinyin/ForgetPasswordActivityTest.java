/*
 * Checks the password reset by SMS code. A number that is not registered gets a toast, keeps the
 * code button enabled and receives no code. A registered number disables the button and receives a
 * code. A mismatched or too-short pair is refused and leaves the stored password unchanged, while
 * a valid pair stores the new password and closes the screen. A login with the new password then
 * succeeds. fill types both password fields and presses the submit button.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest extends AccountTestBase {

	private static void fill(ForgetPasswordActivity activity, String password, String again) {
		type(activity, R.id.et_password, password);
		type(activity, R.id.et_confirm_password, again);
		// On this screen the button with id btn_register submits the reset.
		click(activity, R.id.btn_register);
	}

	@Test
	public void codeResetsTheRegisteredNumbersPasswordAndLoginUsesIt() {
		String phone = "13900000041", unknown = "13900000049";
		saveUser(phone, "oldpass1", null);
		ForgetPasswordActivity activity = start(ForgetPasswordActivity.class);

		type(activity, R.id.et_mobile_phone, unknown);
		click(activity, R.id.get_yan_zheng_ma);
		assertEquals("当前手机号没有注册，请先注册账号", toast());
		assertTrue(activity.findViewById(R.id.get_yan_zheng_ma).isEnabled());
		// smsCode gives null when no code was sent to the number.
		assertNull(smsCode(unknown));

		type(activity, R.id.et_mobile_phone, phone);
		click(activity, R.id.get_yan_zheng_ma);
		assertFalse(activity.findViewById(R.id.get_yan_zheng_ma).isEnabled());
		type(activity, R.id.et_verification_code, smsCode(phone));
		fill(activity, "newpass1", "newpass2");
		assertEquals(string(R.string.toast_error_comfirm_password), toast());
		// "new1" has four characters, so it is refused as too short even though both entries
		// match.
		fill(activity, "new1", "new1");
		assertEquals(string(R.string.toast_password_too_short), toast());
		// Neither refusal touched the stored account: it still holds the old password.
		assertEquals("oldpass1", findUsers(phone).get(0).getPassword());

		fill(activity, "newpass1", "newpass1");
		assertEquals("您的密码修改成功！", toast());
		assertTrue(activity.isFinishing());

		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.et_phone_number, phone);
		type(login, R.id.et_password, "newpass1");
		click(login, R.id.btn_login);
		// Login success shows up as the number stored under the member key, and the login screen
		// then finishes.
		assertEquals(phone, SPUtil.get(login, "hui_yuan_mobile_phone_number", ""));
		assertTrue(login.isFinishing());
	}
}
