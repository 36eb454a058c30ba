/*
 * Builds a list screen of numbered images for the TangShi content, with a list header holding two
 * shortcuts that store a category number in the "data" preferences and open ErTongLeYuanNew.
 * onCreateView caches the host activity, and the listeners and both dialog methods depend on that
 * field, so the dialogs only work after view creation. The warning dialog toggles a
 * traffic-reminder flag and records the chosen item for VideoViewDemo; the exit dialog can finish
 * the host activity.
 */
package com.example.fragment;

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
import android.widget.TextView;

import com.example.shipin.dada.TangShiData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.shipin.fragment.adapter.TangShiAdapter;
import com.example.mali.shipin.util.Util;
import com.example.shipin.view.MyDialog;
import com.mali.corporation.superchengyucidian.R;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class TangShiFragment extends Fragment {

	private ListView gridView;
	/**
	 * Null until onCreateView runs; nothing here checks it before use.
	 */
	Activity activity;
	private TangShiAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		activity = getActivity();

		View view = inflater.inflate(R.layout.fragment_tangshi_cycd, null);

		// Called before makeData, which reads TangShiData.pinyin_name to decide how many entries
		// to build.
		TangShiData.getGuShiNameData();
		gridView = (ListView) view.findViewById(R.id.gridView);

		View headerView = activity.getLayoutInflater().inflate(
				R.layout.cycd_fragment_headview_layout, null);
		TextView right_textview = (TextView) headerView
				.findViewById(R.id.right_textview);
		TextView left_textview = (TextView) headerView
				.findViewById(R.id.left_textview);

		left_textview.setText("三十六计");
		right_textview.setText("安全知识");

		headerView.findViewById(R.id.left_layout).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Editor edit = activity.getSharedPreferences(
								"data", Context.MODE_PRIVATE)
								.edit();
						// commit() is synchronous, so category 2 is stored before ErTongLeYuanNew
						// starts.
						edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 2);
						edit.commit();

						Intent it01 = new Intent(activity,
								ErTongLeYuanNew.class);
						startActivity(it01);
						activity.overridePendingTransition(R.anim.push_left_in,
								R.anim.push_left_out);

					}
				});

		headerView.findViewById(R.id.right_layout).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Editor edit = activity.getSharedPreferences(
								"data", Context.MODE_PRIVATE)
								.edit();
						// Same flow as the left shortcut, with category 11.
						edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 11);
						edit.commit();

						Intent it01 = new Intent(activity,
								ErTongLeYuanNew.class);
						startActivity(it01);
						activity.overridePendingTransition(R.anim.push_left_in,
								R.anim.push_left_out);

					}
				});

		// The header goes in before setAdapter and occupies list position 0, ahead of the
		// adapter's items.
		gridView.addHeaderView(headerView);

		adapter = new TangShiAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	/**
	 * One single-element list per pinyin_name entry, with file numbers starting at 1: two names
	 * give [[tu_pian_qian+"1.jpg"], [tu_pian_qian+"2.jpg"]]; no names give an empty list.
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		for (int i = 1; i < TangShiData.pinyin_name.size() + 1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(TangShiData.tu_pian_qian + i + ".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;
	}

	/***
	 * 退出app提示框
	 */
	public void showExitAppDialog() {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_exit_app_cycd, null);
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay();
		// 获取对话框当前的参数值
		WindowManager.LayoutParams p = dialogWindow.getAttributes();

		// 80% of the display width, truncated: 720 pixels gives 576.
		p.width = (int) (d.getWidth() * 0.8);

		dialogWindow.setAttributes(p);
		// Shown before the buttons are configured; the later setText, setVisibility and listener
		// calls still update the visible dialog.
		dialog.show();

		Button shuo_ming_first = (Button) view
				.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		Button shuo_ming_second = (Button) view
				.findViewById(R.id.shuo_ming_second);
		// These extra buttons of the shared exit layout are not used by this dialog.
		shuo_ming_second.setVisibility(View.GONE);
		Button secong_star = (Button) view.findViewById(R.id.secong_star);
		secong_star.setVisibility(View.GONE);

		ImageButton close_image = (ImageButton) view
				.findViewById(R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		Button about_us = (Button) view.findViewById(R.id.about_us);
		about_us.setText("确  定");

		Button close_button = (Button) view.findViewById(R.id.close_button);

		about_us.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				// Finishing the host activity closes this screen once the user confirms.
				activity.finish();
			}
		});

		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

	}

	/***
	 * 流量消耗提示框
	 */
	public void showWarningDialog(final int position) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_warning_cycd, null);
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay();
		// 获取对话框当前的参数值
		WindowManager.LayoutParams p = dialogWindow.getAttributes();

		p.width = (int) (d.getWidth() * 0.8);

		dialogWindow.setAttributes(p);
		dialog.show();

		Button shuo_ming_first = (Button) view
				.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");

		final Button bt_check = (Button) view.findViewById(R.id.bt_check);

		ImageButton close_image = (ImageButton) view
				.findViewById(R.id.close_image);

		bt_check.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The default of 0 treats a missing key as off; each click writes the opposite
				// value and sets the matching drawable.
				int whether_warning = activity.getSharedPreferences(
						"data", Context.MODE_PRIVATE).getInt(
						"warningWhetherOpen", 0);
				if (whether_warning == 1) {
					bt_check.setBackgroundResource(R.drawable.check_cycd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					Editor e = activity.getSharedPreferences(
							"data", Context.MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 0);
					e.commit();
				} else {
					bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					Editor e = activity.getSharedPreferences(
							"data", Context.MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 1);
					e.commit();
				}
			}
		});

		close_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		Button about_us = (Button) view.findViewById(R.id.about_us);
		about_us.setText("继  续");

		Button close_button = (Button) view.findViewById(R.id.close_button);

		about_us.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				Editor e = activity.getSharedPreferences("data",
						Context.MODE_PRIVATE).edit();
				// Position plus one matches the 1-based image numbering from makeData: position 4
				// is stored as 5, and it is committed before VideoViewDemo launches.
				e.putInt("whichShiPinSelect", position + 1);
				e.commit();

				Intent it01 = new Intent(activity, VideoViewDemo.class);
				startActivity(it01);
			}
		});

		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

	}

}
