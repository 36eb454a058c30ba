/*
 * Walks registration by SMS code from the field checks to a set password. Code requests are
 * refused for an empty number, a short one and one already registered, leaving the button enabled
 * and sending no code; a new number disables the button into a countdown and receives a code.
 * Submitting before consent shows the consent dialog: refusing stores nothing, and accepting
 * creates the user and stores the number locally. A set-password dialog then refuses empty,
 * mismatched and short passwords before storing a valid one and closing the screen. The countdown
 * ends after 60 s.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AccountTestBase {

	@Test
	public void codeFromSmsRegistersAfterConsentThenPasswordIsSet() {
		String taken = "13900000011", phone = "13900000012";
		saveUser(taken, "secret1", null);
		RegisterActivity activity = start(RegisterActivity.class);
		Button getCode = activity.findViewById(R.id.get_yan_zheng_ma);

		click(activity, R.id.get_yan_zheng_ma);
		assertEquals(string(R.string.toast_error_mobilephone_null), toast());
		type(activity, R.id.et_mobile_phone, "1390000");
		click(activity, R.id.get_yan_zheng_ma);
		assertEquals(string(R.string.toast_error_mobilephone_format), toast());
		type(activity, R.id.et_mobile_phone, taken);
		click(activity, R.id.get_yan_zheng_ma);
		assertEquals("此手机号已注册,您可以返回直接登入", toast());
		assertTrue(getCode.isEnabled());
		// smsCode gives null, so no code was sent to a number that is already registered.
		assertEquals(null, smsCode(taken));

		type(activity, R.id.et_mobile_phone, phone);
		click(activity, R.id.get_yan_zheng_ma);
		assertFalse(getCode.isEnabled());
		// While locked, the button shows a countdown beginning "重新发送(".
		assertTrue(getCode.getText().toString().startsWith("重新发送("));
		String code = smsCode(phone);
		assertNotNull(code);

		// Without the agreement ticked, the consent dialog comes first; refusing registers nothing.
		type(activity, R.id.et_verification_code, code);
		click(activity, R.id.btn_register);
		Dialog consent = ShadowDialog.getLatestDialog();
		String tips = ((TextView) consent.findViewById(R.id.tv_privacy_tips)).getText().toString();
		// The consent text must contain both key phrases that serve as its links.
		assertTrue(tips.contains(string(R.string.privacy_tips_key1)) && tips.contains(string(R.string.privacy_tips_key2)));
		consent.findViewById(R.id.btn_exit).performClick();
		assertFalse(consent.isShowing());
		assertTrue(findUsers(phone).isEmpty());
		click(activity, R.id.btn_register);
		consent = ShadowDialog.getLatestDialog();
		consent.findViewById(R.id.btn_enter).performClick();
		// Saving the user is asynchronous; idle lets it finish before the users are counted.
		idle();
		assertEquals(1, findUsers(phone).size());
		assertEquals(phone, SPUtil.get(activity, "hui_yuan_mobile_phone_number", ""));

		Dialog setPassword = ShadowDialog.getLatestDialog();
		assertTrue(setPassword.isShowing());
		// Each row gives the password, its confirmation and the toast expected; "abc12" (five
		// characters) is refused and "abc123" (six) is accepted below, so six is the shortest
		// length allowed.
		String[][] refused = { { "", "", string(R.string.toast_error_password_null) },
				{ "abc123", "abc124", string(R.string.toast_error_comfirm_password) },
				{ "abc12", "abc12", string(R.string.toast_password_too_short) } };
		for (String[] entry : refused) {
			((EditText) setPassword.findViewById(R.id.et_password)).setText(entry[0]);
			((EditText) setPassword.findViewById(R.id.et_confirm_password)).setText(entry[1]);
			setPassword.findViewById(R.id.btn_enter).performClick();
			assertEquals(entry[2], toast());
		}
		((EditText) setPassword.findViewById(R.id.et_password)).setText("abc123");
		((EditText) setPassword.findViewById(R.id.et_confirm_password)).setText("abc123");
		setPassword.findViewById(R.id.btn_enter).performClick();
		// Storing the password is asynchronous too; idle lets it finish before the toast and the
		// record are read.
		idle();
		assertEquals("密码设置成功", toast());
		assertEquals("abc123", findUsers(phone).get(0).getPassword());
		assertTrue(activity.isFinishing());

		// The 60 s lockout ends with the button back.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(getCode.isEnabled());
		assertEquals("发送验证码", getCode.getText().toString());
	}
}
