/*
 * Splash screen the hub opens in place of a module while ads show (on the FullscreenActivity01
 * pattern: the full-screen splash container, Back and Home ignored). The ad stand-in serves no ad,
 * so after a short wait it opens the screen the hub opens directly, then finishes.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.android.mali.tangshi.songci.R;
import com.example.shipin.ertong_leyuan_fragment.FullscreenActivity01;

public abstract class SplashOpenActivity extends FullscreenActivity01 {

	static final int SPLASH_TIME = 1500;

	private Handler handler = new Handler();

	/** The screen the hub opens directly for this module. */
	protected abstract Class<?> getTargetActivity();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent it01 = new Intent(SplashOpenActivity.this, getTargetActivity());
				startActivity(it01);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				SplashOpenActivity.this.finish();
			}

		}, SPLASH_TIME);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
