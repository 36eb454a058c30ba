/*
 * Base of the poem browser's screens: registers each screen with AppManager while it exists.
 */
package com.android.gsc.ui;

import android.app.Activity;
import android.os.Bundle;

import com.android.gsc.AppManager;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AppManager().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		new AppManager().removeActivity(this);
		super.onDestroy();
	}
}
