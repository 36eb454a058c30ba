/*
 * 汉字转拼音: the hub's tool screen. Typed Chinese becomes pinyin with tone marks (one reading per
 * character, through HanZiToPinYin); other characters are kept as typed. Empty input gives a toast.
 */
package com.example.mali.real.hanzitopinyin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.mali.tangshi.songci.R;
import com.example.mali.baidu.hanzitopinyin.HanZiToPinYin;

public class MainActivity extends Activity {

	private EditText han_zi_input;
	private TextView pin_yin_result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.han_zi_to_pin_yin_main);

		han_zi_input = (EditText) findViewById(R.id.han_zi_input);
		pin_yin_result = (TextView) findViewById(R.id.pin_yin_result);

		findViewById(R.id.zhuan_huan_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String han_zi = han_zi_input.getText().toString().trim();
				if (han_zi.equals("")) {
					Toast.makeText(MainActivity.this, "请输入要转换的汉字", Toast.LENGTH_SHORT).show();
					return;
				}
				pin_yin_result.setText(toPinYin(han_zi));
			}
		});

		findViewById(R.id.button_return).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}

	/**
	 * Each Chinese character becomes its first reading, the readings spaced apart; HanZiToPinYin
	 * gives back any other character as it is, and it is kept as typed.
	 */
	static String toPinYin(String han_zi) {
		StringBuilder result = new StringBuilder();
		boolean last_was_pin_yin = false;
		for (int i = 0; i < han_zi.length(); i++) {
			char c = han_zi.charAt(i);
			String[] pin_yin = HanZiToPinYin.toPinYin(c);
			boolean after_space = result.length() == 0 || Character.isWhitespace(result.charAt(result.length() - 1));
			if (!pin_yin[0].equals(String.valueOf(c))) {
				if (!after_space) {
					result.append(' ');
				}
				result.append(pin_yin[0]);
				last_was_pin_yin = true;
			} else {
				if (last_was_pin_yin && !Character.isWhitespace(c)) {
					result.append(' ');
				}
				result.append(c);
				last_was_pin_yin = false;
			}
		}
		return result.toString();
	}
}
