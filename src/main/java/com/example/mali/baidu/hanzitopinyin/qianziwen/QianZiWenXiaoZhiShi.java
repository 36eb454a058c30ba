/*
 * The "千字文小知识" page: the facts page of 三字经 with the 千字文 title and text, a status-bar
 * spacer and a back button.
 */
package com.example.mali.baidu.hanzitopinyin.qianziwen;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mali.qianziwenyuanwen.R;

/**
 * Inflates the 三字经 facts layout and replaces its title and body with the 千字文 strings. On newer API
 * levels it also sizes a top strip to the status-bar height.
 */
public class QianZiWenXiaoZhiShi extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.san_zi_jing_xiao_zhi_shi);

		// From API 19, the toptop strip gets the status-bar height, so the content starts below
		// that bar.
		if (Build.VERSION.SDK_INT > 18) {
			// If the platform dimen is missing, result stays 0 and the strip collapses.
			int result = 0;
			int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				result = getResources().getDimensionPixelSize(resourceId);
			}
			LinearLayout toptop = (LinearLayout) findViewById(R.id.toptop);
			// The full display width combined with the status-bar height.
			toptop.setLayoutParams(new RelativeLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth(), result));
		}

		((TextView) findViewById(R.id.toolbar_head_title)).setText("千字文小知识");
		((TextView) findViewById(R.id.xiao_zhi_shi_content)).setText(R.string.qian_zi_wen_xiao_zhi_shi);

		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}
}
