/*
 * Shows a list of numbered video thumbnails and the two dialogs used around it. onCreateView calls
 * ShiWanGeData.getGuShiNameData, then makeData turns each entry of ShiWanGeData.pinyin_name into
 * an image URL, and those rows go to a ShiWanGeAdapter bound to the ListView. showWarningDialog
 * saves the chosen item in the "data" preferences and opens VideoViewDemo, while showExitAppDialog
 * can finish the host activity. Both dialog methods use the activity field, so they rely on
 * onCreateView having run first.
 */
package com.example.shipin.fragment;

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
import com.example.shipin.dada.ShiWanGeData;
import com.example.shipin.fragment.adapter.ShiWanGeAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class ShiWanGeFragment extends Fragment {
	private ListView gridView;
	/**
	 * Host activity, captured in onCreateView and null until then; every dialog method uses it for
	 * inflating, window size and preferences.
	 */
	Activity activity;
	private ShiWanGeAdapter adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_shiwange_shipin, null);
		// Runs before makeData, whose loop length is read from ShiWanGeData.pinyin_name.
		ShiWanGeData.getGuShiNameData();
		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
		// Rows are handed over with setData before the adapter is attached, so the first layout
		// already has data.
		adapter = new ShiWanGeAdapter(activity,gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	/**
	 * One single-item list per pinyin_name entry, holding tu_pian_qian plus a 1-based index plus
	 * ".jpg": three entries give prefix+"1.jpg", prefix+"2.jpg", prefix+"3.jpg". An empty name
	 * list gives an empty result.
	 */
	private List<List<String>> makeData() {
		List<List<String>> data = new ArrayList<List<String>>();
		for (int j = 1; j < ShiWanGeData.pinyin_name.size() + 1; j++) {
			List<String> urls = new ArrayList<String>();
			String urlpre = ShiWanGeData.tu_pian_qian + j + ".jpg";
			urls.add(urlpre);
			data.add(urls);
		}
		return data;
	}

	/**
	 * Only the confirm button finishes the activity; the close icon and the cancel button just
	 * dismiss.
	 */
	public void showExitAppDialog() {
		final View showFirstDialogView = LayoutInflater.from(activity)
				.inflate(R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog1 = new MyDialog(activity, showFirstDialogView,
				com.sx.brainsharp.R.style.dialog);

		Window dialogWindow = dialog1.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// Dialog width is 80% of the display width, truncated to int, so a 1080-pixel display
		// gives 864.
		p.width = (int) (d.getWidth() * 0.8);
		dialogWindow.setAttributes(p);
		dialog1.show();

		Button textView = (Button) showFirstDialogView
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		textView.setText("  确定退出程序?");
		Button textSecond = (Button) showFirstDialogView
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		// The layout is shared, so the second text line and star button are hidden and only the
		// question remains.
		textSecond.setVisibility(View.GONE);
		Button secong_star = (Button) showFirstDialogView
				.findViewById(com.android.mali.tangshi.R.id.secong_star);
		secong_star.setVisibility(View.GONE);

		ImageButton close_image = (ImageButton) showFirstDialogView
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		close_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();
			}
		});

		Button about_us = (Button) showFirstDialogView
				.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("确  定");
		Button close_button = (Button) showFirstDialogView
				.findViewById(com.android.mali.tangshi.R.id.close_button);
		about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				activity.finish();
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();
			}
		});

	}

	/**
	 * Continue stores position + 1 under whichShiPinSelect, so position 0 is saved as 1, then
	 * starts VideoViewDemo. The check button only toggles warningWhetherOpen and leaves the dialog
	 * open.
	 */
	public void showWarningDialog(final int position) {
		final View showFirstDialogView = LayoutInflater.from(activity)
				.inflate(R.layout.dialog_warning_shipin, null);
		final MyDialog dialog1 = new MyDialog(activity, showFirstDialogView,
				com.sx.brainsharp.R.style.dialog);

		Window dialogWindow = dialog1.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = (int) (d.getWidth() * 0.8);
		dialogWindow.setAttributes(p);
		dialog1.show();

		Button textView = (Button) showFirstDialogView
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		textView.setText("继续会耗费您流量，\n确定继续？");
		final Button bt_check = (Button) showFirstDialogView
				.findViewById(com.android.mali.tangshi.R.id.bt_check);

		ImageButton close_image = (ImageButton) showFirstDialogView
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		bt_check.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences data = activity.getSharedPreferences("data",
						Context.MODE_PRIVATE);
				// Read fresh on every click with a default of 0, so a missing key takes the else
				// branch and writes 1. Any value other than 1 also lands there.
				int whether_warning = data.getInt("warningWhetherOpen", 0);
				if (whether_warning == 1) {
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity
							.getSharedPreferences("data",
									Context.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 0);
					editor.commit();
				} else {
					bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity
							.getSharedPreferences("data",
									Context.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 1);
					editor.commit();
				}
			}
		});
		close_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();
			}
		});

		Button about_us = (Button) showFirstDialogView
				.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("继  续");
		Button close_button = (Button) showFirstDialogView
				.findViewById(com.android.mali.tangshi.R.id.close_button);
		about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				SharedPreferences.Editor editor = activity
						.getSharedPreferences("data", Context.MODE_PRIVATE)
						.edit();
				// commit writes synchronously and runs before startActivity, so the value is
				// stored when VideoViewDemo starts.
				editor.putInt("whichShiPinSelect", position + 1);
				editor.commit();
				Intent intent = new Intent(activity, VideoViewDemo.class);
				startActivity(intent);
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();
			}
		});

	}
}
