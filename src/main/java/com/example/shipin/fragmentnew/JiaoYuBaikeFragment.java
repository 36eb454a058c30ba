/*
 * Shows a list of image file names built from JiaoYuBaikeData and provides an exit-confirmation
 * dialog and a data-usage warning dialog, each 80% of the screen width. In onCreateView the layout
 * is inflated and JiaoYuBaikeData.getGuShiNameData is called. makeData then turns each entry of
 * pinyin_name into a numbered image name for JiaoYuBaikeAdapter. The dialogs depend on the
 * activity field set there. The warning dialog flips "warningWhetherOpen" in the "data"
 * preferences, and on continue saves the chosen row as "whichShiPinSelect" (1-based) and launches
 * VideoViewDemo.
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
import com.example.shipin.datenew.JiaoYuBaikeData;
import com.example.shipin.fragmentnew.adapter.JiaoYuBaikeAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class JiaoYuBaikeFragment extends Fragment {
	/**
	 * Assigned in onCreateView and used by both dialogs; calling a dialog method before then
	 * dereferences null.
	 */
	Activity activity;

	/**
	 * Holds the ListView from the shared list layout in spite of its name; the adapter also keeps
	 * a reference to it.
	 */
	private ListView gridView;
	private JiaoYuBaikeAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();

		View view = inflater
				.inflate(R.layout.fragment_baijiaixing_shipin, null);


		// Must come before makeData, which reads JiaoYuBaikeData.pinyin_name for the row count and
		// tu_pian_qian for the name prefix.
		JiaoYuBaikeData.getGuShiNameData();
		
		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);


		adapter = new JiaoYuBaikeAdapter(activity, gridView);
		// Rows are supplied before setAdapter, so the list's first layout already sees the full
		// data.
		adapter.setData(makeData());
		gridView.setAdapter(adapter);


		return view;
	}

	/**
	 * Produces pinyin_name.size() rows, each a list holding one name: with prefix P and two
	 * entries the rows are [P1.jpg] and [P2.jpg]; an empty pinyin_name gives an empty list.
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		// The upper bound is size + 1 because numbering starts at 1, so the last name uses the
		// count itself.
		for (int i = 1; i < JiaoYuBaikeData.pinyin_name.size() + 1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(JiaoYuBaikeData.tu_pian_qian + i + ".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;

	}

	/**
	 * Needs activity from onCreateView. Only the confirm button ends the activity, after
	 * dismissing the dialog; the close icon and cancel just dismiss it.
	 */
	public void showExitAppDialog() {
		View outerView = LayoutInflater.from(activity).inflate(
				R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog = new MyDialog(activity, outerView, com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// Example: a 720-pixel-wide display gives 576 pixels; the cast truncates fractional
		// results.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();

		Button shuo_ming_first = (Button) outerView
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		
		Button shuo_ming_second = (Button) outerView
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		// The second text line and the star button are hidden, leaving one prompt and the
		// confirm/cancel pair.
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
	 * position is the tapped row's 0-based index; nothing is saved unless continue is pressed.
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
				// A missing key reads as 0, which the else branch turns into 1 on the first tap.
				int whether_warning = activity.getSharedPreferences("data", Context.MODE_PRIVATE).getInt(
						"warningWhetherOpen", 0);
				// Toggles the saved flag: a stored 1 becomes 0, anything else becomes 1, and the
				// drawable changes with it.
				if (whether_warning == 1) {
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 0);
					// commit is synchronous, so repeated taps alternate reliably.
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
				// Example: row at position 4 is saved as 5. It is committed before startActivity,
				// so the write finishes before VideoViewDemo is launched.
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
