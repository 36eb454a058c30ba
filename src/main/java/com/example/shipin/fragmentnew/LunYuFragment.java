/*
 * Shows a list of images, one per LunYuData entry, through LunYuAdapter. onCreateView saves the
 * host activity, loads the static data, and builds numbered image paths in makeData before setting
 * the adapter. The two dialog methods depend on that saved activity, so they must be called after
 * onCreateView. One asks whether to leave and finishes the activity. The other toggles a stored
 * data-usage reminder and, on continue, records the chosen item and opens VideoViewDemo. Both use
 * the private "data" SharedPreferences file.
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
import com.example.shipin.datenew.LunYuData;
import com.example.shipin.fragmentnew.adapter.LunYuAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class LunYuFragment extends Fragment {
	
	/**
	 * Null until onCreateView runs; the dialogs and their handlers read it for inflation,
	 * preferences and finishing.
	 */
	Activity activity;
    private LunYuAdapter adapter;
    private ListView gridView;
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	
    	this.activity = getActivity();
	    // No parent root is given, so the fragment framework attaches the returned view.
	    View view = inflater.inflate(R.layout.fragment_baijiaixing_shipin, null);
		
		// Must run before makeData, which sizes its result from the static pinyin_name list.
		LunYuData.getGuShiNameData();	
    	gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
    	
    	// Unlike the header version of this screen, adapter positions here match list positions
    	// directly.
    	adapter = new LunYuAdapter(activity,gridView);
        adapter.setData(makeData());
        gridView.setAdapter(adapter);
		return view;
	}
    
    /**
     * Returns one single-path list per pinyin_name entry, numbered from 1. Two entries give
     * tu_pian_qian+"1.jpg" and tu_pian_qian+"2.jpg", and zero entries give an empty list.
     */
    private List<List<String>> makeData() {
    	List<List<String>> imageUrls = new ArrayList<List<String>>();
    	for(int j=1;j<LunYuData.pinyin_name.size()+1;j++){
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(LunYuData.tu_pian_qian+j+".jpg");
    		imageUrls.add(itemList1);
		}
        return imageUrls;
    }
    
    /**
	 * @Title: showExitAppDialog
	 * @Description: 弹出确认退出对话框
	 */
	public void showExitAppDialog(){
		final MyDialog dialog2 ;
		View view = LayoutInflater.from(activity).inflate( R.layout.dialog_exit_app_shipin, null);
		dialog2 = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog2.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// Width becomes 80% of the display width; 720 pixels yields 576.
		p.width = (int) (d.getWidth() * 0.8);
		dialogWindow.setAttributes(p);
		
		dialog2.show();
		Button shuo_ming_first = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		// The exit prompt uses only the first text line, so the second line and secong_star are
		// hidden.
		Button shuo_ming_second = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);shuo_ming_second.setVisibility(View.GONE);
		Button secong_star = (Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star); secong_star.setVisibility(View.GONE);
		ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
		close_image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
			}
		});
		Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us); about_us.setText("确  定");
		Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button); 
		// The dialog is dismissed first, then the activity is finished; the cancel button and
		// close icon only dismiss.
		about_us.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
				activity.finish();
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
	 * @Title: showWarningDialog
	 * @Description: 弹出流量消耗提醒对话框
	 */
	public void showWarningDialog(final int position){
		// position is the zero-based item index and is saved only when the user continues.
		final MyDialog dialog2 ;
		View view = LayoutInflater.from(activity).inflate( R.layout.dialog_warning_shipin, null);
		dialog2 = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog2.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = (int) (d.getWidth() * 0.8);
		dialogWindow.setAttributes(p);
		
		dialog2.show();
		Button shuo_ming_first = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");
		final Button bt_check = (Button) view.findViewById(com.android.mali.tangshi.R.id.bt_check); 
		ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
		// Toggles warningWhetherOpen between 0 and 1, treating a missing key as 0. The checkbox
		// drawable and toast follow the new value: 0 shows check_shipin and 1 shows
		// notcheck_shipin.
		bt_check.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Read from preferences on each tap, so the toggle follows the last committed
				// value rather than the button's look.
				int whether_warning = activity.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("warningWhetherOpen", 0);
				if(whether_warning==1){
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor e = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 0);
					e.commit();
				}else{
					bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor e = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 1);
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
		Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us); about_us.setText("继  续");
		Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button); 
		about_us.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
				//将即将进入的界面存入preference里面
				SharedPreferences.Editor e = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
				// Saved one-based, so item 4 is stored as 5. commit completes before VideoViewDemo
				// starts.
				e.putInt("whichShiPinSelect", position+1);
				e.commit();
				Intent it01 = new Intent(activity, VideoViewDemo.class);  
				startActivity(it01);
			}
		});
		close_button.setText("取  消");
		// Cancel only closes the dialog; nothing is written.
		close_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
			}
		});
	}
}
