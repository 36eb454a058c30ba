/*
 * A 三字经 chapter: the entries of chapter "whichZhangJie" (from the "data" preferences) in a list;
 * tapping one opens the explanation pager at that entry.
 */
package com.example.mali.baidu.hanzitopinyin.sanzijing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.mali.data.prepare.sanzijing.ZhangJie;
import com.example.mali.sanzijing.quanwen01.R;

/**
 * Reads the chapter number from the "data" preferences and uses ZhangJie to turn it into a range
 * [start, end) of StartActivity.result_of_show. Each row of that slice shows its "yuanwen" value.
 * A tap stores the entry's position in the whole list under "whicHangShow", then starts
 * ShowJieShiOfSanZiJing. Exit finishes with the opening slide.
 */
public class SanZiJing extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.san_zi_jing_zhang_jie);

		// When no chapter has been stored, this falls back to 0.
		int zhang_jie = getSharedPreferences("data", MODE_PRIVATE).getInt("whichZhangJie", 0);
		// start is the slice's first index and also the offset added to a tapped row.
		final int start = ZhangJie.getZhangJieStart(zhang_jie);
		((TextView) findViewById(R.id.toolbar_head_title)).setText(ZhangJie.getZhangJieName(start));

		ListView list = (ListView) findViewById(R.id.zhang_jie_list);
		// The list is read straight from StartActivity, so it must be loaded first; end is
		// exclusive, and a value above the list size makes subList throw.
		list.setAdapter(new SimpleAdapter(this, StartActivity.result_of_show.subList(start, ZhangJie.getZhangJieEnd(zhang_jie)),
				R.layout.zhang_jie_single_line_sanzijing, new String[] {"yuanwen"}, new int[] {R.id.zhang_jie_name}));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The pager shows entry i at position i + 1.
				getSharedPreferences("data", MODE_PRIVATE).edit().putInt("whicHangShow", start + position + 1).commit();
				// The position was committed synchronously above. For example, start 10 and a tap
				// on row 2 store 13 for entry 12.
				startActivity(new Intent(SanZiJing.this, ShowJieShiOfSanZiJing.class));
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// Placed after finish(), so the animation is for leaving.
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}
}
