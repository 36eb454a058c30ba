/*
 * Shows a list of numbered images for one video set and provides a quit confirmation and a
 * data-use warning dialog. In onCreateView, SanShiLiuJiData.getGuShiNameData is called first.
 * makeData then builds one image path per entry of SanShiLiuJiData.pinyin_name, and the adapter
 * receives that list before the ListView gets the adapter. The dialogs depend on the activity
 * field set during onCreateView. The warning dialog shares the "data" preferences keys
 * warningWhetherOpen and whichShiPinSelect with other screens.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.Util;
import com.example.shipin.datenew.SanShiLiuJiData;
import com.example.shipin.fragmentnew.adapter.SanShiLiuJiAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class SanShiLiuJiFragment extends Fragment {

	private ListView gridView;// 每个界面中的列表
	private SanShiLiuJiAdapter adapter;
	/**
	 * Filled in onCreateView; the dialog methods and every click handler they register go through
	 * it, so calling a dialog before the view exists would use null.
	 */
	Activity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(
				R.layout.fragment_baijiaixing_shipin,
				null);
		// Called ahead of makeData because the loop there sizes itself from pinyin_name and names
		// files with tu_pian_qian from this class.
		SanShiLiuJiData.getGuShiNameData();
		gridView = (ListView) view
				.findViewById(com.android.mali.tangshi.R.id.gridView);
		adapter = new SanShiLiuJiAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	// 准备数据源
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		// Runs i from 1 to size inclusive, so five names with prefix Q give Q1.jpg through Q5.jpg,
		// each wrapped alone in an inner list; an empty name list yields an empty result.
		for (int i = 1; i < SanShiLiuJiData.pinyin_name.size() + 1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(SanShiLiuJiData.tu_pian_qian + i + ".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;
	}

	/**
	 * Reuses the exit layout as a single-question prompt: it hides the second line and star, and
	 * only the confirm button finishes the activity.
	 */
	public void showExitAppDialog() {

		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog = new MyDialog(activity, view,
				com.sx.brainsharp.R.style.dialog);// 创建Dialog并设置样式主题
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// Width is 80 percent of the display width truncated to int, for example 720 becomes 576;
		// the new value applies only after setAttributes.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();
		Button show_title = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		show_title.setText("  确定退出程序?");
		Button shuo_ming_second = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		Button secong_star = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.secong_star);
		shuo_ming_second.setVisibility(View.GONE);
		secong_star.setVisibility(View.GONE);

		ImageButton close_image = (ImageButton) view
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button about_us = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("确  定");
		Button close_button = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.close_button);

		// The dialog is dismissed first, then the hosting activity is finished.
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
	 * The row index is captured as final so the continue handler can save it later, shifted by one
	 * to match the 1-based image numbers.
	 */
	public void showWarningDialog(final int position) {

		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_warning_shipin, null);
		final MyDialog dialog = new MyDialog(activity, view,
				com.sx.brainsharp.R.style.dialog);// 创建Dialog并设置样式主题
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
		bt_check.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the current flag with 0 as the default, then writes the opposite value and
				// swaps the button picture: 1 goes to 0 with check_shipin, and anything else goes
				// to 1 with notcheck_shipin.
				SharedPreferences dataFirstAdd = activity
						.getSharedPreferences("data", Context.MODE_PRIVATE);
				int whether_warning = dataFirstAdd.getInt(
						"warningWhetherOpen", 0);
				if (whether_warning == 1) {// 打开
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity
							.getSharedPreferences("data", Context.MODE_PRIVATE)
							.edit();
					editor.putInt("warningWhetherOpen", 0);
					editor.commit();
				} else {
					bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity
							.getSharedPreferences("data", Context.MODE_PRIVATE)
							.edit();
					editor.putInt("warningWhetherOpen", 1);
					editor.commit();
				}

			}
		});
		close_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button about_us = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("继  续");
		Button close_button = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.close_button);

		about_us.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences.Editor editor = activity
						.getSharedPreferences("data", Context.MODE_PRIVATE)
						.edit();
				// Stored with commit before startActivity, so the selection is already written
				// when VideoViewDemo is launched.
				editor.putInt("whichShiPinSelect", position + 1);
				editor.commit();
				Intent it01 = new Intent(activity, VideoViewDemo.class);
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
