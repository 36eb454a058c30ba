/*
 * Shows a list of numbered video thumbnails under a two-part header row, plus the two dialogs used
 * around it. onCreateView calls TangShiData.getGuShiNameData, builds the header whose halves open
 * AppStart or ErTongLeYuanNew, then fills a TangShiAdapter with URLs from makeData.
 * showWarningDialog saves the chosen item in the "data" preferences and opens VideoViewDemo, and
 * showExitAppDialog can finish the host activity. The dialog methods use the activity field set in
 * onCreateView, so that must have run first.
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
import android.widget.TextView;

import com.android.gsc.AppStart;
import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.Util;
import com.example.shipin.dada.TangShiData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.shipin.fragment.adapter.TangShiAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class TangShiFragment extends Fragment {
	private ListView gridView;
	/**
	 * Host activity, captured in onCreateView and null until then; the header handlers and both
	 * dialogs use it.
	 */
	Activity activity;
	private TangShiAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_tangshi_shipin, null);
		// Runs before makeData, whose loop length is read from TangShiData.pinyin_name.
		TangShiData.getGuShiNameData();
		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
		// Header row built separately from the list; it becomes the ListView's first row once
		// added below.
		View headerView = activity.getLayoutInflater().inflate(
				R.layout.zong_fragment_headview_layout, null);
		TextView right_textview = (TextView) headerView
				.findViewById(R.id.right_textview);
		TextView left_textview = (TextView) headerView
				.findViewById(R.id.left_textview);

		left_textview.setText("唐诗三百首");
		right_textview.setText("幼 儿 礼 仪");
		View left_layout = headerView
				.findViewById(com.example.mali.dizigui.R.id.left_layout);
		left_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, AppStart.class);
				startActivity(intent);
				// Called right after startActivity so this transition replaces the default one.
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});

		View right_layout = headerView
				.findViewById(com.example.mali.dizigui.R.id.right_layout);
		right_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences.Editor editor = activity
						.getSharedPreferences("data", Context.MODE_PRIVATE)
						.edit();
				// The value 13 is committed under ErTongLeYuanNew.WHICH_KIND_SHI_PIN before the
				// activity starts; commit is synchronous, so it is already stored when
				// ErTongLeYuanNew starts.
				editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 13);
				editor.commit();
				Intent intent = new Intent(activity, ErTongLeYuanNew.class);
				startActivity(intent);
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});
		// The header is added before setAdapter, since older ListView versions reject a header
		// added after an adapter is set. It takes list position 0, ahead of the adapter's rows.
		gridView.addHeaderView(headerView);
		adapter = new TangShiAdapter(activity, gridView);
		// Rows are handed over with setData before the adapter is attached, so the first layout
		// already has data.
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	/**
	 * One single-item list per pinyin_name entry, holding tu_pian_qian plus a 1-based index plus
	 * ".jpg": two entries give prefix+"1.jpg" and prefix+"2.jpg". An empty name list gives an
	 * empty result, leaving only the header visible.
	 */
	private List<List<String>> makeData() {
		List<List<String>> data = new ArrayList<List<String>>();
		for (int j = 1; j < TangShiData.pinyin_name.size() + 1; j++) {
			List<String> urls = new ArrayList<String>();
			String urlpre = TangShiData.tu_pian_qian + j + ".jpg";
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
		// Dialog width is 80% of the display width, truncated to int: a 720-pixel display gives
		// 576. It is set before show.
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
	 * Continue stores position + 1 under whichShiPinSelect (position 4 is saved as 5), then starts
	 * VideoViewDemo. The check button only toggles warningWhetherOpen and leaves the dialog open.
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
				// branch and writes 1. Any value other than 1 also lands there, so the stored flag
				// alternates between 0 and 1.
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
