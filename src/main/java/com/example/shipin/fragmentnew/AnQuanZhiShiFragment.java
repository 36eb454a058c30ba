/*
 * Shows a list of items whose image names are numbered from one, and offers two popup dialogs
 * sized to 80 percent of the screen width. onCreateView stores the host activity and calls
 * AnQuanZhiShiData.getGuShiNameData. It then builds one single-entry list per
 * AnQuanZhiShiData.pinyin_name entry and hands it to an AnQuanZhiShiAdapter bound to the ListView.
 * showExitAppDialog asks before finishing the host activity. showWarningDialog toggles the
 * "warningWhetherOpen" flag in the "data" preferences, and on continue saves a one-based index
 * under "whichShiPinSelect" and starts VideoViewDemo.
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
import com.example.shipin.datenew.AnQuanZhiShiData;
import com.example.shipin.fragmentnew.adapter.AnQuanZhiShiAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class AnQuanZhiShiFragment extends Fragment{	
	/**
	 * Assigned only in onCreateView, so both dialog methods must run after it; they use it for
	 * inflation, preferences and finishing.
	 */
	Activity activity;//上下文变量
	private AnQuanZhiShiAdapter adapter;
	private ListView gridView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_baijiaixing_shipin, null);		
		// Runs before makeData, whose item count comes from AnQuanZhiShiData.pinyin_name.
		AnQuanZhiShiData.getGuShiNameData();			 
    	gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
    	adapter   = new AnQuanZhiShiAdapter(activity , gridView);
        // Data is set before the adapter is attached, so the list is already filled when it first
        // binds.
        adapter.setData(makeData());    
        gridView.setAdapter(adapter); 
		return view;		
	}
	
	/**
	 * Builds one inner list per pinyin_name entry, each holding one name made of tu_pian_qian, the
	 * index and ".jpg". With three names the result is [[p1.jpg], [p2.jpg], [p3.jpg]] for prefix
	 * p; an empty pinyin_name yields an empty list.
	 */
	private List<List<String>> makeData() {
        List<List<String>> imageUrls = new ArrayList<List<String>>();          
    	// Starting at 1 with a bound of size()+1 runs i from 1 through size() inclusive, so
    	// numbering is one-based while the count still equals the name count.
    	for(int i = 1; i< AnQuanZhiShiData.pinyin_name.size()+1; i++){ 
    		List<String> itemList = new ArrayList<String>();
    		itemList.add(AnQuanZhiShiData.tu_pian_qian+i+".jpg");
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
        // The cast truncates: a 1080-pixel-wide display gives 864, a 1366-pixel one gives 1092.8,
        // stored as 1092. Height keeps the dialog's own value.
        p.width = (int) (d.getWidth() * 0.8); //宽度为屏幕80％

        
        dialogWindow.setAttributes(p);
		//修改window属性完成后，弹出Dialog
		dialog2.show();
       
        
		//现在可以得到view中各个的对象了
		Button about_us= (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		about_us.setText("  确定退出程序?");
		
		 Button BBhangSheBieName= (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
         Button BBmoreBieName = (Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star);
         // GONE removes these two buttons from layout entirely, so the exit prompt shows only the
         // first text line.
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
	 * position is the zero-based list position; it is stored plus one to line up with the
	 * one-based image numbering from makeData.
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
				// The flag is read from preferences on every click rather than kept in a field, so
				// repeated clicks keep alternating. A missing key reads as 0, so the first click
				// turns the reminder on.
				SharedPreferences sp = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
				int whether_warning = sp.getInt("warningWhetherOpen", 0);
				if(whether_warning == 1){
					// A stored 1 flips to 0: the check drawable is shown with a "reminder off"
					// toast.
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor e = activity.getSharedPreferences("data", activity.MODE_PRIVATE ).edit();
					e.putInt("warningWhetherOpen", 0);
					// commit writes synchronously, so the next click reads the new value.
					e.commit();
				}else{
					// Any other value, including the default 0, flips to 1. The button's starting
					// background is not set from the flag here, so it only changes after a click.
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
				// Example: continuing from list position 4 stores 5. The write is committed before
				// the next lines start VideoViewDemo.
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
