/*
 * Shows a list of numbered image entries and offers two dialogs sized to the screen width. The
 * exit dialog can close the host activity. The reminder dialog either toggles a stored reminder
 * flag or records the chosen item and opens the video player. onCreateView must run before either
 * dialog method, because it sets the activity field they use for inflation, window metrics,
 * preferences and starting activities. Both dialogs share the SharedPreferences file named data.
 * Image names are numbered from 1, and the continue button saves the position plus one, so the two
 * numberings line up.
 */
package com.example.shipin.fragmentnew;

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

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.Util;
import com.example.shipin.datenew.RenShiDongWuShuiGuoData;
import com.example.shipin.fragmentnew.adapter.RenShiDongWuShuiGuoAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

/**
 * 单独一个碎片
 */
public class RenShiDongWuShuiGuoFragment extends Fragment {
	/**
	 * Holds the ListView found in the inflated layout; the same view is also handed to the
	 * adapter's constructor.
	 */
	private ListView gridView;
	private RenShiDongWuShuiGuoAdapter adapter;
	/**
	 * Assigned in onCreateView and read by both dialog methods and their click handlers, so those
	 * methods rely on the view having been created first.
	 */
	Activity activity;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_baijiaixing_shipin, null);
		// Called before makeData, which takes its row count from pinyin_name on the same data
		// class.
		RenShiDongWuShuiGuoData.getGuShiNameData();
		// 找gridView
		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
		adapter = new RenShiDongWuShuiGuoAdapter(activity, gridView);
		// Supplies the list built by makeData, one inner list per row, before the adapter is
		// attached to the ListView.
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}
	// 制造数据
		private List<List<String>> makeData() {
			// 制作成画面资源集合
			List<List<String>> imageUrls = new ArrayList<List<String>>();
			// Runs i from 1 up to and including the size of pinyin_name, so a size of 3 yields
			// rows 1, 2 and 3, and a size of 0 returns an empty outer list.
			for (int i = 1; i < RenShiDongWuShuiGuoData.pinyin_name.size()+1; i++) {
				List<String> itemList1 = new ArrayList<String>();
				// Each row holds exactly one string: the tu_pian_qian prefix, then the row number,
				// then .jpg. For example, row 2 becomes the prefix followed by 2.jpg.
				itemList1.add(RenShiDongWuShuiGuoData.tu_pian_qian + i +".jpg");
				imageUrls.add(itemList1);
			}
			return imageUrls;
		}
		/**
		 * 退出程序弹出的窗口
		 */
		public void showExitAppDialog() {
			// 装载退出对话框布局
			View view = LayoutInflater.from(activity).inflate(
					R.layout.dialog_exit_app_shipin, null);
			final MyDialog dialog = new MyDialog(activity, view,
					com.sx.brainsharp.R.style.dialog);
			Window dialogWindow = dialog.getWindow();
			WindowManager m = activity.getWindowManager();
			Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
			WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
			// Sets the window width to 80 percent of the display width before show. A
			// 1080-pixel-wide display gives an 864-pixel dialog, and the int cast drops any
			// fraction.
			p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
			dialogWindow.setAttributes(p);
			dialog.show();

			((Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first)).setText("  确定退出程序?");
			((Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second)).setVisibility(View.GONE);
			((Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star)).setVisibility(View.GONE);
			ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
			close_image.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
			about_us.setText("确  定");
			Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
			// Confirm dismisses the dialog and then finishes the host activity. The close image
			// and the cancel button only dismiss.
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
		 * 跳转到视频播放页面时弹出的提醒
		 */
		public void showWarningDialog(final int position) {
			// 装载流量提醒对话框布局
			View view = LayoutInflater.from(activity).inflate(
					R.layout.dialog_warning_shipin, null);
			final MyDialog dialog = new MyDialog(activity, view,
					com.sx.brainsharp.R.style.dialog);
			Window dialogWindow = dialog.getWindow();
			WindowManager m = activity.getWindowManager();
			Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
			WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
			p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
			dialogWindow.setAttributes(p);
			dialog.show();
			((Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first))
					.setText("继续会耗费您流量，\n确定继续？");

			final Button bt_check = (Button) view.findViewById(com.android.mali.tangshi.R.id.bt_check);
			ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);

			bt_check.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the flag with 0 as the default, so if the key has never been written,
					// the first tap takes the else branch and stores 1.
					int whether_warning = activity.getSharedPreferences("data",
							Context.MODE_PRIVATE).getInt("warningWhetherOpen", 0);
					// Each tap flips the stored flag between 1 and 0 and swaps the button
					// background to match. The change is committed at once, so the next tap reads
					// the new value.
					if (whether_warning == 1) {
						bt_check.setBackgroundResource(R.drawable.check_shipin);
						Util.showToast("您关闭了流量消耗提醒！", activity);
						Editor e = activity.getSharedPreferences("data",
								Context.MODE_PRIVATE).edit();
						e.putInt("warningWhetherOpen", 0);
						e.commit();
					} else {
						bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
						Util.showToast("您打开了流量消耗提醒！", activity);
						Editor e = activity.getSharedPreferences("data",
								Context.MODE_PRIVATE).edit();
						e.putInt("warningWhetherOpen", 1);
						e.commit();
					}
				}
			});
			close_image.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss(); // 直接退出
				}
			});
			Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
			about_us.setText("继  续");
			Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
			about_us.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// 先存一下是第几个视频被选中了
					Editor e = activity.getSharedPreferences("data",
							Context.MODE_PRIVATE).edit();
					// Saves the position plus one, so position 0 is stored as 1, the same 1-based
					// number makeData uses in that row's image name.
					e.putInt("whichShiPinSelect", position+1);
					e.commit();

					// 跳转到视频播放页面
					Intent it01 = new Intent(activity, VideoViewDemo.class);
					// commit has already written the selection synchronously, so it is stored
					// before VideoViewDemo is started.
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
