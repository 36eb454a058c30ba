/*
 * Shows a scrolling list of images for the LiWengDuiYunData entries, under a header row whose two
 * halves each open SplashNaoJinJZWActivity. onCreateView saves the host activity, loads the static
 * data and builds one numbered image path per pinyin_name entry in makeData. It then hands those
 * paths to LiWengDuiYunAdapter. The two dialog methods read the saved activity, so they must only
 * run after onCreateView. Screen choice, video choice and the data-usage reminder flag are all
 * passed through the private "data" SharedPreferences file.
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
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.baidu.hanzitopinyin.SplashNaoJinJZWActivity;
import com.example.mali.shipin.util.Util;
import com.example.shipin.datenew.LiWengDuiYunData;
import com.example.shipin.fragmentnew.adapter.LiWengDuiYunAdapter;
import com.example.shipin.view.MyDialog;
import com.sx.brainsharp.StartActivity;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class LiWengDuiYunFragment extends Fragment {
	
	/**
	 * Host activity, set in onCreateView; it stays null until then, and every click handler and
	 * dialog method below reads it.
	 */
	Activity activity;
    private LiWengDuiYunAdapter adapter;
    private ListView gridView;
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	
    	this.activity = getActivity();
	    // Inflated with no parent, so the view comes back unattached and the fragment framework
	    // attaches it.
	    View view = inflater.inflate(R.layout.fragment_baijiaixing_shipin, null);
		
		// makeData reads the static pinyin_name list and tu_pian_qian, so this load runs before
		// it.
		LiWengDuiYunData.getGuShiNameData();	
    	gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
    	
    	//添加头部栏
    	View headerView = activity.getLayoutInflater().inflate(R.layout.zong_fragment_headview_layout, null);
    	TextView right_textview = (TextView) headerView.findViewById(R.id.right_textview);
    	TextView left_textview = (TextView) headerView.findViewById(R.id.left_textview);
    	left_textview.setText("笠翁对韵");
    	right_textview.setText("藏 头 诗");
    	
    	// Left half stores 3 and the right half stores 4 under
    	// StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY; that number is the only difference between the
    	// two handlers.
    	headerView.findViewById(com.example.mali.dizigui.R.id.left_layout).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				//将即将进入的界面存入preference里面
				SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
				editor.putInt(StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY, 3);
				// commit writes synchronously, so the value is on disk before the next activity
				// starts.
				editor.commit();
				Intent intent = new Intent(activity,SplashNaoJinJZWActivity.class);
		    	startActivity(intent);
		    	// Called right after startActivity so the push-left animations replace the default
		    	// transition.
		    	activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
    	
    	headerView.findViewById(com.example.mali.dizigui.R.id.right_layout).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				//将即将进入的界面存入preference里面
				SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
				editor.putInt(StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY, 4);
				editor.commit();
				Intent intent = new Intent(activity,SplashNaoJinJZWActivity.class);
		    	startActivity(intent);
		    	activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
    	
    	// The header is added before setAdapter, which older ListView versions require. It also
    	// takes list position 0, so adapter rows begin at list position 1.
    	gridView.addHeaderView(headerView);
    	adapter = new LiWengDuiYunAdapter(activity,gridView);
        adapter.setData(makeData());
        gridView.setAdapter(adapter);
		return view;
	}
    
    /**
     * Builds one single-element list per pinyin_name entry. With three entries it yields
     * [tu_pian_qian+"1.jpg"], [tu_pian_qian+"2.jpg"] and [tu_pian_qian+"3.jpg"]. An empty
     * pinyin_name gives an empty list.
     */
    private List<List<String>> makeData() {
    	List<List<String>> imageUrls = new ArrayList<List<String>>();
    	// j runs from 1 through size, so file numbers are one-based while the result list stays
    	// zero-based.
    	for(int j=1;j<LiWengDuiYunData.pinyin_name.size()+1;j++){
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(LiWengDuiYunData.tu_pian_qian+j+".jpg");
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
		// The content view is kept here and its buttons are looked up on it directly, after the
		// dialog is shown.
		View view = LayoutInflater.from(activity).inflate( R.layout.dialog_exit_app_shipin, null);
		dialog2 = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog2.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// Dialog width is 80% of the display width, truncated; a 1080-pixel display gives 864.
		p.width = (int) (d.getWidth() * 0.8);
		dialogWindow.setAttributes(p);
		
		dialog2.show();
		Button shuo_ming_first = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		// Only the first line carries the question; the second line and secong_star are hidden for
		// this dialog.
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
		// Confirm dismisses the dialog before finishing the host activity. Cancel and the close
		// icon only dismiss.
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
		// position is the tapped item's zero-based index; it is only used when the user chooses to
		// continue.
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
		// Each tap flips warningWhetherOpen, where a missing key counts as 0. A stored 1 becomes 0
		// and shows check_shipin; any other value becomes 1 and shows notcheck_shipin.
		bt_check.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The flag is reread from preferences on every tap, so repeated taps alternate
				// from the last committed value.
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
				// Stored one-based, so position 0 is saved as 1; commit finishes before
				// VideoViewDemo is started.
				e.putInt("whichShiPinSelect", position+1);
				e.commit();
				Intent it01 = new Intent(activity, VideoViewDemo.class);  
				startActivity(it01);
			}
		});
		close_button.setText("取  消");
		// Cancel and the close icon leave both the stored flag and the video choice unchanged.
		close_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
			}
		});
	}
}
