/*
 * Shows a list of image rows built from ChengYuShiPinData, framed by a header and a footer that
 * both reuse one two-cell layout. Three of the four cells store a kind value in the "data"
 * preferences and open ErTongLeYuanNew. The fourth opens ChengYuStartActivity directly.
 * onCreateView loads the data, adds both extra views, then binds a ChengYuGuShiAdapter fed by
 * makeData. The public showExitAppDialog and showWarningDialog depend on the activity field set in
 * onCreateView. The warning dialog uses the same preferences file, toggling warningWhetherOpen and
 * storing whichShiPinSelect before starting VideoViewDemo.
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

import com.example.shipin.dada.ChengYuShiPinData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.shipin.fragment.adapter.ChengYuGuShiAdapter;
import com.example.mali.shipin.util.Util;
import com.example.superchengyu.ChengYuStartActivity;
import com.example.shipin.view.MyDialog;
import com.mali.corporation.superchengyucidian.R;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class ChengYuGuShiFragment extends Fragment {
	
	/**
	 * Host activity captured in onCreateView; it is null before that call, and every listener and
	 * both dialogs read it.
	 */
	Activity activity;
	private ListView gridView;
	private ChengYuGuShiAdapter adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_chengyu_cycd, null);
		
		// Must run before makeData(), whose row count comes from
		// ChengYuShiPinData.pinyin_name.size().
		ChengYuShiPinData.getGuShiNameData();  //获取数据
		gridView = (ListView) view.findViewById(R.id.gridView);
      
		View headerView = activity.getLayoutInflater().inflate(R.layout.cycd_fragment_headview_layout, null);
		TextView right_textview = (TextView) headerView.findViewById(R.id.right_textview);
		TextView left_textview = (TextView) headerView.findViewById(R.id.left_textview);
		
		left_textview.setText("论语视频");
		right_textview.setText("英文儿歌");
		headerView.findViewById(R.id.left_layout).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The synchronous commit() stores the WHICH_KIND_SHI_PIN value before
				// ErTongLeYuanNew starts; the header cells write 4 and 10 and the footer's right
				// cell writes 16, with the rest of each click path the same.
				Editor edit = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
				edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 4);
				edit.commit();
				
				Intent it01 = new Intent(activity, ErTongLeYuanNew.class);
				startActivity(it01);
				// Follows startActivity so the slide animation applies to the transition just
				// started.
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				
			}
		});
		headerView.findViewById(R.id.right_layout).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Editor edit = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
				edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 10);
				edit.commit();
				
				Intent it01 = new Intent(activity, ErTongLeYuanNew.class);
				startActivity(it01);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		// Header and footer are both added before setAdapter below, which ListView on older
		// platform versions requires.
		gridView.addHeaderView(headerView);
		
		//底部
		View footView = activity.getLayoutInflater().inflate(R.layout.cycd_fragment_headview_layout, null);
		
		// The footer is a second inflation of the header layout, so it has the same left_textview,
		// right_textview, left_layout and right_layout ids; lookups on footView find its own
		// copies, not the header's.
		TextView left_textview_foot = (TextView) footView.findViewById(R.id.left_textview);
		TextView right_textview_foot = (TextView) footView.findViewById(R.id.right_textview);
		
		left_textview_foot.setText("成语词典");
		right_textview_foot.setText("智力开发");
		
		footView.findViewById(R.id.left_layout).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Unlike the other three cells, this one writes no preference and goes straight to
				// ChengYuStartActivity.
				Intent it01 = new Intent(activity, ChengYuStartActivity.class);
				startActivity(it01);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		footView.findViewById(R.id.right_layout).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Editor edit = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
				edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 16);
				edit.commit();
				
				Intent it01 = new Intent(activity, ErTongLeYuanNew.class);
				startActivity(it01);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		// Added after the header and before setAdapter, so the list shows header, adapter rows,
		// then footer.
		gridView.addFooterView(footView);
		
		adapter = new ChengYuGuShiAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		 
		return view;
	}
	
	/**
	 * Gives each row a single-element list holding an image path numbered from 1; with two names
	 * the paths end in "1.jpg" and "2.jpg" after the tu_pian_qian prefix. If pinyin_name is empty,
	 * the result is empty and only the header and footer show.
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		for (int i = 1; i < ChengYuShiPinData.pinyin_name.size()+1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(ChengYuShiPinData.tu_pian_qian + i + ".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;
	}
	/**
	 * 退出程序对话框
	 */
	public void showExitAppDialog() {
		// Reuses the exit layout at 80% of screen width, hides the two extra views, and relabels
		// about_us and close_button as confirm and cancel.
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_cycd,
				null);
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度    
		LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值    
		// Example: an 800-pixel-wide display gives 640; any fractional pixels are dropped by the
		// cast.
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
				 // Dismissing before finish() closes the dialog window while its activity is still
				 // alive; finishing the activity also ends this fragment.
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
		// position arrives from the caller and is stored plus one; the dialog offers a reminder
		// toggle, a continue button to VideoViewDemo, and two ways to dismiss.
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
				// With no stored key the value reads 0, so the first tap always turns the reminder
				// on (stores 1, shows notcheck_cycd) and each later tap flips it.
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
				// Stored one-based, so position 0 becomes 1 and position 9 becomes 10; commit()
				// finishes before VideoViewDemo is started.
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
