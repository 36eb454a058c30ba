/*
 * Checks that two generated R classes give splashcontainer the same id, and that a set-up
 * FullscreenActivity01 has a view with that id.
 */
package com.example.shipin.ertong_leyuan_fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivity01Test {

	@Test
	public void givenAndGeneratedRShareTheSplashContainerId() {
		assertEquals(com.android.mali.tangshi.R.id.splashcontainer, com.android.mali.tangshi.songci.R.id.splashcontainer);
		FullscreenActivity01 activity = Robolectric.setupActivity(FullscreenActivity01.class);
		// A null result here means the inflated layout lacks the id, even though the two R classes
		// agree.
		assertNotNull(activity.findViewById(com.android.mali.tangshi.R.id.splashcontainer));
	}
}
