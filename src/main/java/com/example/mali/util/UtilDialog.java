/*
 * Builds modal dialogs on top of MyDialog: two that confirm before playing a video, and one that
 * confirms exiting. Each one inflates a layout, widens its window to 96% of the screen, wires a
 * close icon and two buttons, and fills the layout's container with a native ad through UtilAd
 * before showing. Before starting an activity, the video dialogs record the chosen item in the
 * private SharedPreferences file "data" under whichShiPinSelect and whichGuShiSelect. The context
 * must be an Activity, because it is cast to one for the window manager and for the ad call.
 */
package com.example.mali.util;

import com.example.shipin.view.MyDialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuan;
import com.mali.corporation.superchengyucidian.R;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

public class UtilDialog {
	//有广告的版本
	public static void showConfirmGoOnToShowShiPinDialog01(Context context, String type, final int select_position){
		final Context context01 = context;//谨防报错，变量是final型
		final String type01 = type;
		//通过布局填充器获取本地的视图内容
		LayoutInflater inflater = LayoutInflater.from(context);
		final View viewHowToUseDiZiGui = inflater.inflate(R.layout.how_to_use_di_zi_gui_shipin001, null);
		final MyDialog dialog = new MyDialog(context, viewHowToUseDiZiGui,R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		
		//使用WindowManager获取DisplayMetrics()对象，通过此类得到屏幕的宽度和高度
		WindowManager m = ((Activity)context).getWindowManager();
		Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.96);    //宽度设置为屏幕的0.96
	
		dialogWindow.setAttributes(p);
		ImageButton close_image = (ImageButton) viewHowToUseDiZiGui.findViewById(R.id.close_image);
		//关闭对话框的按钮
		close_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
					dialog.dismiss();
			}
		});
		
		
		
		Button about_us = (Button) viewHowToUseDiZiGui.findViewById(R.id.about_us);
		about_us.setText("关  闭");
		Button close_button = (Button) viewHowToUseDiZiGui
				.findViewById(R.id.close_button);
		about_us.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		close_button.setText("继  续");
		close_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				//记录播放次数
				SharedPreferences sp_lwdy = context01.getSharedPreferences("data",
						context01.MODE_PRIVATE);
				// The counter persists across dialogs and app launches, and nothing here resets
				// it, so once it reaches 3 every later continue takes the ErTongLeYuan path.
				int lwdy_shi_pin_open_number = sp_lwdy.getInt("lwdy_shi_pin_open_number", 0);
				SharedPreferences sp155 = context01.getSharedPreferences("data", context01.MODE_PRIVATE);
				SharedPreferences.Editor editor155 = sp155.edit();
				// The pre-increment stores and tests the new count. The first press reads 0,
				// writes 1, and since 1 < 3 it opens VideoViewDemo; the third press reads 2,
				// writes 3 and branches.
				editor155.putInt("lwdy_shi_pin_open_number", ++lwdy_shi_pin_open_number);
				// commit writes synchronously, so the new count is saved before either activity
				// starts.
				editor155.commit();
				if(lwdy_shi_pin_open_number >= 3){
					SharedPreferences sp = context01.getSharedPreferences("data", context01.MODE_PRIVATE);
	                SharedPreferences.Editor editor = sp.edit();
	                // Maps the list position to a video number, since division happens before +1:
	                // positions 0 and 1 give 1, positions 2 and 3 give 2, and position 4 gives 3.
	                editor.putInt("whichShiPinSelect", select_position /2+1);
			        editor.putString("whichGuShiSelect", type01);
			        // These ErTongLeYuan keys are written in the same commit as the selection, so
			        // the activity sees all of them together when it starts.
			        editor.putBoolean(ErTongLeYuan.WHETHER_ZHI_JIE_TIAO_ZHUAN,true);
			        editor.putInt(ErTongLeYuan.WHICH_KIND_SHI_PIN,5);
			        editor.putInt(ErTongLeYuan.SHI_PIN_MODEL,0);
			        
			        editor.commit();
			        
			        Intent intent = new Intent(context01, ErTongLeYuan.class);
			        
			        
			        context01.startActivity(intent);
					
				}else{
					SharedPreferences sp = context01.getSharedPreferences("data", context01.MODE_PRIVATE);
	                SharedPreferences.Editor editor = sp.edit();
	                //我选择了第几个视频，以便在下一级的时候，匹配现有资源。
	                editor.putInt("whichShiPinSelect", select_position /2+1);
			        editor.putString("whichGuShiSelect", type01);
	                editor.commit();
	                Intent intent = new Intent(context01, VideoViewDemo.class);
	                
	                context01.startActivity(intent);
				}
				
				dialog.dismiss();
			}
		});
		
		
		LinearLayout container = (LinearLayout) viewHowToUseDiZiGui.findViewById(R.id.container);
		// Fills the dialog with the big native ad, or hides the container for VIP users.
		UtilAd.addBigNatiiveAd(container,(Activity)context);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	//展示方法，有广告的版本
	public static void showConfirmGoOnToShowShiPinDialog(Context context, String type, final int select_position){
		final Context context01 = context;//谨防报错，变量是final型
		final String type01 = type;
		//通过布局填充器获取本地的视图内容
		LayoutInflater inflater = LayoutInflater.from(context);
		final View viewHowToUseDiZiGui = inflater.inflate(R.layout.how_to_use_di_zi_gui_shipin, null);
		final MyDialog dialog = new MyDialog(context, viewHowToUseDiZiGui,R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		
		//使用WindowManager获取DisplayMetrics()对象，通过此类得到屏幕的宽度和高度
		WindowManager m = ((Activity)context).getWindowManager();
		Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.96);    //宽度设置为屏幕的0.96
	
		dialogWindow.setAttributes(p);
		ImageButton close_image = (ImageButton) viewHowToUseDiZiGui.findViewById(R.id.close_image);
		//关闭对话框的按钮
		close_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
					dialog.dismiss();
			}
		});
		
		
		
		Button about_us = (Button) viewHowToUseDiZiGui.findViewById(R.id.about_us);
		about_us.setText("关  闭");
		Button close_button = (Button) viewHowToUseDiZiGui
				.findViewById(R.id.close_button);
		about_us.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		close_button.setText("继  续");
		close_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences sp = context01.getSharedPreferences("data", context01.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                //我选择了第几个视频，以便在下一级的时候，匹配现有资源。
                editor.putInt("whichShiPinSelect", select_position);
		        editor.putString("whichGuShiSelect", type01);
                editor.commit();
                // VideoViewDemo reads which item to play from the values committed just above, so
                // the commit must come before startActivity.
                Intent intent = new Intent(context01, VideoViewDemo.class);
                
                context01.startActivity(intent);
				
			}
		});
		
		
		LinearLayout container = (LinearLayout) viewHowToUseDiZiGui.findViewById(R.id.container);
		UtilAd.addBigNatiiveAd(container,(Activity)context);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	/**
	 * An exit dialog like UtilAd.showExitAppDialog, but with a different layout, a first button
	 * labelled close and a small native ad. It never calls setCancelable(false), so the back key
	 * dismisses it without exiting.
	 */
	public static void showExitAppDialog(final Activity activity) {
		//布局填充器
		LayoutInflater inflater = LayoutInflater.from(activity);
		final View viewExitDialog = inflater.inflate(R.layout.how_to_use_di_zi_gui_cycd, null);
		
		final MyDialog dialog = new MyDialog(activity, viewExitDialog,
				R.style.dialog);

		Window dialogWindow = dialog.getWindow();
		
		/**
		 * 设置宽度 start
		 */
		//使用WindowManager获取DisplayMetrics()对象，通过此类得到屏幕的宽度和高度
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.96);    //宽度设置为屏幕的0.96
		dialogWindow.setAttributes(p);
		/**
		 * 设置宽度 end
		 */

		
		ImageButton close_image = (ImageButton) viewExitDialog.findViewById(R.id.close_image);
		//关闭对话框的按钮
		close_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
					dialog.dismiss();
			}
		});
		
		
		
		Button about_us = (Button) viewExitDialog.findViewById(R.id.about_us);
		about_us.setText("关  闭");
		Button close_button = (Button) viewExitDialog
				.findViewById(R.id.close_button);
		about_us.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		close_button.setText("退  出");
		close_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Dismissing first removes the dialog's window before the activity finishes.
				dialog.dismiss();
				((Activity)activity).finish();
			}
		});
		
		Button change_result_head = (Button) viewExitDialog.findViewById(R.id.change_result_head);
		change_result_head.setText("确定退出？");
		
		LinearLayout container = (LinearLayout) viewExitDialog.findViewById(R.id.container);
		// showCustomAd uses the native_small placement and hides the container for VIP users.
		UtilAd.showCustomAd(container,activity);
		
		dialog.show();
	}

}
