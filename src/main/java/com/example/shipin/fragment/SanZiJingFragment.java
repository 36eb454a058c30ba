/*
 * Builds a scrolling list screen for SanZiJing, plus a settings button that opens Settings with a
 * top-slide animation. onCreateView loads SanZiJingData and adds a header whose left button opens
 * the sanzijing StartActivity and whose right button opens ChengYuStartActivity. It then fills a
 * SanZiJingAdapter with the image paths from makeData. The exit and data-usage warning dialogs use
 * the same 80%-width MyDialog layout. Confirming the warning stores the one-based video number in
 * the "data" preferences before VideoViewDemo starts. The cached activity field is set in
 * onCreateView, which must precede any dialog call.
 */
package com.example.shipin.fragment;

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
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.baidu.hanzitopinyin.sanzijing.StartActivity;
import com.example.mali.shipin.util.Util;
import com.example.shipin.dada.SanZiJingData;
import com.example.shipin.fragment.adapter.SanZiJingAdapter;
import com.example.shipin.view.MyDialog;
import com.example.shipin.view.Settings;
import com.example.superchengyu.ChengYuStartActivity;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class SanZiJingFragment extends Fragment {
	/**
	 * Cached in onCreateView and read by every listener and dialog below. It stays null if a
	 * dialog method is called before the view exists.
	 */
	Activity activity;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(
				R.layout.fragment_sanzijing_shipin, null);
		// Final so the anonymous listener can pass the same button to Util.addViewClickEffect.
		final ImageButton bt_set=(ImageButton) view.findViewById(com.android.mali.tangshi.R.id.setting);
		
		bt_set.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.addViewClickEffect(bt_set);
				Intent it01 = new Intent(activity,Settings.class);  
				startActivity(it01);   
				// The top enter/exit animation pair is applied immediately after startActivity so
				// it overrides the default transition for the Settings screen.
				activity.overridePendingTransition(com.android.mali.tangshi.R.anim.in_translate_top, com.android.mali.tangshi.R.anim.out_translate_top);  

			}
		});
		

		// Must come before makeData, because the row count there is taken from
		// SanZiJingData.pinyin_name.size().
		SanZiJingData.getGuShiNameData();

		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);


		// Inflated without a parent. The ListView supplies its own layout parameters when
		// addHeaderView is called below.
		View headerView = activity.getLayoutInflater().inflate(
					R.layout.zong_fragment_headview_layout, null);
			TextView right_textview = (TextView) headerView
					.findViewById(R.id.right_textview);
			TextView left_textview = (TextView) headerView
					.findViewById(R.id.left_textview);
		
		left_textview.setText("三字经全文");
		right_textview.setText("成 语 词 典");
		// The left and right containers come from the dizigui R class while the text views use
		// this module's R. Both IDs must exist in zong_fragment_headview_layout, or findViewById
		// returns null here.
		headerView.findViewById(com.example.mali.dizigui.R.id.left_layout).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it01 = new Intent(activity,StartActivity.class);  
				startActivity(it01); 
				activity.overridePendingTransition(R.anim.push_left_in,
		                R.anim.push_left_out);
			}
		});
		
		headerView.findViewById(com.example.mali.dizigui.R.id.right_layout).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it01 = new Intent(activity,ChengYuStartActivity.class);  
				startActivity(it01);   
				activity.overridePendingTransition(R.anim.push_left_in,
		                R.anim.push_left_out);
			}
		});
		// Must precede setAdapter for older ListView versions. With the header at position 0, list
		// positions are offset by one from adapter data.
		gridView.addHeaderView(headerView);
		adapter = new SanZiJingAdapter(activity,gridView);
		// The adapter receives one single-element list per row, in the numeric order makeData
		// builds.
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}
    /**
     * Confirmation dialog whose "确定" button dismisses and finishes the host activity. The close
     * icon and "取消" only dismiss it.
     */
    public void showExitAppDialog() {
  		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_shipin, null);
  		final MyDialog dialog2 = new MyDialog(activity, view,com.sx.brainsharp.R.style.dialog);

  		Window dialogWindow = dialog2.getWindow();
  		WindowManager m = activity.getWindowManager();
  		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
  		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

  		// 0.8 times the display width, cast down to int. A 720-pixel display gives 576.
  		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
  		dialogWindow.setAttributes(p);

  		dialog2.show();
  		
		Button shuo_ming_first = (Button)view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		Button shuo_ming_second = (Button)view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		// The shared exit layout has extra lines, and hiding them with GONE also removes the space
		// they would take.
		shuo_ming_second.setVisibility(View.GONE);
		Button secong_star = (Button)view.findViewById(com.android.mali.tangshi.R.id.secong_star);
		secong_star.setVisibility(View.GONE);
		
		
  		ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
  		close_image.setOnClickListener(new View.OnClickListener() {

  			public void onClick(View v) {
  				dialog2.dismiss();
  			}
  		});

  		Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
  		about_us.setText("确  定");

  		Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
  		
  		about_us.setOnClickListener(new View.OnClickListener() {

  			public void onClick(View v) {
  				dialog2.dismiss();	
  				activity.finish();
  			}
  		});
  		close_button.setText("取  消");
  		close_button.setOnClickListener(new View.OnClickListener() {

  			public void onClick(View v) {
  				dialog2.dismiss();
  			}
  		});
  	}
	/**
	 * Warns about data use before playing entry position. The check button toggles the stored
	 * reminder flag in place, while "继续" saves the selection and opens the player.
	 */
	public void showWarningDialog(final int position) {
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_shipin, null);
		final MyDialog dialog2 = new MyDialog(activity, view,com.sx.brainsharp.R.style.dialog);

		Window dialogWindow = dialog2.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);

		dialog2.show();
		
		Button shuo_ming_first = (Button)view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");
		
		final Button bt_check=(Button) view.findViewById(com.android.mali.tangshi.R.id.bt_check);
		
		ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
		bt_check.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
		
				SharedPreferences mSharedPreferences= activity.getSharedPreferences("data",Context.MODE_PRIVATE); 
				// Defaults to 0 when never written. So the first tap writes 1 and shows the "打开"
				// toast, and the next writes 0 and shows the "关闭" toast.
				int whether_warning = mSharedPreferences.getInt("warningWhetherOpen",0);
				if (whether_warning==1) {
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor e = activity.getSharedPreferences("data",Context.MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 0);
					e.commit();
				} else {
					bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor e = activity.getSharedPreferences("data",Context.MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 1);
					e.commit();
				}
			}
		});
		
		close_image.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog2.dismiss();
			}
		});

		Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("继  续");

		Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
		
		about_us.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog2.dismiss();
				
				SharedPreferences tang_shi = activity.getSharedPreferences("data",Context.MODE_PRIVATE); 
				SharedPreferences.Editor edit = tang_shi.edit();
				// Saved as position+1: position 4 is stored as 5, matching makeData's numbering
				// from 1. commit() writes it before VideoViewDemo is launched.
				edit.putInt("whichShiPinSelect", position+1);
				edit.commit();
				
				Intent it01 = new Intent(activity,VideoViewDemo.class);
				startActivity(it01);  
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
	} 

	/**
	 * Builds the adapter's data as a list of one-path lists, using SanZiJingData.tu_pian_qian, the
	 * one-based index and the ".jpg" suffix.
	 */
	private List<List<String>> makeData() {
		
		List<List<String>> imageUrls = new ArrayList<List<String>>();

          // The upper bound size()+1 makes the loop run size times with i from 1 to size. An empty
          // name list produces an empty result.
          for (int i = 1; i < SanZiJingData.pinyin_name.size()+1; i++) {
              List<String> itemList1 = new ArrayList<String>();
              String imageUrl1 = SanZiJingData.tu_pian_qian+i+".jpg";
              itemList1.add(imageUrl1);
              imageUrls.add(itemList1);

          }

		return imageUrls;
	}


	private ListView gridView;
	private SanZiJingAdapter adapter;





}
