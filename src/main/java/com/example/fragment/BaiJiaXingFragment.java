/*
 * Shows a list of image rows built from BaiJiaXingData, topped by a two-cell header that stores a
 * kind value in the "data" preferences and then opens ErTongLeYuanNew. onCreateView loads the
 * data, builds the header and binds a BaiJiaXingAdapter fed by makeData. showExitAppDialog and
 * showWarningDialog are public entry points for other code. Both use the activity field that
 * onCreateView sets, so they must not run before it. The warning dialog uses the same "data"
 * preferences file: it toggles warningWhetherOpen and stores whichShiPinSelect before starting
 * VideoViewDemo.
 */
package com.example.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.example.shipin.dada.BaiJiaXingData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.shipin.fragment.adapter.BaiJiaXingAdapter;
import com.example.mali.shipin.util.Util;
import com.example.shipin.view.MyDialog;
import com.mali.corporation.superchengyucidian.R;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class BaiJiaXingFragment extends Fragment {
	
	/**
	 * Host activity captured in onCreateView; it stays null until then and is used by every
	 * listener and dialog below.
	 */
	Activity activity;
	private ListView gridView;
	private BaiJiaXingAdapter adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_baijiaixing_cycd, null);
		
		// Called before makeData(), which reads BaiJiaXingData.pinyin_name.size() to decide how
		// many rows to build.
		BaiJiaXingData.getGuShiNameData();  //获取数据
		gridView = (ListView) view.findViewById(R.id.gridView);

		View headerView = activity.getLayoutInflater().inflate(R.layout.cycd_fragment_headview_layout, null);
		TextView right_textview = (TextView) headerView.findViewById(R.id.right_textview);
		TextView left_textview = (TextView) headerView.findViewById(R.id.left_textview);
		
		left_textview.setText("孙子兵法");
		right_textview.setText("认识警车");
		headerView.findViewById(R.id.left_layout).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// commit() writes synchronously, so the value under WHICH_KIND_SHI_PIN is already
				// stored when ErTongLeYuanNew is started; the two header cells differ only in the
				// value written (2 here, 8 on the right).
				Editor edit = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
				edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 2);
				edit.commit();
				
				Intent it01 = new Intent(activity, ErTongLeYuanNew.class);
				startActivity(it01);
				// Called right after startActivity so the slide animation applies to that
				// transition.
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				
			}
		});
		headerView.findViewById(R.id.right_layout).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Editor edit = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
				edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 8);
				edit.commit();
				
				Intent it01 = new Intent(activity, ErTongLeYuanNew.class);
				startActivity(it01);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		// The header is added before setAdapter, which ListView on older platform versions
		// requires.
		gridView.addHeaderView(headerView);
		// The adapter is handed the ListView as well as the activity, and it receives its data
		// before being attached.
		adapter = new BaiJiaXingAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		 
		return view;
	}
	
	/**
	 * Builds one single-element list per entry, numbering image paths from 1 rather than 0: with
	 * three names it yields the tu_pian_qian prefix plus "1.jpg", "2.jpg" and "3.jpg". An empty
	 * pinyin_name gives an empty list, so only the header shows.
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		for (int i = 1; i < BaiJiaXingData.pinyin_name.size()+1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(BaiJiaXingData.tu_pian_qian + i + ".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;
	}
	/**
	 * 退出程序对话框
	 */
	public void showExitAppDialog() {
		// Inflates the exit layout, widens the dialog to 80% of the screen, then hides the two
		// extra views and turns about_us and close_button into confirm and cancel buttons.
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_cycd,
				null);
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度    
		LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值    
		// On a 1080-pixel-wide display this gives 864; the cast drops any fraction.
		p.width = (int) (d.getWidth() * 0.80); // 宽度设置为屏幕的0.8 
		dialogWindow.setAttributes(p);
	
		dialog.show();
		
		((Button)view.findViewById(R.id.shuo_ming_first)).setText("  确定退出程序?");
		((Button)view.findViewById(R.id.shuo_ming_second)).setVisibility(View.GONE);
		((Button)view.findViewById(R.id.secong_star)).setVisibility(View.GONE);
		
		ImageButton close_image = (ImageButton)view.findViewById(R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				
			}
		}); 
		
		Button about_us = (Button)view.findViewById(R.id.about_us);
		about_us.setText("确  定");
		Button close_button = (Button)view.findViewById(R.id.close_button);
		
		about_us.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 dialog.dismiss();
				 // The dialog is dismissed before the host activity is finished, so its window
				 // closes while that activity still exists.
				 activity.finish();
			}
		});
		
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				
			}
		});
	
	}
	
	/**
	 * 流量警告框
	 */
	public void showWarningDialog(final int position) {
		// Offers a toggle for the data-usage reminder flag and a continue button that records
		// position and opens VideoViewDemo; close_image and close_button only dismiss.
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_cycd,
				null);
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度    
		LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值    
		p.width = (int) (d.getWidth() * 0.80); // 宽度设置为屏幕的0.8 
		dialogWindow.setAttributes(p);
	
		dialog.show();
		
		((Button)view.findViewById(R.id.shuo_ming_first)).setText("继续会耗费您流量，\n确定继续？");
		final Button bt_check = (Button)view.findViewById(R.id.bt_check);
		ImageButton close_image = (ImageButton)view.findViewById(R.id.close_image);
		
		bt_check.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// A missing key reads as 0, so the first tap always stores 1 and shows
				// notcheck_cycd; the next tap stores 0 and shows check_cycd, alternating from then
				// on.
				int whether_warning = activity.getSharedPreferences("data",activity. MODE_PRIVATE).getInt("warningWhetherOpen", 0);
				
				if (whether_warning ==1) {
					bt_check.setBackgroundResource(R.drawable.check_cycd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					
					Editor e =activity.getSharedPreferences("data",activity. MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 0);
					e.commit();
				}
				else {
					bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					
					Editor e =activity.getSharedPreferences("data",activity. MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 1);
					e.commit();
				}
			}
		});
		
		close_image.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				
			}
		}); 
		
		Button about_us = (Button)view.findViewById(R.id.about_us);
		about_us.setText("继  续");
		
		Button close_button = (Button)view.findViewById(R.id.close_button);
		
		about_us.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 dialog.dismiss();
				 
				 //启动视频界面
				Editor e =activity.getSharedPreferences("data",activity. MODE_PRIVATE).edit();
				// Stored one-based: position 0 becomes 1 and position 4 becomes 5, and it is
				// committed before VideoViewDemo is started.
				e.putInt("whichShiPinSelect", position+1);
				e.commit();
				
				Intent it01 = new Intent(activity,VideoViewDemo.class);
				startActivity(it01);
			}
		});
		
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				
			}
		});
	}
	
}
