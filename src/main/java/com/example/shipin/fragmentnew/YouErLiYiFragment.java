/*
 * Shows a list of picture rows and offers two pop-up dialogs. onCreateView fills YouErLiYiData,
 * builds one numbered image URL per entry of YouErLiYiData.pinyin_name, and hands them to a
 * YouErLiYiAdapter bound to the ListView. showExitAppDialog finishes the host activity after
 * confirmation. showWarningDialog warns about data use, can flip the warningWhetherOpen
 * preference, and on continue saves the 1-based item number under whichShiPinSelect before
 * starting VideoViewDemo.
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
import com.example.shipin.datenew.YouErLiYiData;
import com.example.shipin.fragmentnew.adapter.YouErLiYiAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class YouErLiYiFragment extends Fragment {
	
	/**
	 * Assigned only in onCreateView, and every dialog and click handler dereferences it, so the
	 * dialog methods need the view to have been created first.
	 */
	Activity activity;
	private ListView gridView;

	private YouErLiYiAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		
		// With a null root, layout parameters on the layout's root element are ignored until the
		// container attaches the view.
		View view = inflater.inflate(R.layout.fragment_baijiaixing_shipin, null);
		// Runs before makeData(), which sizes its result from YouErLiYiData.pinyin_name.
		YouErLiYiData.getGuShiNameData();
		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
		adapter = new YouErLiYiAdapter(activity, gridView);
		// Data is set before the adapter is attached, so the first layout pass already sees every
		// row.
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}
	
	/**
	 * Builds one single-element list per name; with three names it yields [[tu_pian_qian+"1.jpg"],
	 * [..."2.jpg"], [..."3.jpg"]], and an empty name list yields an empty result.
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();

		// j runs from 1 to size inclusive, so image numbers are 1-based while list rows are
		// 0-based, matching the position + 1 stored by showWarningDialog.
		for (int j = 1; j < YouErLiYiData.pinyin_name.size()+1; j++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(YouErLiYiData.tu_pian_qian+j + ".jpg");// 设置图片地址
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
		// Example: a 1080-pixel-wide display gives 864, and the int cast drops any fraction.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();
		Button shuo_ming_first = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		Button shuo_ming_second = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		// The layout's second text line and extra button are hidden because this dialog needs one
		// message and two actions.
		shuo_ming_second.setVisibility(View.GONE);
		Button secong_star = (Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star);
		secong_star.setVisibility(View.GONE);
		ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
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
				// Dismissing first keeps the dialog's window from staying attached to an activity
				// that is finishing.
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
	 * position is the 0-based row index; row 0 is saved as item 1.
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
		final Button bt_check = (Button) view.findViewById(com.android.mali.tangshi.R.id.bt_check);
		ImageButton close_image = (ImageButton) view
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		// Reads the flag each tap: a stored 1 becomes 0 with the check_shipin background, and
		// anything else, including the default 0 for a missing key, becomes 1 with
		// notcheck_shipin.
		bt_check.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int whether_warning = activity.getSharedPreferences("data",
						Context.MODE_PRIVATE).getInt("warningWhetherOpen", 0);
				if (whether_warning == 1) {
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor e = activity.getSharedPreferences("data",
							Context.MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 0);
					e.commit();
				} else {
					bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor e = activity.getSharedPreferences("data",
							Context.MODE_PRIVATE).edit();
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
		Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
		// The selection is committed synchronously before startActivity, so it is already stored
		// when VideoViewDemo starts.
		about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				SharedPreferences.Editor e = activity.getSharedPreferences("data",
						Context.MODE_PRIVATE).edit();
				e.putInt("whichShiPinSelect", position + 1);
				e.commit();
				Intent it01 = new Intent(activity, VideoViewDemo.class);
				// Fragment.startActivity needs the fragment to be attached to its activity when
				// the button is pressed.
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
