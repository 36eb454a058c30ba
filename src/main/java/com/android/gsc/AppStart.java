/*
 * Entry of the poem browser (唐诗三百首): shows the start screen for a moment, fading in, then
 * opens the home screen (ui.Main) and closes.
 */
package com.android.gsc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.android.gsc.ui.Main;
import com.android.mali.tangshi.R;

public class AppStart extends Activity {

	private static final long START_MILLIS = 1500;

	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_tangshi);
		View view = findViewById(R.id.app_start_view);
		AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1.0f);
		fadeIn.setDuration(START_MILLIS);
		view.startAnimation(fadeIn);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				redirectTo();
			}
		}, START_MILLIS);
	}

	@Override
	protected void onDestroy() {
		// Left before the moment was over (Back): the home screen is not opened.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Opens the home screen and closes the start screen.
	 */
	private void redirectTo() {
		startActivity(new Intent(this, Main.class));
		finish();
	}
}
