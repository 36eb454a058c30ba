/*
 * The 成语 search screen: shows the idiom stored under "whichChengYuSelect" with its pinyin, meaning
 * and source; finds another typed in the search field (an unknown one gives a toast); follows and
 * unfollows the idiom shown. The followed idioms are kept in the "data" preferences.
 */
package com.example.superchengyu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dada.ChengYuGuShiData;
import com.example.mali.shipin.util.Util;
import com.mali.corporation.superchengyucidian.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads ChengYuGuShiData on first use, then shows the stored idiom. The search button checks a
 * trimmed entry against the meanings map before storing and showing it. showChengYu fills the four
 * texts and calls showGuanZhuState. The follow button toggles the shown idiom in the list that
 * getGuanZhu reads and saveGuanZhu writes back, both on the shared "data" preferences, which
 * ChengYuGuanZhuActivity reads too.
 */
public class ChengYuSearchActivity extends Activity {

	static final String WHICH_CHENG_YU_SELECT = "whichChengYuSelect";
	/** "data" key of the followed idioms, joined by commas in the order they were followed. */
	static final String CHENG_YU_GUAN_ZHU = "chengyuGuanZhu";

	/**
	 * The idiom on screen, set by showChengYu in onCreate before any tap reaches the follow
	 * button.
	 */
	String cheng_yu_show;
	Button button_guanzhu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chengyu_search_cycd);
		// The data maps are static fields, so they are filled only when the meanings map is still
		// empty.
		if (ChengYuGuShiData.cheng_yu_jie_shi.isEmpty()) {
			ChengYuGuShiData.addChengYuData();
		}

		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		final EditText search_editer = (EditText) findViewById(R.id.search_editer);
		findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Surrounding spaces are dropped, so " 百发百中 " finds 百发百中.
				String text = search_editer.getText().toString().trim();
				if (TextUtils.isEmpty(text)) {
					Util.showToast("请输入要查找的成语", ChengYuSearchActivity.this);
				} else if (!ChengYuGuShiData.cheng_yu_jie_shi.containsKey(text)) {
					Util.showToast("没有找到成语“" + text + "”", ChengYuSearchActivity.this);
				} else {
					getSharedPreferences("data", MODE_PRIVATE).edit().putString(WHICH_CHENG_YU_SELECT, text).commit();
					showChengYu(text);
				}
			}
		});

		// Must be found before the showChengYu call below, because showGuanZhuState sets this
		// button's text.
		button_guanzhu = (Button) findViewById(R.id.button_guanzhu);
		button_guanzhu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<String> guan_zhu = getGuanZhu(ChengYuSearchActivity.this);
				// remove returns true only when the idiom was followed, so one call both tests and
				// unfollows; otherwise the idiom goes at the end, which keeps the list oldest
				// first.
				if (guan_zhu.remove(cheng_yu_show)) {
					Util.showToast("已取消关注“" + cheng_yu_show + "”", ChengYuSearchActivity.this);
				} else {
					guan_zhu.add(cheng_yu_show);
					Util.showToast("已关注“" + cheng_yu_show + "”", ChengYuSearchActivity.this);
				}
				saveGuanZhu(ChengYuSearchActivity.this, guan_zhu);
				showGuanZhuState();
			}
		});

		String select = getSharedPreferences("data", MODE_PRIVATE).getString(WHICH_CHENG_YU_SELECT, "百发百中");
		// With nothing stored, or a stored idiom that is not in the data, the screen falls back to
		// 百发百中.
		showChengYu(ChengYuGuShiData.cheng_yu_jie_shi.containsKey(select) ? select : "百发百中");
	}

	void showChengYu(String cheng_yu) {
		cheng_yu_show = cheng_yu;
		((TextView) findViewById(R.id.search_result)).setText(cheng_yu);
		((TextView) findViewById(R.id.pinyin)).setText("" + ChengYuGuShiData.cheng_yu_pin_yin.get(cheng_yu));
		((TextView) findViewById(R.id.chengyujieshi)).setText("" + ChengYuGuShiData.cheng_yu_jie_shi.get(cheng_yu));
		((TextView) findViewById(R.id.chengyuchuchu)).setText("" + ChengYuGuShiData.cheng_yu_chu_chu.get(cheng_yu));
		showGuanZhuState();
	}

	/** The button names what a tap does, on a colour telling followed from not followed. */
	void showGuanZhuState() {
		// Reads the preferences again on each call instead of keeping the list.
		boolean followed = getGuanZhu(this).contains(cheng_yu_show);
		button_guanzhu.setText(followed ? "取消关注" : "关  注");
		button_guanzhu.setBackgroundColor(followed ? 0xFF9E9E9E : 0xFFE0583A);
	}

	/** The followed idioms, oldest first. */
	public static List<String> getGuanZhu(Context context) {
		String saved = context.getSharedPreferences("data", Context.MODE_PRIVATE).getString(CHENG_YU_GUAN_ZHU, "");
		List<String> list = new ArrayList<String>();
		// "".split(",") would give one empty entry, so an empty saved value yields an empty list
		// instead; "a,b" gives [a, b].
		if (saved.length() > 0) {
			list.addAll(Arrays.asList(saved.split(",")));
		}
		return list;
	}

	static void saveGuanZhu(Context context, List<String> list) {
		SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
		// The inverse of getGuanZhu: [a, b] becomes "a,b", and an empty list becomes "".
		editor.putString(CHENG_YU_GUAN_ZHU, TextUtils.join(",", list));
		editor.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
