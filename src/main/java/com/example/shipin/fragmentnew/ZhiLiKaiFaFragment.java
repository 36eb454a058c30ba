/*
 * Displays picture rows and provides exit and data-use dialogs. onCreateView fills ZhiLiKaiFaData,
 * maps each entry of ZhiLiKaiFaData.pinyin_name to a numbered image URL, and binds those to the
 * ListView through a ZhiLiKaiFaAdapter. showExitAppDialog finishes the activity after
 * confirmation. showWarningDialog can toggle the warningWhetherOpen preference, and on continue
 * saves the 1-based row number as whichShiPinSelect before launching VideoViewDemo.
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
import com.example.shipin.datenew.ZhiLiKaiFaData;
import com.example.shipin.fragmentnew.adapter.ZhiLiKaiFaAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class ZhiLiKaiFaFragment extends Fragment {
	
	/**
	 * Only onCreateView assigns this, yet both dialogs and all their handlers read it, so calling
	 * a dialog before the view is created finds it null.
	 */
	Activity activity;
	private ListView gridView;

	private ZhiLiKaiFaAdapter adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		// Passing null as root drops the root element's layout parameters until the container
		// attaches the view.
		View view = inflater.inflate(R.layout.fragment_baijiaixing_shipin, null);
		// Called first because makeData() reads ZhiLiKaiFaData.pinyin_name to size the list.
		ZhiLiKaiFaData.getGuShiNameData();
		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
		adapter = new ZhiLiKaiFaAdapter(activity, gridView);
		// Rows are supplied before the adapter is attached, so the ListView never lays out an
		// empty adapter first.
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	/**
	 * Produces one one-URL list per name; four names give URLs ending 1.jpg through 4.jpg, each
	 * after tu_pian_qian, and zero names give an empty list.
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();

		// Upper bound is size + 1 exclusive, so numbering runs 1..size and sits one above the
		// 0-based row, which is why showWarningDialog saves position + 1.
		for (int j = 1; j < ZhiLiKaiFaData.pinyin_name.size()+1; j++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(ZhiLiKaiFaData.tu_pian_qian+j + ".jpg");// 设置图片地址
			imageUrls.add(itemList1);
		}

		return imageUrls;
	}
	/**
	 * Confirm finishes the activity; the close icon and cancel button only dismiss the dialog.
	 */
	public void showExitAppDialog() {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// Worked example: 1440 pixels of display width gives 1152, and the cast drops any
		// fraction.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();
		Button shuo_ming_first = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		Button shuo_ming_second = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		// The second text line and extra button from the shared layout are hidden, leaving one
		// message with confirm and cancel.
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
				// Dismissing before finish() keeps the dialog window from outliving the activity
				// it belongs to.
				dialog.dismiss();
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
	 * position is the 0-based row; row 0 is stored as 1, matching the image numbering from
	 * makeData.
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
		// Each tap rereads the flag: a stored 1 is set to 0 with check_shipin shown, and any other
		// value, including the 0 default for a missing key, is set to 1 with notcheck_shipin.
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
					// commit() stores the value synchronously, so the flag is current on the next
					// tap.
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
		// Saves the chosen row under whichShiPinSelect and starts VideoViewDemo; the synchronous
		// commit runs first, so the choice is stored before the new activity opens.
		about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				SharedPreferences.Editor e = activity.getSharedPreferences("data",
						Context.MODE_PRIVATE).edit();
				e.putInt("whichShiPinSelect", position+1);
				e.commit();
				Intent it01 = new Intent(activity, VideoViewDemo.class);
				// Fragment.startActivity is used, so the fragment must still be attached when
				// Continue is pressed.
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
