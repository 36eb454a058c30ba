/*
 * Lists picture rows and offers two dialogs for the host screen. onCreateView fills
 * YuYanGuShiData, turns each entry of YuYanGuShiData.pinyin_name into a numbered image URL, and
 * gives them to a YuYanGuShiAdapter attached to the ListView. showExitAppDialog closes the
 * activity on confirmation. showWarningDialog warns about data use, can flip the
 * warningWhetherOpen flag, and on continue commits the 1-based item number as whichShiPinSelect
 * and starts VideoViewDemo.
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
import com.example.shipin.datenew.YuYanGuShiData;
import com.example.shipin.fragmentnew.adapter.YuYanGuShiAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class YuyanGuShiFragment extends Fragment {
	
	/**
	 * Set only in onCreateView; the dialog methods and their click handlers use it, so they depend
	 * on the view having been created.
	 */
	Activity activity;
	private ListView gridView;

	private YuYanGuShiAdapter adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		// Inflated without a root, so the root element's layout parameters wait until the
		// container attaches the view.
		View view = inflater.inflate(R.layout.fragment_baijiaixing_shipin, null);
		// Must run ahead of makeData(), which counts YuYanGuShiData.pinyin_name to decide how many
		// rows to build.
		YuYanGuShiData.getGuShiNameData();
		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
		adapter = new YuYanGuShiAdapter(activity, gridView);
		// Giving the adapter its rows before setAdapter means the list is complete on its first
		// layout.
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	/**
	 * Returns one list per name, each holding just an image URL; two names produce
	 * [[tu_pian_qian+"1.jpg"], [tu_pian_qian+"2.jpg"]], and no names produce an empty list.
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();

		// The loop counts from 1 up to size inclusive, so row 0 gets image 1, the same offset
		// showWarningDialog applies with position + 1.
		for (int j = 1; j < YuYanGuShiData.pinyin_name.size()+1; j++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(YuYanGuShiData.tu_pian_qian+j + ".jpg");// 设置图片地址
			imageUrls.add(itemList1);
		}

		return imageUrls;
	}
	/**
	 * Only the confirm button ends the activity; the close icon and cancel button just dismiss the
	 * dialog.
	 */
	public void showExitAppDialog() {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// For a 720-pixel-wide display this is 576; the int cast truncates any fraction.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();
		Button shuo_ming_first = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		Button shuo_ming_second = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		// This dialog shows one line of text and two buttons, so the shared layout's extra line
		// and button are hidden.
		shuo_ming_second.setVisibility(View.GONE);
		Button secong_star = (Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star);
		secong_star.setVisibility(View.GONE);
		ImageButton close_image = (ImageButton) view
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		close_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("确  定");
		Button close_button = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.close_button);
		about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				// The dialog is dismissed before finish() so its window is not left on an activity
				// that is going away.
				activity.finish();// 退出程序
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}
	/**
	 * Takes a 0-based list row and stores it as position + 1, so row 4 selects item 5.
	 */
	public void showWarningDialog(final int position) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_warning_shipin, null);
		final MyDialog dialog = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();
		Button shuo_ming_first = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");
		final Button bt_check = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.bt_check);
		ImageButton close_image = (ImageButton) view
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		// The flag is read fresh on every tap: 1 becomes 0 and shows check_shipin, while any other
		// value, including the default 0, becomes 1 and shows notcheck_shipin.
		bt_check.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int whether_warning = activity.getSharedPreferences(
						"data", Context.MODE_PRIVATE).getInt(
								"warningWhetherOpen", 0);
				if (whether_warning == 1) {
					bt_check
							.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！",
							activity);
					SharedPreferences.Editor e = activity.getSharedPreferences(
							"data", Context.MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 0);
					// commit() writes synchronously, so the next tap reads the value just stored.
					e.commit();
				} else {
					bt_check
							.setBackgroundResource(R.drawable.notcheck_shipin);
					Util.showToast("您打开了流量消耗提醒！",
							activity);
					SharedPreferences.Editor e = activity.getSharedPreferences(
							"data", Context.MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 1);
					e.commit();
				}
			}
		});
		close_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("继  续");
		Button close_button = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.close_button);
		// Dismisses the dialog, commits whichShiPinSelect, then starts VideoViewDemo, so the
		// choice is saved before that activity starts.
		about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				SharedPreferences.Editor e = activity.getSharedPreferences("data",
						Context.MODE_PRIVATE).edit();
				e.putInt("whichShiPinSelect", position+1);
				e.commit();
				Intent it01 = new Intent(activity, VideoViewDemo.class);
				// This is the fragment's startActivity, which requires the fragment to be attached
				// to an activity at click time.
				startActivity(it01);
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}
}
