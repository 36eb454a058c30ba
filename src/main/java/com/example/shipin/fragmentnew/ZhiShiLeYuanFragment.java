/*
 * A fragment that fills a ListView with one image path per entry in ZhiShiLeYuanData.pinyin_name
 * and offers two custom dialogs sized to 80% of the screen width. The exit dialog finishes the
 * host activity on confirm. The warning dialog toggles the "warningWhetherOpen" flag in the "data"
 * preferences. On continue, it stores the chosen item under "whichShiPinSelect" and starts
 * VideoViewDemo. Both dialogs read the activity field, so they depend on onCreateView having run
 * first.
 */
package com.example.shipin.fragmentnew;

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
import com.example.shipin.datenew.ZhiShiLeYuanData;
import com.example.shipin.fragmentnew.adapter.ZhiShiLeYuanAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class ZhiShiLeYuanFragment extends Fragment{
	/**
	 * Assigned only in onCreateView; until then it is null, and both dialog methods use it for
	 * inflating, window metrics and preferences.
	 */
	Activity activity;
	private ListView gridView;
	private ZhiShiLeYuanAdapter adapter;
	
	@Override
	 public View onCreateView(LayoutInflater inflater,

             ViewGroup container, Bundle savedInstanceState) {
		    activity = getActivity();
		    View view = inflater.inflate(R.layout.fragment_baijiaixing_shipin, null);
		    // Runs before makeData, whose loop bound is the size of ZhiShiLeYuanData.pinyin_name.
		    ZhiShiLeYuanData.getGuShiNameData();
		    gridView = (ListView)view.findViewById(com.android.mali.tangshi.R.id.gridView);
		    // The adapter receives the ListView itself as well as the activity; its data is
		    // supplied by the following setData call, before the adapter is attached.
		    adapter = new ZhiShiLeYuanAdapter(activity, gridView);
		    adapter.setData(makeData());
		    gridView.setAdapter(adapter);
		    return view;
		}
	
	/**
	 * Builds one single-element list per name, numbering images from 1. With three names and
	 * prefix P, the result is [[P1.jpg], [P2.jpg], [P3.jpg]]. An empty name list yields an empty
	 * result.
	 */
	private List<List<String>> makeData(){
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		for(int i = 1 ; i < ZhiShiLeYuanData.pinyin_name.size() + 1 ; i ++){
			List<String> itemList = new ArrayList<String>();
			itemList.add(ZhiShiLeYuanData.tu_pian_qian + i + ".jpg");
			imageUrls.add(itemList);
		}
		return imageUrls;
	}
	
	/**
	 * Reuses the shared dialog layout, relabelling and hiding its buttons so that only confirm and
	 * cancel remain.
	 */
	public void showExitAppDialog(){
		//加载自定义对话框
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
		
		Window dialogWindow = dialog.getWindow();
		WindowManager windowManager = activity.getWindowManager();
		Display display = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The int cast truncates the width. On a 1080-pixel display this gives 864; on a 721-pixel
		// display, 576.8 becomes 576.
		lp.width = (int) (display.getWidth() * 0.8); // 宽度为屏幕的0.8倍
		dialogWindow.setAttributes(lp); // 设置生效
		
		dialog.show();
		Button shuo_ming_first = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		Button shuo_ming_second = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		// These buttons belong to the shared layout but are not used for the exit prompt.
		shuo_ming_second.setVisibility(View.GONE);
		Button secong_star = (Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star);
		secong_star.setVisibility(View.GONE);
		ImageButton close_image = (ImageButton)view.findViewById(com.android.mali.tangshi.R.id.close_image);
		close_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("确  定");
		Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
		// Dismisses before finishing the activity, so the dialog is closed while its window is
		// still attached.
		about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				activity.finish();
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * position is the zero-based list position of the tapped item; it is stored one-based when the
	 * user continues.
	 */
	public void showWarningDialog(final int position){
		//加载自定义对话框
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_shipin, null);
		final MyDialog dialog = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
		
		Window dialogWindow = dialog.getWindow();
		WindowManager windowManager = activity.getWindowManager();
		Display display = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = (int) (display.getWidth() * 0.8); // 宽度为屏幕的0.8倍
		dialogWindow.setAttributes(lp); // 设置生效
		
		dialog.show();
		Button shuo_ming_first = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");
		final Button bt_check = (Button) view.findViewById(com.android.mali.tangshi.R.id.bt_check);
		ImageButton close_image = (ImageButton)view.findViewById(com.android.mali.tangshi.R.id.close_image);
		bt_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is re-read on every tap, so the button acts as a toggle. A missing key
				// reads as 0, so the first tap writes 1 and the next writes 0.
				SharedPreferences sharedPreferences = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
				int whether_warning = sharedPreferences.getInt("warningWhetherOpen", 0);
				if(whether_warning == 1){
					// When the stored flag was 1, this branch shows the check drawable and writes
					// 0; the else branch shows the unchecked drawable and writes 1.
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					sharedPreferences = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putInt("warningWhetherOpen", 0);
					editor.commit();
				}else{
					bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
					Util.showToast("您打开了流量消耗提醒！", activity);
					sharedPreferences = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putInt("warningWhetherOpen", 1);
					editor.commit();
				}
			}
		});
		close_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("继  续");
		Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
		about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences	 share = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = share.edit();
				// Stores the one-based position: position 0 becomes 1, matching the one-based
				// numbering makeData uses for image names.
				editor.putInt("whichShiPinSelect", position + 1);
				// commit writes synchronously, so the selection is saved before the next activity
				// is started.
				editor.commit();
				Intent intent = new Intent(activity, VideoViewDemo.class );
				startActivity(intent);
			}
		});
		close_button.setText("取  消");
		// Cancel only closes the dialog; no preference is written and no activity is started.
		close_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

}
