// Stand-in for the brain-teaser program (com.sx.brainsharp.StartActivity: 脑筋急转弯, 谜语大全, 笠翁对韵, 藏头诗), whose code is not in this tree.
package com.sx.brainsharp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain screen that names the program opened and the game chosen for it: the int stored under
 * TIAN_ZHUAN_WHICH_ACTIVITY in the "data" preferences (1 脑筋急转弯, 2 谜语大全, 3 笠翁对韵,
 * 4 藏头诗). Its button goes back.
 */
public class StartActivity extends Activity {

	public static String TIAN_ZHUAN_WHICH_ACTIVITY = "TianZhuanWhichActivity";

	private static final String[] GAMES = { "脑筋急转弯", "谜语大全", "笠翁对韵", "藏头诗" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
		int which = sp.getInt(TIAN_ZHUAN_WHICH_ACTIVITY, 0);
		String game = which >= 1 && which <= GAMES.length ? GAMES[which - 1] : "未选择";

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		int padding = Math.round(24 * getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);

		TextView title = new TextView(this);
		title.setText("益智游戏（本程序不在此应用中）");
		title.setTextSize(20);
		title.setGravity(Gravity.CENTER);
		layout.addView(title);

		TextView choice = new TextView(this);
		choice.setText("打开：" + game + "（" + TIAN_ZHUAN_WHICH_ACTIVITY + " = " + which + "）");
		choice.setTextSize(16);
		choice.setGravity(Gravity.CENTER);
		choice.setPadding(0, padding, 0, padding);
		layout.addView(choice);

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
