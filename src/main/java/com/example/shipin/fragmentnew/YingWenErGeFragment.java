/*
 * Lists YingWenErGeData entries, each row getting one numbered image path, and provides an exit
 * prompt and a mobile-data warning dialog. onCreateView loads the data, turns it into path lists
 * with makeData and hands them to a YingWenErGeAdapter bound to the list. Both dialog methods
 * depend on the activity field stored by onCreateView, so calling them earlier finds it null. The
 * warning dialog uses the keys warningWhetherOpen and whichShiPinSelect in the private "data"
 * preferences file.
 */
package com.example.shipin.fragmentnew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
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
import com.example.shipin.datenew.YingWenErGeData;
import com.example.shipin.fragmentnew.adapter.YingWenErGeAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class YingWenErGeFragment extends Fragment{
	/**
	 * Host activity, assigned only in onCreateView and shared by every dialog and click handler.
	 */
	Activity activity;
	private YingWenErGeAdapter adapter;
	private ListView gridView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		 View view = inflater.inflate(R.layout.fragment_baijiaixing_shipin,
	                null);
		 // Must come before makeData, which reads YingWenErGeData.pinyin_name.size().
		 YingWenErGeData.getGuShiNameData();
		 gridView = (ListView)view.findViewById(com.android.mali.tangshi.R.id.gridView);
			// Adapter is built with the ListView and filled by setData before setAdapter attaches
			// it.
			adapter = new YingWenErGeAdapter(activity, gridView);
			adapter.setData(makeData());
			gridView.setAdapter(adapter);
		 return view;
	}
	// One list with a single image URL per entry, numbered from 1
	private List<List<String>> makeData() {

		List<List<String>> imageUrls = new ArrayList<List<String>>();
		// Loop bounds give 1-based names: with five entries the last path is tu_pian_qian+"5.jpg";
		// each path sits alone in its inner list, and zero entries return an empty list.
		for (int i = 1; i < YingWenErGeData.pinyin_name.size() + 1; i++) {

			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(YingWenErGeData.tu_pian_qian + i + ".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;
	}
	/**
	 * 确定退出程序
	 */
	public void showExitAppDialog(){
		// A fresh exit prompt is inflated on each call.
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog2 = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog2.getWindow();
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();
        LayoutParams p = dialogWindow.getAttributes();
        // 80 percent of the display width, truncated: 1440 pixels gives 1152.
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
		dialog2.show(); 
		
		Button shuo_ming_first = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
			
		Button shuo_ming_second =(Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		// The second text line and the star button belong to the shared layout but not to this
		// prompt, so they are removed with GONE.
		shuo_ming_second.setVisibility(View.GONE);
		
		Button secong_star =(Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star);
		secong_star.setVisibility(View.GONE);

		
		ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
		close_image.setOnClickListener(new OnClickListener()
	    {
			public void onClick(View v) {		
				 dialog2.dismiss();	
			}});
		
		
		Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
        about_us.setText("确  定");
        Button close_button =  (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
        
        // Confirm dismisses the dialog, then finishes the host activity; the other two buttons
        // only dismiss.
        about_us.setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
				activity.finish();
			}});
        close_button.setText("取  消");
        close_button.setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
					dialog2.dismiss();	
			}});

	}
	
		// Warns about mobile data use before playing the video at the given position
		public void showWarningDialog(final int position){
			View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_shipin, null);
			final MyDialog dialog2 = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
			Window dialogWindow = dialog2.getWindow();
	        WindowManager m = activity.getWindowManager();
	        Display d = m.getDefaultDisplay();
	        LayoutParams p = dialogWindow.getAttributes();
	        // Sized with the same 80 percent rule before it is shown.
	        p.width = (int) (d.getWidth() * 0.8);
	        dialogWindow.setAttributes(p);
			dialog2.show(); 
			
			Button shuo_ming_first = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
			shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");
				
			final Button bt_check = (Button) view.findViewById(com.android.mali.tangshi.R.id.bt_check);
			
			ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
			
			bt_check.setOnClickListener(new OnClickListener()
		    {
				public void onClick(View v) {		
					// Flips warningWhetherOpen: an absent key counts as 0 and becomes 1, a stored
					// 1 becomes 0, with a matching background and toast.
					int whether_warning = activity.getSharedPreferences("data", Context.MODE_PRIVATE)
							.getInt("warningWhetherOpen",0);
					if(whether_warning==1){
						bt_check.setBackgroundResource(R.drawable.check_shipin);
						Util.showToast("您关闭了流量消耗提醒！", activity);
						Editor e = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
		 				e.putInt("warningWhetherOpen", 0);
						// commit is synchronous, so the stored value is current for the next tap.
						e.commit();
					}else {
						bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
						Util.showToast("您打开了流量消耗提醒！", activity);
						Editor e = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
		 				e.putInt("warningWhetherOpen",1);
						e.commit();
					}
				}});
			
			close_image.setOnClickListener(new OnClickListener()
		    {
				public void onClick(View v) {		
					 dialog2.dismiss();	
				}});
			
			
			Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
	        about_us.setText("继  续");
	        Button close_button =  (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
	        
	        about_us.setOnClickListener(new OnClickListener()
	        {
				@Override
				public void onClick(View v) {
					dialog2.dismiss();
					
					// Saves position + 1 as whichShiPinSelect, e.g. position 9 becomes 10,
					// matching makeData's 1-based numbering.
					Editor e_1 = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
					e_1.putInt("whichShiPinSelect", position+1);
					// Committed before VideoViewDemo is started so the choice is already saved
					// when it opens.
					e_1.commit();
					
					 Intent it01 = new Intent(activity,VideoViewDemo.class);
					 startActivity(it01);
						
				}});
	        close_button.setText("取  消");
	        close_button.setOnClickListener(new OnClickListener()
	        {
				@Override
				public void onClick(View v) {
						dialog2.dismiss();	
				}});
		}
	
}
