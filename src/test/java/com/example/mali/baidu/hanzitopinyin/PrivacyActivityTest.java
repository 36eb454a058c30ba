/*
 * Checks that the privacy-policy and user-agreement screens each show their header, load their
 * bundled HTML page into the WebView, and close from both the header's return button and the
 * action-bar home item. checkPage builds a new activity to test the second way of closing, because
 * the first activity is already finishing.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Button;

import com.android.mali.tangshi.songci.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

	private static void checkPage(Class<? extends Activity> screen, String header, String page) {
		Activity activity = Robolectric.setupActivity(screen);
		assertEquals(header, ((Button) activity.findViewById(R.id.button_head_text)).getText().toString());
		WebView webView = activity.findViewById(R.id.webView1);
		assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
		activity.findViewById(R.id.return_calculator).performClick();
		assertTrue(activity.isFinishing());

		Activity again = Robolectric.setupActivity(screen);
		// android.R.id.home is the action-bar up item; selecting it must finish the screen as
		// well.
		shadowOf(again).clickMenuItem(android.R.id.home);
		assertTrue(again.isFinishing());
	}

	@Test
	public void privacyPolicyShowsItsPageAndCloses() {
		checkPage(PrivacyActivity.class, "隐私政策", "privacy_policy.html");
	}

	@Test
	public void userAgreementShowsItsPageAndCloses() {
		checkPage(UserAgreementActivity.class, "用户协议", "user_agreement.html");
	}
}
