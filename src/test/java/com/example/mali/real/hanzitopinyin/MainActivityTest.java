/*
 * 汉字转拼音, opened from the 国学 hub: typed Chinese becomes pinyin with tone marks; empty input
 * gives a toast; its return button leaves.
 */
package com.example.mali.real.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testutil.Screens;

/**
 * Opens 汉字转拼音 from the hub and checks conversions through convert, which types into the input,
 * presses the convert button and reads the result. A blank input leaves the result empty and shows
 * a toast. A digit stays as its own token, and the return button finishes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Reuses the same screen across calls; each call replaces the input before converting.
	 */
	private static String convert(Activity screen, String typed) {
		((EditText) screen.findViewById(R.id.han_zi_input)).setText(typed);
		screen.findViewById(R.id.zhuan_huan_button).performClick();
		return ((TextView) screen.findViewById(R.id.pin_yin_result)).getText().toString();
	}

	@Test
	public void typedChineseBecomesPinyinWithToneMarks() throws Exception {
		Activity hub = Screens.hub();
		hub.findViewById(R.id.han_zi_to_pin_yin).performClick();
		Activity screen = Screens.follow(hub);
		assertEquals(MainActivity.class, screen.getClass());

		// Two spaces count as empty input: the result stays empty and the toast asks for Chinese.
		assertEquals("", convert(screen, "  "));
		assertEquals("请输入要转换的汉字", ShadowToast.getTextOfLatestToast());
		assertEquals("hàn zì zhuǎn pīn yīn", convert(screen, "汉字转拼音"));
		// Syllables come space-separated with tone marks, including ǜ. The digit 2 stays as is
		// between them.
		assertEquals("lǜ shuǐ 2 gè", convert(screen, "绿水2个"));

		screen.findViewById(R.id.button_return).performClick();
		assertTrue(screen.isFinishing());
	}
}
