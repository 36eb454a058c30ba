/*
 * Builds a list screen with a header row linking to two other activities and a row per data entry,
 * plus an exit prompt and a mobile-data warning dialog. onCreateView loads ShengLvQimengData,
 * attaches the header before the adapter, and passes the adapter one single-path list per entry
 * from makeData. Both public dialog methods read the activity field, so they work only after
 * onCreateView has stored it. The warning dialog reads and writes the keys warningWhetherOpen and
 * whichShiPinSelect in the private "data" preferences file.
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
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.baidu.hanzitopinyin.sanzijing.StartActivity;
import com.example.mali.shipin.util.Util;
import com.example.shipin.datenew.ShengLvQimengData;
import com.example.shipin.fragmentnew.adapter.ShengLvQiMengAdapter;
import com.example.shipin.view.MyDialog;
import com.example.shipin.view.Settings;
import com.example.superchengyu.ChengYuStartActivity;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class ShengLvQiMengFragment extends Fragment{
	/**
	 * Host activity, set only in onCreateView; every click handler and both dialog methods use it,
	 * so it is null until the view has been created.
	 */
	Activity activity;
	private ShengLvQiMengAdapter adapter;
	private ListView gridView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		 View view = inflater.inflate(R.layout.fragment_sanzijing_shipin,
	                null);
		 final ImageButton bt_set = (ImageButton)view.findViewById(com.android.mali.tangshi.R.id.setting);
		 bt_set.setOnClickListener(new OnClickListener()
		   {	
				@Override
				public void onClick(View v)
				{
					// overridePendingTransition runs right after startActivity so that the top
					// slide animation applies to this transition.
					Util.addViewClickEffect(bt_set);
					Intent it01 = new Intent(activity, Settings.class);
					startActivity(it01); 
					activity.overridePendingTransition(com.android.mali.tangshi.R.anim.in_translate_top,
							com.android.mali.tangshi.R.anim.out_translate_top);
				}
		   });
		 
		 // Called before makeData below, which takes its entry count from
		 // ShengLvQimengData.pinyin_name.
		 ShengLvQimengData.getGuShiNameData();
		 
		 gridView = (ListView)view.findViewById(com.android.mali.tangshi.R.id.gridView);
			
			// Header row with a left and a right tappable area, each starting its own activity
			// with a left push animation.
			View headerView = activity.getLayoutInflater().inflate(
					R.layout.zong_fragment_headview_layout, null);
			TextView right_textview = (TextView) headerView
					.findViewById(R.id.right_textview);
			TextView left_textview = (TextView) headerView
					.findViewById(R.id.left_textview);
			
			left_textview.setText("三字经全文");
			right_textview.setText("成 语 词 典");
			headerView.findViewById(com.example.mali.dizigui.R.id.left_layout).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Intent it01 = new Intent(activity,
									StartActivity.class);
							startActivity(it01);
							activity.overridePendingTransition(R.anim.push_left_in,
									R.anim.push_left_out);
						}
					});
			headerView.findViewById(com.example.mali.dizigui.R.id.right_layout)
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Intent it01 = new Intent(activity,
									ChengYuStartActivity.class);
							startActivity(it01);
							activity.overridePendingTransition(R.anim.push_left_in,
									R.anim.push_left_out);
						}
					});

			// Added before setAdapter because older ListView versions reject addHeaderView once an
			// adapter is set; the header takes list position 0, so every data row moves down by
			// one.
			gridView.addHeaderView(headerView);
		 
			// The adapter receives the ListView as well as its data, and setData runs before the
			// adapter is attached.
			adapter = new ShengLvQiMengAdapter(activity, gridView);
			adapter.setData(makeData());

			gridView.setAdapter(adapter);
		 return view;
	}
	// One list with a single image URL per entry, numbered from 1
	private List<List<String>> makeData() {

		List<List<String>> imageUrls = new ArrayList<List<String>>();
		// i runs from 1 to size inclusive, so names are 1-based: three entries give
		// tu_pian_qian+"1.jpg", +"2.jpg", +"3.jpg", each in its own list; an empty pinyin_name
		// gives an empty result.
		for (int i = 1; i < ShengLvQimengData.pinyin_name.size() + 1; i++) {

			List<String> itemList1 = new ArrayList<String>();
			// Plain concatenation, so tu_pian_qian must already end with whatever separator the
			// path needs.
			itemList1.add(ShengLvQimengData.tu_pian_qian + i + ".jpg");

			imageUrls.add(itemList1);
		}
		return imageUrls;
	}
	/**
	 * 确定退出程序
	 */
	public void showExitAppDialog(){
		// A new exit prompt is inflated and built on every call.
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog2 = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog2.getWindow();
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();
        LayoutParams p = dialogWindow.getAttributes();
        // Dialog width is 80 percent of the display width, truncated to int: a 1080 pixel wide
        // display gives 864.
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
		dialog2.show(); 
		
		Button shuo_ming_first = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
			
		Button shuo_ming_second =(Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		// The exit layout also has a second text line and a star button that this prompt does not
		// use, so GONE removes both from the layout.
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
        
        // Confirm dismisses the dialog first and then finishes the host activity; cancel and the
        // close image only dismiss.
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
		// Same 80 percent width setup as the exit prompt, using the warning layout.
		final MyDialog dialog2 = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog2.getWindow();
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();
        LayoutParams p = dialogWindow.getAttributes();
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
				// Toggle: a missing warningWhetherOpen reads as 0, so the first tap stores 1; each
				// later tap flips between 0 and 1.
				int whether_warning = activity.getSharedPreferences("data", Context.MODE_PRIVATE)
						.getInt("warningWhetherOpen",0);
				if(whether_warning==1){
					// A stored 1 becomes 0 with the check_shipin background; any other value
					// becomes 1 with notcheck_shipin, each with its own toast.
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					Editor e = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
	 				e.putInt("warningWhetherOpen", 0);
					// commit writes synchronously, so a quick second tap reads the value just
					// stored.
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
				
				// Continue stores position plus one, so position 0 is saved as 1, the same 1-based
				// numbering makeData uses for image names.
				Editor e_1 = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
				e_1.putInt("whichShiPinSelect", position+1);
				// Committed before startActivity so the selection is already saved when
				// VideoViewDemo starts.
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
