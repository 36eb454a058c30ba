/*
 * Shows a list of items with one-based numbered image names and two popup dialogs sized to 80
 * percent of the screen width. onCreateView keeps the host activity and calls
 * BaSHiErGeData.getGuShiNameData. It then turns BaSHiErGeData.pinyin_name into one single-entry
 * list per item and gives it to a BaSHiErGeAdapter bound to the ListView. showExitAppDialog
 * confirms before finishing the host activity. showWarningDialog flips the "warningWhetherOpen"
 * flag in the "data" preferences, and on continue stores a one-based index under
 * "whichShiPinSelect" and opens VideoViewDemo.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.Util;
import com.example.shipin.datenew.BaSHiErGeData;
import com.example.shipin.fragmentnew.adapter.BaSHiErGeAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class BaSHiErGeFragment extends Fragment{	
	/**
	 * Only onCreateView assigns this, so the dialog methods, which inflate, read preferences and
	 * finish through it, must be called after that.
	 */
	Activity activity;//上下文变量
	private BaSHiErGeAdapter adapter;
	private ListView gridView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_baijiaixing_shipin, null);		
		// Called ahead of makeData, which sizes its result from BaSHiErGeData.pinyin_name.
		BaSHiErGeData.getGuShiNameData();			 
    	gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
    	adapter   = new BaSHiErGeAdapter(activity , gridView);
        // The adapter receives its data before setAdapter, so the list has every row at its first
        // bind.
        adapter.setData(makeData());    
        gridView.setAdapter(adapter); 
		return view;		
	}
	
	/**
	 * Produces one inner list per pinyin_name entry, each with a single name of tu_pian_qian plus
	 * the index plus ".jpg". For two names and prefix p: [[p1.jpg], [p2.jpg]]. No names gives an
	 * empty outer list.
	 */
	private List<List<String>> makeData() {
        List<List<String>> imageUrls = new ArrayList<List<String>>();          
    	// i runs from 1 up to and including size(), giving one-based numbers and exactly as many
    	// items as names.
    	for(int i = 1; i< BaSHiErGeData.pinyin_name.size()+1; i++){ 
    		List<String> itemList = new ArrayList<String>();
    		itemList.add(BaSHiErGeData.tu_pian_qian+i+".jpg");
    		imageUrls.add(itemList);  
		}          
  	
        return imageUrls; 
	}
	
	public void showExitAppDialog(){
		//首先得到整个View
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_shipin, null);
		//创建一个Dialog
		final MyDialog dialog2 = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
		//在dialog.show()之前你可以设置布局margin值
		Window dialogWindow = dialog2.getWindow();
		WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        // Truncated by the int cast: 720 pixels wide gives 576, and 1366 gives 1092.8, kept as
        // 1092. Height is not changed.
        p.width = (int) (d.getWidth() * 0.8); //宽度为屏幕80％

        
        dialogWindow.setAttributes(p);
		//修改window属性完成后，弹出Dialog
		dialog2.show();
       
        
		//现在可以得到view中各个的对象了
		Button about_us= (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		about_us.setText("  确定退出程序?");
		
		 Button BBhangSheBieName= (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
         Button BBmoreBieName = (Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star);
         // With GONE these two buttons take no space, leaving only the question on the first line
         // of the exit prompt.
         BBhangSheBieName.setVisibility(View.GONE);
         BBmoreBieName.setVisibility(View.GONE);
             		
		ImageButton close_image= (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
		
		close_image.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();//关闭提示
			}		
		});
		
		//可以得到两个Button对象
		Button about_us2 = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us2.setText("确  定");
		Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);		
		
		about_us2.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
				activity.finish();//退出程序
			}
		});
		
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {
	
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
			}
		});
	}

	
	
	/**
	 * position is zero-based; one is added when it is stored, matching the one-based numbering
	 * makeData uses for images.
	 */
	public void showWarningDialog(final int position){
		//首先得到整个View
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_shipin, null);
		//创建一个Dialog
		final MyDialog dialog2 = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
		//在dialog.show()之前你可以设置布局margin值
		Window dialogWindow = dialog2.getWindow();
		WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); //宽度为屏幕80％
        dialogWindow.setAttributes(p);
		//修改window属性完成后，弹出Dialog
		dialog2.show();
               
		//现在可以得到view中各个的对象了
		Button about_us= (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		about_us.setText("继续会耗费您流量，\n确定继续？");

		final Button bt_check = (Button) view.findViewById(com.android.mali.tangshi.R.id.bt_check);
		ImageButton close_image= (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
		bt_check.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The flag comes from preferences on each click instead of a field, so clicks keep
				// alternating. With no key stored it reads 0, so the first click switches the
				// reminder on.
				SharedPreferences sp = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
				int whether_warning = sp.getInt("warningWhetherOpen", 0);
				// Stored 1 becomes 0, with the check drawable and a "reminder off" toast.
				if(whether_warning == 1){
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor e = activity.getSharedPreferences("data", activity.MODE_PRIVATE ).edit();
					e.putInt("warningWhetherOpen", 0);
					// commit is synchronous, so the following click sees the updated flag.
					e.commit();
				}else{
					// Every other value, the default 0 included, becomes 1. The initial background
					// is not derived from the flag, so it only reflects it after a click.
					bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor e = activity.getSharedPreferences("data", activity.MODE_PRIVATE ).edit();
					e.putInt("warningWhetherOpen", 1);
					e.commit();
				}				
			}
		});
		
		close_image.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();//关闭提示
			}		
		});
		
		//可以得到两个Button对象
		Button about_us2 = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us2.setText("继  续");
		Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);		
		
		about_us2.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
				//更改播放视频的whichShiPinSelect值-----开始
				SharedPreferences.Editor e = activity.getSharedPreferences("data", activity.MODE_PRIVATE ).edit();
				// Example: continue at list position 0 stores 1. The commit completes before
				// VideoViewDemo is started below.
				e.putInt("whichShiPinSelect", position + 1);
				e.commit();
				//更改播放视频的whichShiPinSelect值-----结束
				//打开视频观看
				Intent it01 = new Intent(activity, VideoViewDemo.class );
				startActivity(it01);				
			}
		});
		
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {
	
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
			}
		});
	}

}
