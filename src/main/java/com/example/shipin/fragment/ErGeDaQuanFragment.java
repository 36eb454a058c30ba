/*
 * Builds a list screen whose rows are image file names made from ErGeDaQuanData and offers an exit
 * dialog and a data-usage warning dialog for the host to call. onCreateView stores the host
 * activity in a field that both dialog methods and their click handlers rely on, so neither method
 * works before the view exists. The warning dialog shares state with other screens through the
 * private "data" preferences: its check button toggles warningWhetherOpen, and its continue button
 * writes whichShiPinSelect just before VideoViewDemo is started.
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
import com.example.shipin.dada.ErGeDaQuanData;
import com.example.shipin.fragment.adapter.ErGeDaQuanAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class ErGeDaQuanFragment extends Fragment {
	/**
	 * Host activity, set only in onCreateView; null until then, so the dialog methods depend on
	 * the view having been created.
	 */
	Activity activity;
	private ErGeDaQuanAdapter adapter;
	private ListView gridView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity=getActivity();
		View view = inflater.inflate(R.layout.fragment_erge_daquan_shipin, null);
		// Runs before makeData, which sizes its result from ErGeDaQuanData.pinyin_name.
		ErGeDaQuanData.getGuShiNameData();

		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);

		adapter = new ErGeDaQuanAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);

		return view;
	}

	/**
	 * Produces one single-element list per entry of ErGeDaQuanData.pinyin_name, holding
	 * tu_pian_qian followed by a 1-based index and ".jpg". For two entries the names end in
	 * "1.jpg" and "2.jpg"; an empty source yields an empty list.
	 */
	private List<List<String>> makeData() {

		List<List<String>> imageUrls = new ArrayList<List<String>>();

		for (int i = 1; i < ErGeDaQuanData.pinyin_name.size()+1; i++) {
			List<String> itemList = new ArrayList<String>();
			itemList.add(ErGeDaQuanData.tu_pian_qian
					+i + ".jpg");
			imageUrls.add(itemList);
		}

		return imageUrls;

	}
	
	/**
	 * Confirm dismisses the dialog and finishes the host activity; the close icon and cancel only
	 * dismiss. The second text button and star button of the shared exit layout are hidden.
	 */
	public void showExitAppDialog() {
		
		View v = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog = new MyDialog(activity, v,com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
		LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// 80 percent of the screen width, truncated to an int: 720 pixels gives 576. It is set on
		// the window attributes before show.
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
				// Dismissed before finish so the dialog window is not left on an activity that is
				// going away.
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
		
		// Lets the user toggle the stored reminder flag, or continue by saving the chosen video
		// index and opening VideoViewDemo.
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
				// A missing warningWhetherOpen key reads as 0, so the first tap stores 1. Later
				// taps flip between 0 and 1, and the button background changes with each flip.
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
				// Saves position+1, so position 0 becomes 1. The synchronous commit finishes
				// before startActivity runs.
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
