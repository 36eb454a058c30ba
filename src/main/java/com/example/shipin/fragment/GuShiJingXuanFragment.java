/*
 * Shows a list whose rows each carry one image path, plus an exit confirmation dialog and a
 * data-usage warning dialog that can open VideoViewDemo. onCreateView has to run before either
 * dialog, since it sets the activity field they use for inflating, sizing, reading preferences and
 * starting activities. GuShiJingXuanData.getGuShiNameData is called ahead of makeData, whose row
 * count comes from GuShiJingXuanData.pinyin_name. The warning dialog shares the "data" preferences
 * file: its check button toggles warningWhetherOpen, and its continue button stores
 * whichShiPinSelect and then starts the player.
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
import com.example.shipin.dada.GuShiJingXuanData;
import com.example.shipin.fragment.adapter.GuShiJingXuanAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class GuShiJingXuanFragment extends Fragment {

	private ListView gridView;
	private GuShiJingXuanAdapter adapter;
	/**
	 * Set from getActivity in onCreateView and null before that; both dialog methods depend on it.
	 */
	Activity activity;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_gushijingdian_shipin, null);
		// Called ahead of makeData, which takes its row count from GuShiJingXuanData.pinyin_name.
		GuShiJingXuanData.getGuShiNameData();
		gridView = (ListView)view.findViewById(com.android.mali.tangshi.R.id.gridView);
		adapter = new GuShiJingXuanAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	/**
	 * 构造grid数据
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		// Builds one single-element list per pinyin_name entry, numbered from 1; if pinyin_name is
		// empty the result is empty.
		for (int i = 1; i < GuShiJingXuanData.pinyin_name.size()+1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			// No offset here: with prefix P, row index 0 gets P1.jpg, the same number the warning
			// dialog later saves as position+1.
			itemList1.add(GuShiJingXuanData.tu_pian_qian+i+".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;
	}

	/**
	 * 显示退出dialog
	 */
	public void showExitAppDialog() 
	{
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
	    Window dialogWindow = dialog.getWindow();
	    WindowManager m = activity.getWindowManager();
	    Display d = m.getDefaultDisplay();
	    LayoutParams p = dialogWindow.getAttributes();
	    // Truncated to an int: a display 720 pixels wide yields a 576-pixel dialog.
	    p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕80%
	    dialogWindow.setAttributes(p);
	    dialog.show();
	    Button firstText = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
	    firstText.setText("  确定退出程序?");
	    Button secondText = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
	    secondText.setVisibility(View.GONE);
	    Button thirdText = (Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star);
	    // Only the first text line is shown; the layout's second and third buttons are hidden.
	    thirdText.setVisibility(View.GONE);
	    // 关闭按钮
	    ImageButton close_image = (ImageButton)view.findViewById(com.android.mali.tangshi.R.id.close_image);
    	close_image.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	    Button about_us = (Button)view.findViewById(com.android.mali.tangshi.R.id.about_us);
	    about_us.setText("确  定");
	    Button close_button = (Button)view.findViewById(com.android.mali.tangshi.R.id.close_button);
	    // about_us acts as the confirm button: it dismisses the dialog and then finishes the host
	    // activity.
	    about_us.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) 
			{
				dialog.dismiss();
				activity.finish();
			}
		});
	    close_button.setText("取  消");
	    // Cancel has the same effect as the close image: dismissal only.
	    close_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) 
			{
				dialog.dismiss();
			}
		});
	}

	
	
	/**
	 * 显示流量提醒dialog
	 */
	public void showWarningDialog(final int position) {
		// position is the tapped row, declared final so the continue handler can save it.
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_shipin, null);
		final MyDialog dialog = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
	    Window dialogWindow = dialog.getWindow();
	    WindowManager m = activity.getWindowManager();
	    Display d = m.getDefaultDisplay();
	    LayoutParams p = dialogWindow.getAttributes();
	    p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕80%
	    dialogWindow.setAttributes(p);
	    dialog.show();
	    Button firstText = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
	    firstText.setText("继续会耗费您流量，\n确定继续？");
	    
	    // 选中按钮
	    final Button bt_check = (Button) view.findViewById(com.android.mali.tangshi.R.id.bt_check);
	    ImageButton close_image = (ImageButton)view.findViewById(com.android.mali.tangshi.R.id.close_image);
	    // Every tap rereads warningWhetherOpen, flips it between 0 and 1, and updates the button
	    // background to reflect the new value.
	    bt_check.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) 
			{
				
				SharedPreferences preferences = activity.getSharedPreferences("data", Activity.MODE_PRIVATE);
				// The default 0 means a first tap with no stored value writes 1 and shows
				// notcheck_shipin.
				int whether_warning = preferences.getInt("warningWhetherOpen", 0);
				if(whether_warning == 1)
				{
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 0);
				    editor.commit();
				}
				else
				{
					bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 1);
				    editor.commit();
				}
			}
		});
	    
    	close_image.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	    Button about_us = (Button)view.findViewById(com.android.mali.tangshi.R.id.about_us);
	    about_us.setText("继  续");
	    Button close_button = (Button)view.findViewById(com.android.mali.tangshi.R.id.close_button);
	    about_us.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) 
			{
				// The dialog closes first; the row is then recorded and the player opened.
				dialog.dismiss();
				
				SharedPreferences.Editor editor = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
				// Saved 1-based (position 2 becomes 3); commit is synchronous, so the value is
				// written before VideoViewDemo starts.
				editor.putInt("whichShiPinSelect", position+1);
			    editor.commit();
				
			    // Launched via the fragment, so it must still be attached to its activity at tap
			    // time.
			    Intent it01 = new Intent(activity,VideoViewDemo.class); 
				startActivity(it01);
				
			}
		});
	    close_button.setText("取  消");
	    close_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) 
			{
				dialog.dismiss();
			}
		});
	}
	
}
