/*
 * Builds a list screen of numbered images for the SanZiJing content, with a settings button and a
 * list header holding two shortcuts. Each shortcut stores a category number in the "data"
 * preferences and opens ErTongLeYuanNew. onCreateView caches the host activity in a field that
 * every listener and both dialog methods use, so those dialogs only work after the view has been
 * created. The warning dialog toggles a traffic-reminder flag and records the chosen item before
 * starting VideoViewDemo, while the exit dialog can finish the host activity.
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

import com.example.shipin.dada.SanZiJingData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.shipin.fragment.adapter.SanZiJingAdapter;
import com.example.mali.shipin.util.Util;
import com.example.shipin.view.MyDialog;
import com.example.shipin.view.Settings;
import com.mali.corporation.superchengyucidian.R;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class SanZiJingFragment extends Fragment {

	private ListView gridView;
	/**
	 * Host activity, assigned in onCreateView and null until then; nothing here checks it, so
	 * callers of the dialog methods must wait for view creation.
	 */
	Activity activity;
	private SanZiJingAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		activity = getActivity();

		View view = inflater.inflate(R.layout.fragment_sanzijing_cycd, null);

		final ImageButton bt_set = (ImageButton) view.findViewById(R.id.setting);
		bt_set.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Util.addViewClickEffect(bt_set);
				Intent it01 = new Intent(activity, Settings.class);
				startActivity(it01);
				// The top-sliding animations replace the default transition;
				// overridePendingTransition has to come right after startActivity to apply to that
				// launch.
				activity.overridePendingTransition(R.anim.in_translate_top,
						R.anim.out_translate_top);

			}
		});// 设置按钮

		// Called before makeData, which sizes its result from SanZiJingData.pinyin_name.
		SanZiJingData.getGuShiNameData();
		gridView = (ListView) view.findViewById(R.id.gridView);

		View headerView = activity.getLayoutInflater().inflate(
				R.layout.cycd_fragment_headview_layout, null);
		TextView right_textview = (TextView) headerView
				.findViewById(R.id.right_textview);
		TextView left_textview = (TextView) headerView
				.findViewById(R.id.left_textview);

		left_textview.setText("寓言故事");
		right_textview.setText("认识动物");

		headerView.findViewById(R.id.left_layout).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View arg0) {

						Editor edit = activity.getSharedPreferences(
								"data", Context.MODE_PRIVATE)
								.edit();
						// commit() writes synchronously, so category 3 is already stored when
						// ErTongLeYuanNew is started on the next lines.
						edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 3);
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
						// Same flow as the left shortcut, but stores category 5.
						edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 5);
						edit.commit();

						Intent it01 = new Intent(activity,
								ErTongLeYuanNew.class);
						startActivity(it01);
						activity.overridePendingTransition(R.anim.push_left_in,
								R.anim.push_left_out);

					}
				});

		// The header is added before setAdapter, the order older ListView versions require; the
		// header also occupies list position 0 ahead of the adapter's items.
		gridView.addHeaderView(headerView);

		adapter = new SanZiJingAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);

		return view;
	}

	/**
	 * Returns one single-element list per entry of pinyin_name, numbering image names from 1: with
	 * three names the result is [[tu_pian_qian+"1.jpg"], [tu_pian_qian+"2.jpg"],
	 * [tu_pian_qian+"3.jpg"]]. An empty name list gives an empty result.
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		// i runs from 1 through size inclusive, so the count matches pinyin_name while the file
		// numbers start at 1.
		for (int i = 1; i < SanZiJingData.pinyin_name.size() + 1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(SanZiJingData.tu_pian_qian + i + ".jpg");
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

		// Width is 80% of the display width, truncated to an int: a 1080-pixel display gives 864.
		p.width = (int) (d.getWidth() * 0.8);

		dialogWindow.setAttributes(p);
		// The dialog is shown before its buttons are set up; the texts, visibility and listeners
		// applied below still act on the shown views.
		dialog.show();

		Button shuo_ming_first = (Button) view
				.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		Button shuo_ming_second = (Button) view
				.findViewById(R.id.shuo_ming_second);
		// The shared exit layout carries extra buttons that this dialog hides.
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
				// Dismissing before finish() keeps the dialog from outliving the activity that
				// owns its window.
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
				// A missing key reads as 0, meaning off; each click flips the stored value between
				// 0 and 1 and swaps the check drawable to match.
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
				// Stores position plus one, so position 0 becomes 1, the same 1-based numbering
				// makeData uses for image names; it is committed before VideoViewDemo is started.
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
