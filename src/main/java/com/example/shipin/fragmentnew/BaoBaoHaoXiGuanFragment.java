/*
 * Lists items whose image names carry one-based numbers, and opens two popup dialogs at 80 percent
 * of screen width. onCreateView saves the host activity and calls
 * BaoBaoHaoXiGuanData.getGuShiNameData. It then makes one single-entry list for each
 * BaoBaoHaoXiGuanData.pinyin_name entry and passes it to a BaoBaoHaoXiGuanAdapter set on the
 * ListView. showExitAppDialog asks before finishing the host activity. showWarningDialog toggles
 * "warningWhetherOpen" in the "data" preferences, and on continue writes a one-based index to
 * "whichShiPinSelect" and launches VideoViewDemo.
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
import com.example.shipin.datenew.BaoBaoHaoXiGuanData;
import com.example.shipin.fragmentnew.adapter.BaoBaoHaoXiGuanAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class BaoBaoHaoXiGuanFragment extends Fragment{	
	/**
	 * Set only in onCreateView; both dialog methods inflate, use preferences and finish through
	 * it, so they depend on onCreateView having run first.
	 */
	Activity activity;//上下文变量
	private BaoBaoHaoXiGuanAdapter adapter;
	private ListView gridView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_baijiaixing_shipin, null);		
		// Invoked before makeData, which takes its item count from
		// BaoBaoHaoXiGuanData.pinyin_name.
		BaoBaoHaoXiGuanData.getGuShiNameData();			 
    	gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
    	adapter   = new BaoBaoHaoXiGuanAdapter(activity , gridView);
        // Filling the adapter before setAdapter means the list already holds every row when it
        // first binds.
        adapter.setData(makeData());    
        gridView.setAdapter(adapter); 
		return view;		
	}
	
	/**
	 * Returns one inner list per pinyin_name entry, each containing one name built from
	 * tu_pian_qian, the index and ".jpg". Four names with prefix p give [[p1.jpg], [p2.jpg],
	 * [p3.jpg], [p4.jpg]]; zero names give an empty list.
	 */
	private List<List<String>> makeData() {
        List<List<String>> imageUrls = new ArrayList<List<String>>();          
    	// The range 1 through size() inclusive keeps the count equal to the number of names while
    	// numbering from one.
    	for(int i = 1; i< BaoBaoHaoXiGuanData.pinyin_name.size()+1; i++){ 
    		List<String> itemList = new ArrayList<String>();
    		itemList.add(BaoBaoHaoXiGuanData.tu_pian_qian+i+".jpg");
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
        // The int cast drops the fraction: 1080 pixels wide gives 864, 1366 gives 1092.8, saved as
        // 1092. The height is left as the dialog sets it.
        p.width = (int) (d.getWidth() * 0.8); //宽度为屏幕80％

        
        dialogWindow.setAttributes(p);
		//修改window属性完成后，弹出Dialog
		dialog2.show();
       
        
		//现在可以得到view中各个的对象了
		Button about_us= (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		about_us.setText("  确定退出程序?");
		
		 Button BBhangSheBieName= (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
         Button BBmoreBieName = (Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star);
         // GONE takes both buttons out of layout so the exit prompt shows just its question line.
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
	 * position counts from zero; it is saved plus one to match the one-based image numbers from
	 * makeData.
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
				// Reading the flag from preferences on each click, not from a field, keeps
				// successive clicks alternating. An absent key reads 0, so the first click enables
				// the reminder.
				SharedPreferences sp = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
				int whether_warning = sp.getInt("warningWhetherOpen", 0);
				// A stored 1 is flipped to 0, showing the check drawable and a "reminder off"
				// toast.
				if(whether_warning == 1){
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor e = activity.getSharedPreferences("data", activity.MODE_PRIVATE ).edit();
					e.putInt("warningWhetherOpen", 0);
					// commit writes synchronously, so the next click reads what was just saved.
					e.commit();
				}else{
					// Anything else, including the default 0, is flipped to 1. The button's first
					// background is not taken from the flag, so it only reflects it after a click.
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
				// Example: continue at list position 9 saves 10. The commit is done before the
				// following lines start VideoViewDemo.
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
