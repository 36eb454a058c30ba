/*
 * Shows a fixed screen: onCreate only sets the yi_hun_fan_jian_zi layout, adding no data or
 * listeners.
 */
package com.example.mali.baidu.hanzitopinyin.sanzijing;

import android.app.Activity;
import android.os.Bundle;

import com.example.mali.sanzijing.quanwen01.R;

public class YiHunfanTiZi extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.yi_hun_fan_jian_zi);
	}

}
