/*
 * Shows a list whose rows each carry one image path, plus two dialogs: an exit confirmation and a
 * data-usage warning whose continue button opens VideoViewDemo. onCreateView must run first,
 * because it stores the host activity in the activity field, which both dialogs use for inflation,
 * sizing, preferences and navigation. ErGeYouXiData.getGuShiNameData runs before makeData, which
 * sizes the adapter's data from ErGeYouXiData.pinyin_name. The warning dialog uses the "data"
 * preferences file: it toggles warningWhetherOpen and, on continue, writes whichShiPinSelect
 * before starting the player.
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
import com.example.shipin.dada.ErGeYouXiData;
import com.example.shipin.fragment.adapter.ErGeYouXiAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class ErGeYouXiFragment extends Fragment {

	private ListView gridView;
	private ErGeYouXiAdapter adapter;
	/**
	 * Host activity captured in onCreateView; it is null until then, so the dialog methods rely on
	 * onCreateView having run.
	 */
	Activity activity;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_erge_youxi_shipin, null);
		// Runs before makeData, which reads ErGeYouXiData.pinyin_name to decide how many rows to
		// build.
		ErGeYouXiData.getGuShiNameData();
		gridView = (ListView)view.findViewById(com.android.mali.tangshi.R.id.gridView);
		adapter = new ErGeYouXiAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	/**
	 * 构造grid数据
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		// One single-element list per pinyin_name entry, counted from 1; an empty pinyin_name
		// yields an empty result.
		for (int i = 1; i < ErGeYouXiData.pinyin_name.size()+1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			// Image numbers are offset by 50: with three names and prefix P the paths are P51.jpg,
			// P52.jpg and P53.jpg.
			itemList1.add(ErGeYouXiData.tu_pian_qian+(i+50)+".jpg");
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
	    // The product is truncated to an int, so a 1080-pixel-wide display gives an 864-pixel
	    // dialog.
	    p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕80%
	    dialogWindow.setAttributes(p);
	    dialog.show();
	    Button firstText = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
	    firstText.setText("  确定退出程序?");
	    Button secondText = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
	    // Only the first text line is used; the layout's other two buttons are hidden.
	    secondText.setVisibility(View.GONE);
	    Button thirdText = (Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star);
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
	    // about_us serves as the confirm button: it dismisses the dialog, then finishes the host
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
	    // Cancel, like the close image, only dismisses the dialog.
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
		// position is the tapped list row, kept final so the continue handler can store it.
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
	    // Each tap reads warningWhetherOpen afresh, flips it between 0 and 1, and sets the button
	    // background to match the new value.
	    bt_check.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) 
			{
				
				SharedPreferences preferences = activity.getSharedPreferences("data", Activity.MODE_PRIVATE);
				// A missing key reads as 0, so the first tap on a fresh install stores 1 and shows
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
				// Dismisses first, then records the chosen row and opens the player.
				dialog.dismiss();
				
				SharedPreferences.Editor editor = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
				// Stored 1-based, so position 0 is saved as 1; commit writes synchronously, so the
				// value is saved before VideoViewDemo starts.
				editor.putInt("whichShiPinSelect", position+1);
			    editor.commit();
				
			    // Started through the fragment, which must still be attached to its activity when
			    // the button is tapped.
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
