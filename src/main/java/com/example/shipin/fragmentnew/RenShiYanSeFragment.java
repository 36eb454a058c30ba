/*
 * Builds a list screen of numbered images and offers two dialogs: one confirms leaving the app,
 * and one warns about data use before a video plays. onCreateView calls
 * RenShiYanSeData.getGuShiNameData. makeData then turns the size of RenShiYanSeData.pinyin_name
 * into one image path per entry, which feeds RenShiYanSeAdapter before it is attached to the
 * ListView. Both dialog methods use the activity field, so they depend on onCreateView having run
 * first. The warning dialog writes the keys warningWhetherOpen and whichShiPinSelect in the "data"
 * preferences file.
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
import com.example.shipin.datenew.RenShiYanSeData;
import com.example.shipin.fragmentnew.adapter.RenShiYanSeAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class RenShiYanSeFragment extends Fragment {

	private ListView gridView;// 每个界面中的列表
	private RenShiYanSeAdapter adapter;
	/**
	 * Assigned in onCreateView and used by both dialog methods and their click handlers; it stays
	 * null until the view has been created.
	 */
	Activity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(
				R.layout.fragment_baijiaixing_shipin,
				null);
		// Runs before makeData, which reads pinyin_name and tu_pian_qian from the same class to
		// size and name the image list.
		RenShiYanSeData.getGuShiNameData();
		gridView = (ListView) view
				.findViewById(com.android.mali.tangshi.R.id.gridView);
		adapter = new RenShiYanSeAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	// 准备数据源
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		// Numbering is 1-based: with three names and prefix P the result is [[P1.jpg], [P2.jpg],
		// [P3.jpg]], and with no names the outer list is empty. Each row is its own one-element
		// list, matching the List<List<String>> shape that setData takes.
		for (int i = 1; i < RenShiYanSeData.pinyin_name.size() + 1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(RenShiYanSeData.tu_pian_qian + i + ".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;
	}

	/**
	 * Shows a quit prompt whose second line and star button are hidden; only the confirm button
	 * ends the activity, while the close icon and cancel button just dismiss the dialog.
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
		// On a 1080-pixel-wide display this gives 864 pixels, and the int cast drops any fraction.
		// The change takes effect only once the attributes are passed back through setAttributes.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();
		Button shuo_ming_first = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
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

		// Dismisses the dialog before finishing so its window is not still showing while the
		// activity closes.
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
	 * position is the tapped row index; the continue button stores it 1-based, so row 0 becomes 1,
	 * the same numbering makeData uses for image files.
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
				// Each tap flips the stored flag. A missing key reads as 0, so the first tap
				// stores 1 and shows notcheck_shipin, and the next tap stores 0 and shows
				// check_shipin.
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
				// commit writes synchronously, so the choice is saved before VideoViewDemo is
				// started.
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
