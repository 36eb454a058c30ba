/*
 * Start screen of 弟子规: two tabs switch between the chapter list and the 弟子规 videos. A chapter
 * opens the explanation pager on its first page; the list's last rows and the top-right button show
 * the usage help and the about page. Back and the exit button leave through UtilAd.showBackAd.
 */
package com.example.mali.baidu.dizigui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.example.mali.data.dizigui.DiZiGuiData;
import com.example.mali.dizigui.R;
import com.example.mali.util.dizigui.UtilAd;
import com.example.shipin.view.MyDialog;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lidynast.customdialog.dialog.Effectstype;
import com.lidynast.customdialog.dialog.effects.BaseEffects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds one list of chapter rows plus two fixed rows and maps a clicked position back to a
 * chapter, the help dialog or the about page. A chapter click stores a value in the data
 * preferences before the explanation pager opens, and the pager reads it from there. The segment
 * tabs only swap which of two views is visible.
 */
public class StartActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_dizigui);

		final View shi_pin_layout = findViewById(R.id.shi_pin_layout);
		final View gview = findViewById(R.id.gview);
		SegmentTabLayout tab_view = (SegmentTabLayout) findViewById(R.id.tab_view);
		// Tab 0 is the text list and tab 1 the videos, matching the position checks in
		// onTabSelect.
		tab_view.setTabData(new String[] {"原文", "视频"});
		tab_view.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				// INVISIBLE rather than GONE keeps the space of both views in the layout while one
				// is hidden.
				shi_pin_layout.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
				gview.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
			}

			@Override
			public void onTabReselect(int position) {
			}
		});

		// Row order is every chapter in DiZiGuiData order, then 使用说明, then 关于我们; the click handler
		// relies on this order.
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (String name : DiZiGuiData.ZHANG_JIE_NAME) {
			addRow(rows, name);
		}
		addRow(rows, "使用说明");
		addRow(rows, "关于我们");
		final int zhang_jie_count = DiZiGuiData.ZHANG_JIE_NAME.length;
		// gview is the list itself, so the layout must give a ListView under that id.
		ListView list = (ListView) gview;
		list.setAdapter(new SimpleAdapter(this, rows, R.layout.zhang_jie_single_line_sanzijing,
				new String[] {"zhangjie"}, new int[] {R.id.zhang_jie_name}));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// With n chapters, positions 0 to n-1 are chapters, n is the help row and n+1 the
				// about row; with 8 chapters, position 8 opens the help and 9 the about page.
				if (position < zhang_jie_count) {
					// The pager opens on page whicHangShow + 1, which shows lines 2 * whicHangShow + 1 and + 2.
					getSharedPreferences("data", MODE_PRIVATE).edit()
							.putInt("whicHangShow", DiZiGuiData.ZHANG_JIE_START[position] / 2).commit();
					// The preference was written with commit(), which finishes writing before
					// returning, so the pager sees the new value; the division rounds down, so
					// starts of 6 and 7 both store 3.
					startActivity(new Intent(StartActivity.this, ShowJieShiOfDiZiGui.class));
				} else if (position == zhang_jie_count) {
					showHowToUse();
				} else {
					startActivity(new Intent(StartActivity.this, AboutUs.class));
				}
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UtilAd.showBackAd(StartActivity.this);
			}
		});
		findViewById(R.id.about_us).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showHowToUse();
			}
		});

		UtilAd.showInScreenAd(this);
	}

	/**
	 * Wraps the text in a one-key map under zhangjie, the key the SimpleAdapter binds to
	 * zhang_jie_name.
	 */
	static void addRow(List<Map<String, Object>> rows, String text) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("zhangjie", text);
		rows.add(row);
	}

	/** The usage help: how to open and turn the explanations; its 关于我们 opens AboutUs. */
	void showHowToUse() {
		View view = LayoutInflater.from(this).inflate(R.layout.how_to_use_di_zi_gui, null);
		final MyDialog dialog = new MyDialog(this, view, R.style.dialog);
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		// Dialog width is 80% of the screen width, truncated to an int: a 1080-pixel display gives
		// 864.
		p.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
		dialog.getWindow().setAttributes(p);
		// The slide-in runs on the content view for 700 ms and is started just before the dialog
		// shows.
		BaseEffects animator = Effectstype.Slideleft.getAnimator();
		animator.setDuration(700);
		animator.start(view);
		dialog.show();

		((Button) view.findViewById(R.id.shuo_ming_first)).setText("点击章节，查看这一章的原文和解释.");
		((Button) view.findViewById(R.id.shuo_ming_second)).setText("向右滑动查看上一条解释,\n向左滑动查看下一条解释.");
		view.findViewById(R.id.about_us).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(StartActivity.this, AboutUs.class));
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		// One listener serves both the close icon and the close button.
		View.OnClickListener close = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		};
		view.findViewById(R.id.close_image).setOnClickListener(close);
		view.findViewById(R.id.close_button).setOnClickListener(close);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the down event of Back is consumed and handed to the exit ad; other keys keep the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			UtilAd.showBackAd(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
