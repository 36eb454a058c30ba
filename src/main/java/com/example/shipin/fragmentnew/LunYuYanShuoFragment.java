/*
 * Lists one image per LunYuYanShuoData entry through LunYuYanShuoAdapter. onCreateView saves the
 * host activity, loads the static data, then turns each pinyin_name entry into a numbered image
 * path in makeData. The dialog methods must come after onCreateView because they use the saved
 * activity. The exit dialog finishes that activity on confirm. The warning dialog flips a stored
 * reminder flag, or saves the chosen item and opens VideoViewDemo. Shared state lives in the
 * private "data" SharedPreferences file.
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

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.Util;
import com.example.shipin.datenew.LunYuYanShuoData;
import com.example.shipin.fragmentnew.adapter.LunYuYanShuoAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class LunYuYanShuoFragment extends Fragment {
	
	/**
	 * Set only in onCreateView; the dialog methods and their click handlers read it later.
	 */
	Activity activity;
    private LunYuYanShuoAdapter adapter;
    private ListView gridView;
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	
    	this.activity = getActivity();
	    // Inflated without a parent root; the fragment framework attaches the returned view.
	    View view = inflater.inflate(R.layout.fragment_baijiaixing_shipin, null);
		
		// Loads the static data that makeData counts through pinyin_name, so it comes first.
		LunYuYanShuoData.getGuShiNameData();	
    	gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
    	
    	// No header is added here, so list positions and adapter positions are the same.
    	adapter = new LunYuYanShuoAdapter(activity,gridView);
        adapter.setData(makeData());
        gridView.setAdapter(adapter);
		return view;
	}
    
    /**
     * Creates one list per pinyin_name entry holding a single numbered path. Four entries give
     * tu_pian_qian followed by "1.jpg" through "4.jpg"; no entries give an empty list.
     */
    private List<List<String>> makeData() {
    	List<List<String>> imageUrls = new ArrayList<List<String>>();
    	// The counter starts at 1 and stops at size, making image numbers one-based.
    	for(int j=1;j<LunYuYanShuoData.pinyin_name.size()+1;j++){
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(LunYuYanShuoData.tu_pian_qian+j+".jpg");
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
		View view = LayoutInflater.from(activity).inflate( R.layout.dialog_exit_app_shipin, null);
		dialog2 = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog2.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// The dialog takes 80% of the display width, truncated; 1440 pixels gives 1152.
		p.width = (int) (d.getWidth() * 0.8);
		dialogWindow.setAttributes(p);
		
		dialog2.show();
		Button shuo_ming_first = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		// The second text line and secong_star are hidden, leaving just the exit question.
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
		// Dismisses the dialog, then finishes the host activity; the other two controls only
		// dismiss.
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
		// position is the tapped zero-based index, used only by the continue button.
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
		// Each tap switches warningWhetherOpen: a stored 1 goes to 0 with check_shipin, and
		// anything else, including a missing key, goes to 1 with notcheck_shipin.
		bt_check.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The value is fetched anew on every tap, so alternating taps follow the last
				// committed flag.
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
				// One-based: position 2 is stored as 3. The synchronous commit lands before
				// VideoViewDemo opens.
				e.putInt("whichShiPinSelect", position+1);
				e.commit();
				Intent it01 = new Intent(activity, VideoViewDemo.class);  
				startActivity(it01);
			}
		});
		close_button.setText("取  消");
		// Cancel dismisses without writing anything.
		close_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
			}
		});
	}
}
