/*
 * Lists numbered image entries and provides two dialogs sized to the screen width. One dialog
 * confirms closing the host activity. The other toggles a stored reminder flag, or saves the
 * chosen item and launches the video player. onCreateView has to run first, because it fills the
 * activity field that both dialog methods use for layouts, window size, preferences and
 * navigation. All preference reads and writes go to the SharedPreferences file named data. Saved
 * item numbers are the position plus one, which matches the 1-based numbering of the image names.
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
import com.example.shipin.datenew.RenShiGongChengCheData;
import com.example.shipin.fragmentnew.adapter.RenShiGongChengCheAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

/**
 * 单独一个碎片
 */
public class RenShiGongChengCheFragment extends Fragment {
	/**
	 * The ListView from the inflated layout; the adapter is also constructed with it.
	 */
	private ListView gridView;
	private RenShiGongChengCheAdapter adapter;
	/**
	 * Set only in onCreateView; the dialog methods and their listeners dereference it, so they
	 * depend on the view already existing.
	 */
	Activity activity;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_baijiaixing_shipin, null);
		// Invoked ahead of makeData, whose loop bound is the size of pinyin_name on this data
		// class.
		RenShiGongChengCheData.getGuShiNameData();
		// 找gridView
		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
		adapter = new RenShiGongChengCheAdapter(activity, gridView);
		// The adapter receives one single-string inner list per row before it is set on the
		// ListView.
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	// 制造数据
	private List<List<String>> makeData() {
		// 制作成画面资源集合
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		// Counts i from 1 through pinyin_name.size() inclusive. A size of 4 produces four rows
		// numbered 1 to 4, and a size of 0 leaves the result empty.
		for (int i = 1; i < RenShiGongChengCheData.pinyin_name.size()+1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			// The only element of each row is tu_pian_qian followed by the row number and .jpg.
			// Row 4, for instance, ends in 4.jpg.
			itemList1.add(RenShiGongChengCheData.tu_pian_qian + i +".jpg");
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
		// Resizes the dialog window to 80 percent of the display width before it is shown. On a
		// 720-pixel-wide display that is 576 pixels, with any fraction truncated by the cast.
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
		// Only this button finishes the host activity, after dismissing the dialog. The close
		// image and the cancel button just dismiss it.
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
				// A missing key reads as 0, so the very first tap goes to the else branch and
				// writes 1.
				int whether_warning = activity.getSharedPreferences("data",
						Context.MODE_PRIVATE).getInt("warningWhetherOpen", 0);
				// Toggles the flag between 1 and 0 on every tap and changes the button background
				// to match. commit persists it immediately, so the following tap sees the updated
				// value.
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
				// The saved value is the position plus one. Position 0 is stored as 1, consistent
				// with the numbering makeData gives the image names.
				e.putInt("whichShiPinSelect", position+1);
				e.commit();

				// 跳转到视频播放页面
				Intent it01 = new Intent(activity, VideoViewDemo.class);
				// Because commit is synchronous, the selected number is already written when
				// VideoViewDemo is started.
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
