/*
 * Splash before 脑筋急转弯 and its sister games (com.sx.brainsharp.StartActivity, which reads the
 * game chosen under TIAN_ZHUAN_WHICH_ACTIVITY itself): a full-screen ad container for a moment,
 * then the games open and the splash closes. Back and Home are ignored meanwhile.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.android.mali.tangshi.songci.R;
import com.example.mali.util.hanzitopinyin.UtilAd;
import com.sx.brainsharp.StartActivity;

public class SplashNaoJinJZWActivity extends Activity {

	private static final long SPLASH_MILLIS = 2000;

	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen_shipin);
		FrameLayout container = (FrameLayout) findViewById(com.android.mali.tangshi.R.id.splashcontainer);
		UtilAd.showCustomAd(container, this);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(SplashNaoJinJZWActivity.this, StartActivity.class));
				finish();
			}
		}, SPLASH_MILLIS);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
