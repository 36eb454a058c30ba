/*
 * Checks the VIP test that decides whether ads show, and that both ad loaders follow it. With
 * either the phone number or the expiry empty, ads show: each loader posts a request, and once the
 * main looper runs, the empty container is hidden. With both stored, neither loader posts anything
 * and the container is GONE at once.
 */
package com.example.mali.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.example.mali.shipin.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilAdsShowTest {

	/**
	 * Robolectric's plain Activity serves as context and as the activity the loaders take; JUnit
	 * builds a new one for each test.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);

	/** Loads an ad the way the screens do; true when a request went out (its answer is pending). */
	private boolean requestsAd(FrameLayout container, boolean variant) {
		// variant picks between the UtilAd in the hanzitopinyin package and the one in this
		// package.
		if (variant) {
			com.example.mali.util.hanzitopinyin.UtilAd.showSmallCustomAd(container, activity);
		} else {
			UtilAd.addBigNatiiveAd(container, activity);
		}
		// Pending main-looper work counts as a sent request. The looper must therefore be idle
		// before each call, which the loop's idle() ensures.
		return !shadowOf(Looper.getMainLooper()).isIdle();
	}

	@Test
	public void adsShowUnlessBothPhoneAndVipExpiryAreStored() {
		// Three non-VIP pairs: both empty, only the phone, only the expiry.
		String[][] notVip = { { "", "" }, { "13800138000", "" }, { "", "2027-01-01 00:00:00" } };
		for (String[] stored : notVip) {
			SPUtil.put(activity, ConstantsPay.HUI_YUAN_MOBILE_PHONE_NUMBER, stored[0]);
			SPUtil.put(activity, ConstantsPay.HUI_YUAN_VIP_EXPIRE_DATE, stored[1]);
			assertTrue(UtilAdsShow.judgeWhetherShowAds(activity));
			for (boolean variant : new boolean[] { false, true }) {
				FrameLayout container = new FrameLayout(activity);
				assertTrue(requestsAd(container, variant));
				// The container stays visible until the answer arrives.
				assertEquals(View.VISIBLE, container.getVisibility());
				shadowOf(Looper.getMainLooper()).idle();
				// The stand-in serves no ad, and the listener hides the empty container.
				assertEquals(View.GONE, container.getVisibility());
			}
		}

		SPUtil.put(activity, ConstantsPay.HUI_YUAN_MOBILE_PHONE_NUMBER, "13800138000");
		SPUtil.put(activity, ConstantsPay.HUI_YUAN_VIP_EXPIRE_DATE, "2027-01-01 00:00:00");
		// With both values stored, the user is a VIP and ads are off.
		assertFalse(UtilAdsShow.judgeWhetherShowAds(activity));
		for (boolean variant : new boolean[] { false, true }) {
			FrameLayout container = new FrameLayout(activity);
			assertFalse(requestsAd(container, variant));
			// GONE without idling: for a VIP the container is hidden right away.
			assertEquals(View.GONE, container.getVisibility());
		}
	}
}
