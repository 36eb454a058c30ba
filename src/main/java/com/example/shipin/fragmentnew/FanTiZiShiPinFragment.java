/*
 * Builds a list screen whose rows are image file names made from FanTiZiShiPinData, and offers two
 * dialogs sized to 80% of the screen width: one that finishes the host activity and one that warns
 * before a chosen item is played. onCreateView inflates the layout and calls
 * FanTiZiShiPinData.getGuShiNameData. It then builds one image-name row per entry of pinyin_name
 * and hands the rows to FanTiZiShiPinAdapter. Both dialogs read the activity field, so
 * onCreateView must run before either dialog is shown. The warning dialog uses the "data"
 * preferences: it toggles "warningWhetherOpen" and, on continue, writes a 1-based
 * "whichShiPinSelect" before starting VideoViewDemo.
 */
package com.example.shipin.fragmentnew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.Util;
import com.example.shipin.datenew.FanTiZiShiPinData;
import com.example.shipin.fragmentnew.adapter.FanTiZiShiPinAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class FanTiZiShiPinFragment extends Fragment {
	/**
	 * Host activity captured in onCreateView; it stays null until then, and every dialog method
	 * dereferences it.
	 */
	Activity activity;

	/**
	 * Despite its name this holds the ListView from the inflated layout; the adapter is also given
	 * this same view.
	 */
	private ListView gridView;
	private FanTiZiShiPinAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();

		View view = inflater
				.inflate(R.layout.fragment_baijiaixing_shipin, null);


		// Called before makeData, which sizes its loop by pinyin_name and builds names from
		// tu_pian_qian, so those static fields are read only after this call.
		FanTiZiShiPinData.getGuShiNameData();
		
		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);


		// The adapter receives both the context and the list, and its data is set before it is
		// attached to the list.
		adapter = new FanTiZiShiPinAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);


		return view;
	}

	/**
	 * Returns one single-element list per entry of pinyin_name, numbered from 1: with prefix P and
	 * three entries the result is [[P1.jpg], [P2.jpg], [P3.jpg]]; with no entries it is empty.
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		// i runs from 1 to size inclusive, so file numbers are 1-based while list positions stay
		// 0-based.
		for (int i = 1; i < FanTiZiShiPinData.pinyin_name.size() + 1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(FanTiZiShiPinData.tu_pian_qian + i + ".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;

	}

	/**
	 * Requires onCreateView to have set activity. Confirm dismisses the dialog and then finishes
	 * the activity; the close icon and cancel only dismiss it.
	 */
	public void showExitAppDialog() {
		View outerView = LayoutInflater.from(activity).inflate(
				R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog = new MyDialog(activity, outerView, com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// Example: on a 1080-pixel-wide display the dialog becomes 864 pixels wide; the int cast
		// drops any fraction.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();

		Button shuo_ming_first = (Button) outerView
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		
		Button shuo_ming_second = (Button) outerView
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		// The exit dialog uses only the first text line, so the second line and the star button
		// are hidden.
		shuo_ming_second.setVisibility(View.GONE);
		
		Button secong_star = (Button) outerView.findViewById(com.android.mali.tangshi.R.id.secong_star);
		secong_star.setVisibility(View.GONE);

		ImageButton close_image = (ImageButton) outerView
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		close_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button about_us = (Button) outerView.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("确  定");
		Button close_button = (Button) outerView
				.findViewById(com.android.mali.tangshi.R.id.close_button);
		about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				activity.finish();
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * position is the 0-based index of the chosen row; it is stored as position + 1 only when the
	 * user taps continue.
	 */
	public void showWarningDialog(final int position) {
		View outerView = LayoutInflater.from(activity).inflate(
				R.layout.dialog_warning_shipin, null);
		final MyDialog dialog = new MyDialog(activity, outerView, com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();

		Button shuo_ming_first = (Button) outerView
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");

		final Button bt_check = (Button) outerView.findViewById(com.android.mali.tangshi.R.id.bt_check);
		ImageButton close_image = (ImageButton) outerView
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		bt_check.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the flag with 0 as the default, so a missing key counts as 0 and the first
				// tap stores 1.
				int whether_warning = activity.getSharedPreferences("data", Context.MODE_PRIVATE).getInt(
						"warningWhetherOpen", 0);
				// Each tap flips the stored flag between 1 and 0 and switches the button drawable
				// to match the new value.
				if (whether_warning == 1) {
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 0);
					// commit writes synchronously, so the next tap reads the value just written.
					editor.commit();
				} else {
					bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 1);
					editor.commit();
				}
			}
		});

		close_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button about_us = (Button) outerView.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("继  续");
		Button close_button = (Button) outerView
				.findViewById(com.android.mali.tangshi.R.id.close_button);
		about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
				SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
				// Example: choosing the first row (position 0) stores 1. The commit completes
				// before startActivity, so the value is already saved when VideoViewDemo starts.
				editor.putInt("whichShiPinSelect", position+1);
				editor.commit();
				
				Intent it01 = new Intent(activity, VideoViewDemo.class);
				startActivity(it01);
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

}
