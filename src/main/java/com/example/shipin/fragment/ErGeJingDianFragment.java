/*
 * Builds a list screen whose rows are image file names made from ErGeJingDianData and offers an
 * exit dialog and a data-usage warning dialog for the host to call. onCreateView keeps the host
 * activity in a field that both dialog methods and their click handlers use, so they only work
 * once the view has been created. The warning dialog shares state with other screens through the
 * private "data" preferences: its check button toggles warningWhetherOpen, and its continue button
 * writes whichShiPinSelect before starting VideoViewDemo.
 */
package com.example.shipin.fragment;

import android.app.Activity;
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
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.Util;
import com.example.shipin.dada.ErGeJingDianData;
import com.example.shipin.fragment.adapter.ErGeJingDianAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class ErGeJingDianFragment extends Fragment {
	/**
	 * Host activity, assigned only in onCreateView; before that it is null, so the dialog methods
	 * must not be called.
	 */
	Activity activity;
	private ErGeJingDianAdapter adapter;
	private ListView gridView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity=getActivity();
		View view = inflater.inflate(R.layout.fragment_erge_jingdian_shipin, null);
		// Called before makeData, which reads the size of ErGeJingDianData.pinyin_name.
		ErGeJingDianData.getGuShiNameData();

		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
		adapter = new ErGeJingDianAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);

		return view;
	}

	/**
	 * Creates one single-element list per entry of ErGeJingDianData.pinyin_name, each holding
	 * tu_pian_qian plus a 1-based index and ".jpg". Four entries give names ending "1.jpg" through
	 * "4.jpg"; zero entries give an empty list.
	 */
	private List<List<String>> makeData() {

		List<List<String>> imageUrls = new ArrayList<List<String>>();

		for (int i = 1; i < ErGeJingDianData.pinyin_name.size()+1; i++) {
			List<String> itemList = new ArrayList<String>();
			itemList.add(ErGeJingDianData.tu_pian_qian
					+i + ".jpg");
			imageUrls.add(itemList);
		}

		return imageUrls;

	}
	
	/**
	 * Only the confirm button finishes the host activity; the close icon and cancel simply
	 * dismiss. The shared layout's second text button and star button are hidden.
	 */
	public void showExitAppDialog() {
		
		View v = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog = new MyDialog(activity, v, com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
		LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// Width is 80 percent of the screen width, cast down to an int: 1440 pixels gives 1152. It
		// is applied through setAttributes before show.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();
		Button shuo_ming_first = (Button) v.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		Button shuo_ming_second = (Button) v
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		shuo_ming_second.setVisibility(View.GONE);
		Button secong_star = (Button) v.findViewById(com.android.mali.tangshi.R.id.secong_star);
		secong_star.setVisibility(View.GONE);
		ImageButton close_image = (ImageButton) v
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		Button about_us = (Button) v.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("确  定");
		Button close_button = (Button) v.findViewById(com.android.mali.tangshi.R.id.close_button);
		about_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Dismissing first keeps the dialog window from staying attached to the finishing
				// activity.
				dialog.dismiss();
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
	
	/**
	 * 流量消耗提醒
	 * @param position
	 */
	public void showWarningDialog(final int position) {
		
		// The check button toggles a stored reminder flag. The continue button records the chosen
		// video and opens VideoViewDemo.
		View v = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_shipin, null);
		final MyDialog dialog = new MyDialog(activity, v,com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
		LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();
		Button shuo_ming_first = (Button) v.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");

		final Button bt_check=(Button)v.findViewById(com.android.mali.tangshi.R.id.bt_check);
		
		ImageButton close_image = (ImageButton) v
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		bt_check.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				SharedPreferences settings = activity.getSharedPreferences("data", activity.MODE_PRIVATE);
				// The default of 0 means an absent key is treated as off, so the first tap writes
				// 1. Every tap flips the stored value and swaps the button background to match.
				int whether_warning = settings.getInt("warningWhetherOpen", 0);
				if (whether_warning==1) {
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor e = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 0);
					e.commit();
				}else {
					bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor e = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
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
		Button about_us = (Button) v.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("继  续");
		Button close_button = (Button) v.findViewById(com.android.mali.tangshi.R.id.close_button);
		about_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				
				SharedPreferences.Editor e = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
				// Stores the 1-based index: position 2 is saved as 3. The synchronous commit
				// finishes before VideoViewDemo is started.
				e.putInt("whichShiPinSelect", (position+1));
				e.commit();
				
				Intent intent=new Intent(activity,VideoViewDemo.class);
				startActivity(intent);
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
