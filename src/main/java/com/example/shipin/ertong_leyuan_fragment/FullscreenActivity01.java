/*
 * Shows a full-screen layout with a splash container and ignores the Back and Home keys.
 */
package com.example.shipin.ertong_leyuan_fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.android.mali.tangshi.songci.R;

public class FullscreenActivity01 extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
 
		setContentView(R.layout.activity_fullscreen_shipin);

		FrameLayout container = (FrameLayout) this.findViewById(com.android.mali.tangshi.R.id.splashcontainer);

	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes these keys, so Back cannot close this screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK)||(keyCode == KeyEvent.KEYCODE_HOME)) {
		    return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
