/*
 * Lists number-learning video entries with images named by 1-based index, and provides an exit
 * confirmation and a data-usage warning dialog. onCreateView keeps the host activity, calls
 * XueShuZiData.getGuShiNameData, then builds the items with makeData and passes them to
 * XueShuZiAdapter before the list gets that adapter. The dialog methods need the activity field,
 * so they are usable only after onCreateView has run. The warning dialog reads and writes the
 * "data" SharedPreferences file, toggling warningWhetherOpen and saving the picked row as
 * whichShiPinSelect before opening VideoViewDemo.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.Util;
import com.example.shipin.dada.XueShuZiData;
import com.example.shipin.fragment.adapter.XueShuZiAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class XueShuZiFragment extends Fragment{
	/**
	 * Set only in onCreateView; the dialogs use it to inflate views, read preferences, show toasts
	 * and start activities.
	 */
	Activity activity;
	private ListView gridView;
	private XueShuZiAdapter adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity=getActivity();
		// A null parent means container's layout params are not applied to the returned root.
		View view = inflater.inflate(R.layout.fragment_xueshuzi_shipin, null);
		//得到古诗文名字数据
		XueShuZiData.getGuShiNameData();
		
		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
		adapter = new XueShuZiAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}
	/**
	 * Builds one list per entry of XueShuZiData.pinyin_name, each holding a single path:
	 * tu_pian_qian, the 1-based index, then ".jpg".
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		// Counting from 1 to size inclusive: 4 names give paths ending 1.jpg to 4.jpg; no names
		// give an empty result.
		for (int i = 1; i < XueShuZiData.pinyin_name.size()+1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(XueShuZiData.tu_pian_qian + i + ".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;
	}

	/**
	 * Confirming finishes the host activity; the close icon and cancel only dismiss the dialog.
	 */
	public void showExitAppDialog() {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_exit_app_shipin, null);// 得到加载view
		final MyDialog dialog = new MyDialog(activity, view,
				com.sx.brainsharp.R.style.dialog);// 创建自定义样式dialog
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// Truncating cast: a 720-pixel display gives 576, and 721 pixels gives 576 too (576.8 cut
		// down).
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();
		((Button)view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first)).setText("  确定退出程序?");
		((Button)view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second)).setVisibility(View.GONE);
		((Button)view.findViewById(com.android.mali.tangshi.R.id.secong_star)).setVisibility(View.GONE);
		ImageButton close_image = (ImageButton) view
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("确  定");
		Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
		about_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissed first so the dialog window is gone before its activity finishes.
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
	 * Continuing saves the chosen row and opens VideoViewDemo; the check button flips the warning
	 * setting without closing the dialog.
	 */
	public void showWarningDialog(final int position) {

		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_warning_shipin, null);// 得到加载view
		final MyDialog dialog = new MyDialog(activity, view,
				com.sx.brainsharp.R.style.dialog);// 创建自定义样式dialog
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();
		((Button)view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first)).setText("继续会耗费您流量，\n确定继续？");
		final Button bt_check=(Button)view.findViewById(com.android.mali.tangshi.R.id.bt_check);
		ImageButton close_image = (ImageButton) view
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		bt_check.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {					
					// Read fresh on each click, so the preferences file holds the toggle state; an
					// absent key is read as 0.
					SharedPreferences sp = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
					//warningWhetherOpen为1表示流量消耗提醒开启，点击后在0和1之间切换
					int whether_warning = sp.getInt("warningWhetherOpen", 0);
					// 1 turns into 0 with the check_shipin background; every other value, the
					// default 0 included, turns into 1 with notcheck_shipin.
					if(whether_warning==1){
						bt_check.setBackgroundResource(R.drawable.check_shipin);
						Util.showToast("您关闭了流量消耗提醒！", activity);
						SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
						editor.putInt("warningWhetherOpen", 0);
						editor.commit();
					}
					else{
						bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
						Util.showToast("您打开了流量消耗提醒！", activity);
						SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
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

		Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("继  续");
		Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
		about_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
				SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
				// Stored 1-based, like the image numbers from makeData: position 2 stores 3.
				editor.putInt("whichShiPinSelect", position + 1);
				// commit is synchronous, so the saved row is in place before the activity launch
				// below.
				editor.commit();
				
				//跳转到视频播放
				Intent it01 = new Intent(activity,
						VideoViewDemo.class);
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
