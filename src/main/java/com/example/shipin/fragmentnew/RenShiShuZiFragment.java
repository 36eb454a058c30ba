/*
 * Displays numbered image rows and offers an exit dialog and a reminder dialog, both set to 80
 * percent of the screen width. The reminder dialog can flip a stored reminder flag, or record
 * which item was chosen and open the video player. Call order matters: onCreateView sets the
 * activity field that both dialog methods need for inflating layouts, sizing windows, reading
 * preferences and starting activities. Both dialogs use the SharedPreferences file named data. The
 * stored selection is the position plus one, which matches the 1-based image numbering.
 */
package com.example.shipin.fragmentnew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.Util;
import com.example.shipin.datenew.RenShiShuZiData;
import com.example.shipin.fragmentnew.adapter.RenShiShuZiAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

/**
 * 单独一个碎片
 */
public class RenShiShuZiFragment extends Fragment {
	/**
	 * Refers to the ListView found in the layout, which is also passed to the adapter's
	 * constructor.
	 */
	private ListView gridView;
	private RenShiShuZiAdapter adapter;
	/**
	 * Filled in by onCreateView; both dialog methods and every listener inside them read it, so
	 * they must not run before the view is created.
	 */
	Activity activity;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_baijiaixing_shipin, null);
		// Runs before makeData, which reads pinyin_name on the same data class to decide how many
		// rows to build.
		RenShiShuZiData.getGuShiNameData();
		// 找gridView
		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
		adapter = new RenShiShuZiAdapter(activity, gridView);
		// Hands the adapter the rows built by makeData, each an inner list holding one string, and
		// only then attaches it to the ListView.
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	// 制造数据
	private List<List<String>> makeData() {
		// 制作成画面资源集合
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		// The loop covers 1 to pinyin_name.size() inclusive. A size of 2 gives rows 1 and 2, and
		// an empty pinyin_name gives an empty result.
		for (int i = 1; i < RenShiShuZiData.pinyin_name.size()+1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			// Builds the row's single string from the tu_pian_qian prefix, the row number and
			// .jpg. The first row therefore ends in 1.jpg.
			itemList1.add(RenShiShuZiData.tu_pian_qian + i +".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;
	}
	/**
	 * 退出程序弹出的窗口
	 */
	public void showExitAppDialog() {
		// 装载退出对话框布局
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog = new MyDialog(activity, view,
				com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// Applies a width of 80 percent of the display before show. A 1440-pixel-wide display
		// yields 1152 pixels, and the cast cuts off any fraction.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();

		((Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first)).setText("  确定退出程序?");
		((Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second)).setVisibility(View.GONE);
		((Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star)).setVisibility(View.GONE);
		ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("确  定");
		Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
		// Dismisses and then finishes the host activity. The close image and the cancel button
		// leave the activity running.
		about_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				activity.finish();
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	/**
	 * 跳转到视频播放页面时弹出的提醒
	 */
	public void showWarningDialog(final int position) {
		// 装载流量提醒对话框布局
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_warning_shipin, null);
		final MyDialog dialog = new MyDialog(activity, view,
				com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();
		((Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first))
				.setText("继续会耗费您流量，\n确定继续？");

		final Button bt_check = (Button) view.findViewById(com.android.mali.tangshi.R.id.bt_check);
		ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);

		bt_check.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With 0 as the default, a flag that has never been saved is treated as 0, so the
				// first tap stores 1.
				int whether_warning = activity.getSharedPreferences("data",
						Context.MODE_PRIVATE).getInt("warningWhetherOpen", 0);
				// Alternates the saved flag between 1 and 0 on each tap and updates the button
				// background to match. commit writes immediately, so the next tap reads the new
				// state.
				if (whether_warning == 1) {
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					Editor e = activity.getSharedPreferences("data",
							Context.MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 0);
					e.commit();
				} else {
					bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
					Util.showToast("您打开了流量消耗提醒！", activity);
					Editor e = activity.getSharedPreferences("data",
							Context.MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 1);
					e.commit();
				}
			}
		});
		close_image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss(); // 直接退出
			}
		});
		Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("继  续");
		Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
		about_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// 先存一下是第几个视频被选中了
				Editor e = activity.getSharedPreferences("data",
						Context.MODE_PRIVATE).edit();
				// Stores the position plus one, for example 0 as 1, matching the 1-based number
				// makeData puts into each image name.
				e.putInt("whichShiPinSelect", position+1);
				e.commit();

				// 跳转到视频播放页面
				Intent it01 = new Intent(activity, VideoViewDemo.class);
				// The selection was committed synchronously just above, so it is already saved
				// when VideoViewDemo is launched.
				startActivity(it01);
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
