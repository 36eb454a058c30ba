/*
 * The followed idioms: a list of them, one opening it in the search screen; with none followed, a
 * prompt says how to follow one. The list is read again each time the screen comes back.
 */
package com.example.superchengyu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mali.corporation.superchengyucidian.R;

import java.util.List;

/**
 * Shows the followed idioms read through ChengYuSearchActivity.getGuanZhu. A tap stores the idiom
 * under the key the search screen reads when it starts, then opens that screen. onResume reads the
 * list again and binds it each time the screen returns, so follows changed in the search screen
 * appear on coming back.
 */
public class ChengYuGuanZhuActivity extends Activity {

	ListView guanzhu_list;
	/**
	 * Set in onResume before any tap can arrive, and indexed by the same positions as the adapter
	 * built from it.
	 */
	List<String> guan_zhu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chengyu_guanzhu_cycd);

		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		guanzhu_list = (ListView) findViewById(R.id.guanzhu_list);
		guanzhu_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// commit finishes the write before the search screen starts and reads it.
				getSharedPreferences("data", MODE_PRIVATE).edit()
						.putString(ChengYuSearchActivity.WHICH_CHENG_YU_SELECT, guan_zhu.get(position)).commit();
				startActivity(new Intent(ChengYuGuanZhuActivity.this, ChengYuSearchActivity.class));
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		guan_zhu = ChengYuSearchActivity.getGuanZhu(this);
		// A new adapter on a fresh list each time, not an update of the old one.
		guanzhu_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, guan_zhu));
		findViewById(R.id.guanzhu_empty).setVisibility(guan_zhu.isEmpty() ? View.VISIBLE : View.GONE);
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
