/*
 * Builds a scrolling list screen for QianZiWen: onCreateView loads QianZiWenData, puts a
 * two-button header on a ListView, and fills a QianZiWenAdapter with one image path per entry from
 * makeData. The header's left button opens StartActivity. The right button first saves 11 under
 * ErTongLeYuanNew.WHICH_KIND_SHI_PIN in the "data" preferences and then opens ErTongLeYuanNew. Two
 * public dialog helpers share the same 80%-width MyDialog setup: one asks before finishing the
 * host activity, the other toggles a data-usage reminder flag or saves the chosen video number and
 * starts VideoViewDemo. Every method reads the activity field, so onCreateView must run before
 * either dialog is shown.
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
import com.example.mali.baidu.hanzitopinyin.qianziwen.StartActivity;
import com.example.mali.shipin.util.Util;
import com.example.shipin.dada.QianZiWenData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.shipin.fragment.adapter.QianZiWenAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class QianZiWenFragment extends Fragment {
	/**
	 * Host activity cached in onCreateView. The dialogs, the header listeners and the preference
	 * writes all go through it, so it is null until the view has been created.
	 */
	Activity activity;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(
				R.layout.fragment_qianziwen_shipin, null);
		// Runs before makeData, which sizes its output from QianZiWenData.pinyin_name. If that
		// list is empty, the adapter gets no rows and only the header shows.
		QianZiWenData.getGuShiNameData();

		
		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);

				// Inflated with a null parent, so the header's root layout parameters are not
				// applied from a container. The ListView sets its own when the header is added.
				View headerView = activity.getLayoutInflater().inflate(
						R.layout.zong_fragment_headview_layout, null);
				TextView right_textview = (TextView) headerView
						.findViewById(R.id.right_textview);
				TextView left_textview = (TextView) headerView
						.findViewById(R.id.left_textview);
			
		left_textview.setText("千字文全文");
		right_textview.setText("安 全 知 识");
		
		headerView.findViewById(com.example.mali.dizigui.R.id.left_layout).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it01 = new Intent(activity,StartActivity.class);  
				startActivity(it01); 
				// Called right after startActivity so the slide-in/slide-out pair replaces the
				// default transition for this launch.
				activity.overridePendingTransition(R.anim.push_left_in,
		                R.anim.push_left_out);
			}
		});
		
		headerView.findViewById(com.example.mali.dizigui.R.id.right_layout).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The value is committed synchronously before startActivity. This means
				// ErTongLeYuanNew can already read 11 from the shared "data" file when it starts.
				SharedPreferences mSharedPreferences = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
				SharedPreferences.Editor e = mSharedPreferences.edit();
				e.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 11);
				e.commit();
	
				Intent it01 = new Intent(activity,ErTongLeYuanNew.class);  
				startActivity(it01);  
				activity.overridePendingTransition(R.anim.push_left_in,
		                R.anim.push_left_out);
			}
		});
		// Added before setAdapter. Older ListView versions reject addHeaderView once an adapter is
		// set, and the header then takes row position 0.
		gridView.addHeaderView(headerView);

		// The adapter gets the ListView as well as the context, then receives the list of
		// single-path lists built by makeData.
		adapter = new QianZiWenAdapter(activity,gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	
    /**
     * Shows an exit confirmation. Only the "确定" button ends the host activity; the close icon and
     * "取消" just dismiss the dialog.
     */
    public void showExitAppDialog() {
  		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_shipin, null);
  		final MyDialog dialog2 = new MyDialog(activity, view,com.sx.brainsharp.R.style.dialog);

  		Window dialogWindow = dialog2.getWindow();
  		WindowManager m = activity.getWindowManager();
  		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
  		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

  		// Width is 80% of the default display width, truncated to int. For example, a
  		// 1080-pixel-wide display gives 864.
  		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
  		dialogWindow.setAttributes(p);

  		// The views below come from the inflated layout the dialog already holds, so wiring them
  		// after show() still takes effect.
  		dialog2.show();
  		
		Button shuo_ming_first = (Button)view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		Button shuo_ming_second = (Button)view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		// The exit layout is shared with other prompts. The second text line and the star button
		// are hidden so only the question remains.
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
  				// Dismisses first, then finishes the host activity, so the dialog is not left
  				// attached to a finishing window.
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
	 * Asks before playing video entry position. Confirming stores position+1 and starts
	 * VideoViewDemo, and the check button flips the reminder flag without closing the dialog.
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
				// A missing key reads as 0, so the first tap takes the else branch and stores 1.
				// Each later tap alternates 1→0 and 0→1, and swaps the button image to match.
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
				
				SharedPreferences.Editor e = activity.getSharedPreferences("data",Context.MODE_PRIVATE).edit();
				// Stored one-based, the same offset makeData uses for image numbers. Position 0 is
				// saved as 1, and the value is committed before VideoViewDemo starts.
				e.putInt("whichShiPinSelect", position+1);
				e.commit();
				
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
	 * Returns one inner list per entry, each holding exactly one path made of
	 * QianZiWenData.tu_pian_qian, a running number and ".jpg".
	 */
	private List<List<String>> makeData() {
		
		List<List<String>> imageUrls = new ArrayList<List<String>>();

          // Counts from 1 to size inclusive. With three names this yields prefix1.jpg, prefix2.jpg
          // and prefix3.jpg, in that order.
          for (int i = 1; i < QianZiWenData.pinyin_name.size()+1; i++) {
              List<String> itemList1 = new ArrayList<String>();
              String imageUrl1 = QianZiWenData.tu_pian_qian+i+".jpg";
              itemList1.add(imageUrl1);
              imageUrls.add(itemList1);

          }
		return imageUrls;
	}

	private ListView gridView;
	private QianZiWenAdapter adapter;

}
