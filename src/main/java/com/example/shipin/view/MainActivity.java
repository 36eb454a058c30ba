/*
 * Shows a full-screen list of cover images, one per entry in GuShiData.pinyin_name, and leads from
 * it to settings, to video playback or out of the app. onCreate loads GuShiData, warns when
 * offline, and hands ImageAdapter the list built by makeData. Both dialog methods follow one
 * pattern: inflate a layout, wrap it in MyDialog, size it to 80% of the screen width, show it,
 * then wire its buttons. The "data" SharedPreferences file is the shared state: the warning dialog
 * toggles the same flag Settings writes, and stores the chosen video number just before starting
 * VideoViewDemo.
 */
package com.example.shipin.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.shipin.util.Util;
import com.example.shipin.dada.GuShiData;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity{
	private ListView gridView;
	private ImageAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView; Android throws if a window
		// feature is requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,	WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main_shipin);
		
		final ImageButton bt_set = (ImageButton)findViewById(com.android.mali.tangshi.R.id.setting);
		bt_set.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Util.addViewClickEffect(bt_set);
				Intent it01 = new Intent(MainActivity.this, Settings.class);
				startActivity(it01);
				overridePendingTransition(com.android.mali.tangshi.R.anim.in_translate_top,com.android.mali.tangshi.R.anim.out_translate_top);
			}
		});
		
		// Runs before makeData, which sizes its list from GuShiData.pinyin_name.
		GuShiData.getGuShiNameData();
		
		// Only a toast; the screen is still built when offline.
		if(!JudgeNewworkCanUse.checkNetworkAvailable(this)){
			Util.showToast("手机没有网络，请连接网络!", this);
		}
		
		 gridView = (ListView) findViewById(com.android.mali.tangshi.R.id.gridView);
         // Data is set before the adapter is attached to the ListView.
         adapter = new ImageAdapter(this,gridView);
         adapter.setData(makeData());
         gridView.setAdapter(adapter);
	}
	
	/**
	 * Builds one single-URL list per name, numbered from 1: with three names the URLs are
	 * tu_pian_qian followed by "1.jpg", "2.jpg" and "3.jpg". An empty name list gives an empty
	 * result and no rows.
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		for (int i = 1; i < GuShiData.pinyin_name.size() + 1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(GuShiData.tu_pian_qian + i + ".jpg");
			imageUrls.add(itemList1);
		}

		return imageUrls;
	}
	
	/**
	 * Only the confirm button finishes the activity; the close icon and cancel just dismiss.
	 */
	public void showExitAppDialog() {
		
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog2 = new MyDialog(this, view,com.sx.brainsharp.R.style.dialog);
		
		Window dialogWindow = dialog2.getWindow();  //获得我们自定义的布局文件的窗口
		//下面的设置让dialog占用屏幕的大小
		WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Width is 80% of the display width, truncated: a 1080-pixel-wide display gives 864.
        // Height keeps the layout's value.
        p.width = (int) (d.getWidth() * 0.8); 
        
        dialogWindow.setAttributes(p);
		
		dialog2.show();  //显示我们自定义的布局
		
		Button button = (Button)view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		button.setText("  "+"确定退出程序?");
		
		Button button_short = (Button)view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		// Gone, so this button takes no space in the dialog.
		button_short.setVisibility(View.GONE);
		
		Button button_spanish = (Button)view.findViewById(com.android.mali.tangshi.R.id.secong_star);
		button_spanish.setVisibility(View.GONE);
		  
		ImageButton close_image = (ImageButton)view.findViewById(com.android.mali.tangshi.R.id.close_image);
		close_image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
			}
		});
		
		Button about_us = (Button)view.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("确  定");
		Button close_button = (Button)view.findViewById(com.android.mali.tangshi.R.id.close_button);
		
		about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
				finish();
			}
		});
		
		close_button.setText("取  消");
		close_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
			}
		});
		
	}
	
	/**
	 * Continuing stores position + 1 under "whichShiPinSelect" in the "data" preferences and then
	 * starts VideoViewDemo.
	 */
	public void showWarningDialog(final int position) {
		
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_warning_shipin, null);
		final MyDialog dialog2 = new MyDialog(this, view,com.sx.brainsharp.R.style.dialog);
		
		Window dialogWindow = dialog2.getWindow();  //获得我们自定义的布局文件的窗口
		//下面的设置让dialog占用屏幕的大小
		WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.8); 
        
        dialogWindow.setAttributes(p);
		
		dialog2.show();  //显示我们自定义的布局
		
		Button button = (Button)view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		button.setText("继续会耗费您大量流量，\n确定继续？");
		
		final Button bt_check = (Button)view.findViewById(com.android.mali.tangshi.R.id.bt_check);
		final ImageButton close_image = (ImageButton)view.findViewById(com.android.mali.tangshi.R.id.close_image);
		bt_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				SharedPreferences pre = getSharedPreferences("data", MODE_PRIVATE);
				// Reads the flag with 0 as default, so a never-set flag counts as off and the
				// first tap turns it on.
				int whether_warning=pre.getInt(Settings.WARNING_WHETHER_OPEN, 0);
				// A stored 1 becomes 0 with the checked drawable; anything else becomes 1 with the
				// unchecked drawable. Each tap reads from preferences, so a change made in
				// Settings is seen.
				if(whether_warning==1){
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", MainActivity.this);
					
					SharedPreferences.Editor e = getSharedPreferences("data", MODE_PRIVATE).edit();
					e.putInt(Settings.WARNING_WHETHER_OPEN, 0);
					e.commit();
				}else{
					bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
					Util.showToast("您打开了流量消耗提醒！", MainActivity.this);
					
					SharedPreferences.Editor e = getSharedPreferences("data", MODE_PRIVATE).edit();
					e.putInt(Settings.WARNING_WHETHER_OPEN, 1);
					e.commit();
				}
			}
		});
		
		close_image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
			}
		});
		
		Button about_us = (Button)view.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("继  续");
		Button close_button = (Button)view.findViewById(com.android.mali.tangshi.R.id.close_button);
		
		about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
				SharedPreferences.Editor e = getSharedPreferences("data", MODE_PRIVATE).edit();
				// Stored one-based: position 0 is saved as 1. It is committed before
				// startActivity, so it is saved when the next activity starts.
				e.putInt("whichShiPinSelect", position + 1);// 获取选择的视频
				e.commit();
				Intent it01 = new Intent(MainActivity.this, VideoViewDemo.class);
				startActivity(it01);
			}
		});
		
		close_button.setText("取  消");
		close_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
			}
		});
		
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the down event of Back is handled; returning true consumes it, so leaving always
		// goes through the exit dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			showExitAppDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	
}
