/*
 * Shows a list of video entries whose images are paths numbered from 1, and offers two dialogs:
 * one confirms leaving the app, the other warns about data use before playing a chosen entry.
 * onCreateView keeps the host activity, calls XuePinYinData.getGuShiNameData, builds the items
 * with makeData and hands them to XuePinYinAdapter before attaching it to the list. Both dialog
 * methods use the activity field, so they must run only after onCreateView. The warning dialog
 * shares state through the "data" SharedPreferences file under the keys warningWhetherOpen and
 * whichShiPinSelect.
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
import com.example.shipin.dada.XuePinYinData;
import com.example.shipin.fragment.adapter.XuePinYinAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class XuePinYinFragment extends Fragment{
	/**
	 * Assigned only in onCreateView; every dialog, toast, preference read and activity launch
	 * below depends on it being set.
	 */
	Activity activity;
	private ListView gridView;
	private XuePinYinAdapter adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity=getActivity();
		// Inflated with a null parent, so the returned view carries no layout params from
		// container.
		View view = inflater.inflate(R.layout.fragment_xuepinyin_shipin, null);
		//得到古诗文名字数据
		XuePinYinData.getGuShiNameData();
		
		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
		adapter = new XuePinYinAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}
	/**
	 * Returns one single-element list per entry of XuePinYinData.pinyin_name, each holding
	 * tu_pian_qian plus a 1-based index and ".jpg".
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		// The index runs from 1 to size inclusive: with 3 names the paths end in 1.jpg, 2.jpg and
		// 3.jpg; an empty pinyin_name gives an empty list.
		for (int i = 1; i < XuePinYinData.pinyin_name.size()+1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(XuePinYinData.tu_pian_qian + i + ".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;
	}

	/**
	 * Only the confirm button ends the host activity; the close icon and the cancel button just
	 * dismiss.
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
		// The cast truncates, so a 1080-pixel display gives 864 and a 1081-pixel one also gives
		// 864 (864.8 cut down).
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
				// Dismissed before finish so the dialog's window does not outlive its activity.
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
	 * Continuing records which row was chosen and opens VideoViewDemo; the check button only
	 * toggles the warning setting and leaves the dialog open.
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
			        // The value is reread on every click, so the toggle state lives in the
			        // preferences file, not in the button; a missing key counts as 0.
			        SharedPreferences sp = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
					//warningWhetherOpen为1表示流量消耗提醒开启，点击后在0和1之间切换
					int whether_warning = sp.getInt("warningWhetherOpen", 0);
					// A stored 1 becomes 0 with the check_shipin background; any other value,
					// including the default 0, becomes 1 with notcheck_shipin.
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
				// The 0-based row becomes 1-based, the same numbering makeData uses: the first row
				// (position 0) stores 1.
				editor.putInt("whichShiPinSelect", position + 1);
				// commit writes synchronously, so the choice is saved before the video activity
				// starts.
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
