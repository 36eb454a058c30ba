/*
 * Lists English-learning video entries whose images are paths numbered from 1, and offers an exit
 * confirmation plus a data-usage warning dialog. onCreateView stores the host activity, calls
 * XueYingYuData.getGuShiNameData, builds the items with makeData and sets them on XueYingYuAdapter
 * before that adapter is attached to the list. Both dialog methods rely on the activity field and
 * so need onCreateView to have run first. The warning dialog works through the "data"
 * SharedPreferences file, flipping warningWhetherOpen and writing the chosen row to
 * whichShiPinSelect ahead of starting VideoViewDemo.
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
import com.example.shipin.dada.XueYingYuData;
import com.example.shipin.fragment.adapter.XueYingYuAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class XueYingYuFragment extends Fragment{
	/**
	 * Only onCreateView assigns this; the dialogs and their click handlers all use it.
	 */
	Activity activity;
	private ListView gridView;
	private XueYingYuAdapter adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity=getActivity();
		// No parent is passed, so container's layout params are not applied to the inflated root.
		View view = inflater.inflate(R.layout.fragment_xueyingyu_shipin, null);
		//得到古诗文名字数据
		XueYingYuData.getGuShiNameData();
		
		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
		adapter = new XueYingYuAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}
	/**
	 * Produces one single-path list per entry of XueYingYuData.pinyin_name, each path being
	 * tu_pian_qian, the 1-based index and ".jpg".
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		// i goes from 1 to size inclusive: 2 names give paths ending 1.jpg and 2.jpg; an empty
		// pinyin_name gives an empty list.
		for (int i = 1; i < XueYingYuData.pinyin_name.size()+1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(XueYingYuData.tu_pian_qian + i + ".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;
	}

	/**
	 * The confirm button ends the host activity, while the close icon and cancel only dismiss.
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
		// The cast drops the fraction: a 1440-pixel display gives 1152, and 1441 pixels gives 1152
		// as well (1152.8 cut down).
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
				// Dismissing first keeps the dialog window from outliving the finishing activity.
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
	 * Continuing saves which row was tapped and launches VideoViewDemo; the check button toggles
	 * the warning setting and keeps the dialog open.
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
					// Read again on each tap, so the preferences file is the source of truth for
					// the toggle; a missing key reads as 0.
					SharedPreferences sp = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
					//warningWhetherOpen为1表示流量消耗提醒开启，点击后在0和1之间切换
					int whether_warning = sp.getInt("warningWhetherOpen", 0);
					// A 1 is flipped to 0 with the check_shipin background; anything else, the
					// default 0 included, becomes 1 with notcheck_shipin.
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
				// Saved 1-based, the numbering makeData also uses: position 0 stores 1.
				editor.putInt("whichShiPinSelect", position + 1);
				// commit blocks until written, so the saved row exists before VideoViewDemo is
				// started.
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
