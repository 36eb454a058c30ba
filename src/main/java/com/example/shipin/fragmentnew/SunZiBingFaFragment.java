/*
 * Shows one list row per SunZiBingFaData entry, each given a single numbered image path, and
 * offers an exit prompt and a mobile-data warning dialog. onCreateView loads the data, builds the
 * path lists with makeData and attaches a SunZiBingFaAdapter to the list. Both dialog methods read
 * the activity field set in onCreateView, so they must not be called before the view exists. The
 * warning dialog reads and writes warningWhetherOpen and whichShiPinSelect in the private "data"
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
import com.example.shipin.datenew.SunZiBingFaData;
import com.example.shipin.fragmentnew.adapter.SunZiBingFaAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class SunZiBingFaFragment extends Fragment{
	/**
	 * Host activity captured in onCreateView and used by both dialogs and all handlers; null until
	 * then.
	 */
	Activity activity;
	private SunZiBingFaAdapter adapter;
	private ListView gridView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		 View view = inflater.inflate(R.layout.fragment_baijiaixing_shipin,
	                null);
		 // Runs before makeData, which sizes its result from SunZiBingFaData.pinyin_name.
		 SunZiBingFaData.getGuShiNameData();
		 gridView = (ListView)view.findViewById(com.android.mali.tangshi.R.id.gridView);
			// The adapter receives the ListView too; its data is set before it is attached.
			adapter = new SunZiBingFaAdapter(activity, gridView);
			adapter.setData(makeData());
			gridView.setAdapter(adapter);
		 return view;
	}
	// One list with a single image URL per entry, numbered from 1
	private List<List<String>> makeData() {

		List<List<String>> imageUrls = new ArrayList<List<String>>();
		// i runs 1..size, so two entries yield tu_pian_qian+"1.jpg" and tu_pian_qian+"2.jpg", each
		// wrapped in its own one-element list; an empty pinyin_name yields an empty list.
		for (int i = 1; i < SunZiBingFaData.pinyin_name.size() + 1; i++) {

			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(SunZiBingFaData.tu_pian_qian + i + ".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;
	}
	/**
	 * 确定退出程序
	 */
	public void showExitAppDialog(){
		// Each call inflates and sizes a new exit prompt before showing it.
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog2 = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog2.getWindow();
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();
        LayoutParams p = dialogWindow.getAttributes();
        // Width is 80 percent of the display width after int truncation, e.g. 720 pixels gives
        // 576.
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
		dialog2.show(); 
		
		Button shuo_ming_first = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
			
		Button shuo_ming_second =(Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		// The layout's second text line and star button are unused by this prompt and are hidden
		// with GONE.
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
        
        // Confirm dismisses and then finishes the host activity; the close image and cancel only
        // dismiss.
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
	        // Same 80 percent width rule as the exit prompt.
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
					// Reads warningWhetherOpen (0 when absent) and writes the opposite value,
					// swapping the button background and showing a toast for each state.
					int whether_warning = activity.getSharedPreferences("data", Context.MODE_PRIVATE)
							.getInt("warningWhetherOpen",0);
					if(whether_warning==1){
						bt_check.setBackgroundResource(R.drawable.check_shipin);
						Util.showToast("您关闭了流量消耗提醒！", activity);
						Editor e = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
		 				e.putInt("warningWhetherOpen", 0);
						// commit is synchronous, so the next tap reads the value just written.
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
					
					// Stores position + 1 as whichShiPinSelect, so position 3 is saved as 4, in
					// line with the 1-based image numbers from makeData.
					Editor e_1 = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
					e_1.putInt("whichShiPinSelect", position+1);
					// Committed before startActivity so the value is already saved when
					// VideoViewDemo launches.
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
