/*
 * Lets the user switch the data-use warning on or off by writing 1 or 0 under WARNING_WHETHER_OPEN
 * in the "data" preferences, the same flag MainActivity's warning dialog reads and toggles; each
 * choice shows a toast and closes the screen.
 */
package com.example.shipin.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.Util;

public class Settings extends Activity{
	/**
	 * Key shared with MainActivity; its stored value is 1 for on and 0 for off.
	 */
	public static final String WARNING_WHETHER_OPEN = "warningWhetherOpen";
	Button bt_open,bt_close;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,	WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.settings_shipin);
		
		bt_open = (Button)findViewById(com.android.mali.tangshi.R.id.bt_open);
		bt_close = (Button)findViewById(com.android.mali.tangshi.R.id.bt_close);
		
		bt_open.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Util.showToast("流量消耗提醒功能已经打开", Settings.this);
                SharedPreferences.Editor e = Settings.this.getSharedPreferences("data", MODE_PRIVATE).edit();
                e.putInt(WARNING_WHETHER_OPEN, 1);
                // commit writes synchronously, so the value is saved before finish returns to the
                // previous screen.
                e.commit();
                finish();
			}
		});
		
		bt_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Util.showToast("流量消耗提醒功能已经关闭", Settings.this);
				SharedPreferences.Editor e = Settings.this.getSharedPreferences("data", MODE_PRIVATE).edit();
	            e.putInt(WARNING_WHETHER_OPEN, 0);
	            e.commit();
	            finish();
			}
		});
		
		// Closes without writing, leaving the stored flag unchanged.
		findViewById(com.android.mali.tangshi.R.id.close_settings).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
	}
}
