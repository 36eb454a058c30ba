// Stand-in for the 网信普法 (law-education) screen (…hanzitopinyin.WangXinPuFaActivity), a program whose code is not in this tree: a plain screen that names what was opened, with a way back.
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WangXinPuFaActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setBackgroundColor(Color.parseColor("#FFFFF8E7"));

		TextView note = new TextView(this);
		note.setText("已打开");
		note.setTextColor(Color.parseColor("#FF5A3A1A"));
		note.setGravity(Gravity.CENTER);
		layout.addView(note);

		TextView name = new TextView(this);
		name.setText("网信普法");
		name.setTextSize(24);
		name.setTextColor(Color.parseColor("#FF5A3A1A"));
		name.setGravity(Gravity.CENTER);
		layout.addView(name);

		Button back = new Button(this);
		back.setText("返  回");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		layout.addView(back);

		setContentView(layout);
	}
}
