/*
 * Shows a list whose rows each carry one image path, and offers two dialogs: an exit confirmation
 * and a data-usage warning whose continue button launches VideoViewDemo. The activity field is
 * filled in onCreateView, so that method must run before either dialog, which both use it to
 * inflate, size, read preferences and navigate. GuShiShuiQianData.getGuShiNameData is invoked
 * before makeData, which counts rows from GuShiShuiQianData.pinyin_name. The warning dialog works
 * on the "data" preferences file, toggling warningWhetherOpen and, on continue, saving
 * whichShiPinSelect before starting the player.
 */
package com.example.shipin.fragment;

import android.app.Activity;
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
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.Util;
import com.example.shipin.dada.GuShiShuiQianData;
import com.example.shipin.fragment.adapter.GuShiShuiQianAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class GuShiShuiQianFragment extends Fragment {

	private ListView gridView;
	private GuShiShuiQianAdapter adapter;
	/**
	 * Assigned in onCreateView and null until then; both dialog methods read it.
	 */
	Activity activity;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_gushiqingshang_shipin, null);
		// Invoked before makeData, which counts its rows from GuShiShuiQianData.pinyin_name.
		GuShiShuiQianData.getGuShiNameData();
		gridView = (ListView)view.findViewById(com.android.mali.tangshi.R.id.gridView);
		adapter = new GuShiShuiQianAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	/**
	 * 构造grid数据
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		// Produces one single-element list per pinyin_name entry, numbered from 1; an empty
		// pinyin_name gives an empty list.
		for (int i = 1; i < GuShiShuiQianData.pinyin_name.size()+1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			// Paths are prefix, row number and .jpg with no offset: with prefix P and two names
			// the results are P1.jpg and P2.jpg.
			itemList1.add(GuShiShuiQianData.tu_pian_qian+i+".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;
	}

	/**
	 * 显示退出dialog
	 */
	public void showExitAppDialog() 
	{
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
	    Window dialogWindow = dialog.getWindow();
	    WindowManager m = activity.getWindowManager();
	    Display d = m.getDefaultDisplay();
	    LayoutParams p = dialogWindow.getAttributes();
	    // The cast truncates: a 1080-pixel-wide display gives an 864-pixel dialog.
	    p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕80%
	    dialogWindow.setAttributes(p);
	    dialog.show();
	    Button firstText = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
	    firstText.setText("  确定退出程序?");
	    Button secondText = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
	    secondText.setVisibility(View.GONE);
	    Button thirdText = (Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star);
	    // Only the first text line is used; the other two buttons in the layout are hidden.
	    thirdText.setVisibility(View.GONE);
	    // 关闭按钮
	    ImageButton close_image = (ImageButton)view.findViewById(com.android.mali.tangshi.R.id.close_image);
    	close_image.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	    Button about_us = (Button)view.findViewById(com.android.mali.tangshi.R.id.about_us);
	    about_us.setText("确  定");
	    Button close_button = (Button)view.findViewById(com.android.mali.tangshi.R.id.close_button);
	    // about_us is the confirm button: it closes the dialog and then finishes the host
	    // activity.
	    about_us.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) 
			{
				dialog.dismiss();
				activity.finish();
			}
		});
	    close_button.setText("取  消");
	    // Cancel, like the close image, does nothing but dismiss.
	    close_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) 
			{
				dialog.dismiss();
			}
		});
	}

	
	
	/**
	 * 显示流量提醒dialog
	 */
	public void showWarningDialog(final int position) {
		// position is the tapped row, final so the continue handler can persist it.
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_shipin, null);
		final MyDialog dialog = new MyDialog(activity, view, com.sx.brainsharp.R.style.dialog);
	    Window dialogWindow = dialog.getWindow();
	    WindowManager m = activity.getWindowManager();
	    Display d = m.getDefaultDisplay();
	    LayoutParams p = dialogWindow.getAttributes();
	    p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕80%
	    dialogWindow.setAttributes(p);
	    dialog.show();
	    Button firstText = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
	    firstText.setText("继续会耗费您流量，\n确定继续？");
	    
	    // 选中按钮
	    final Button bt_check = (Button) view.findViewById(com.android.mali.tangshi.R.id.bt_check);
	    ImageButton close_image = (ImageButton)view.findViewById(com.android.mali.tangshi.R.id.close_image);
	    // Each tap reads warningWhetherOpen anew, toggles it between 0 and 1, and sets the button
	    // background for the new state.
	    bt_check.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) 
			{
				
				SharedPreferences preferences = activity.getSharedPreferences("data", Activity.MODE_PRIVATE);
				// With no stored value the read returns 0, so the first tap saves 1 and shows
				// notcheck_shipin.
				int whether_warning = preferences.getInt("warningWhetherOpen", 0);
				if(whether_warning == 1)
				{
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 0);
				    editor.commit();
				}
				else
				{
					bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 1);
				    editor.commit();
				}
			}
		});
	    
    	close_image.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	    Button about_us = (Button)view.findViewById(com.android.mali.tangshi.R.id.about_us);
	    about_us.setText("继  续");
	    Button close_button = (Button)view.findViewById(com.android.mali.tangshi.R.id.close_button);
	    about_us.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) 
			{
				// Dismisses before saving the row and opening the player.
				dialog.dismiss();
				
				SharedPreferences.Editor editor = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
				// Saved as position+1, so row 0 is stored as 1; commit blocks until written, so
				// VideoViewDemo can read the value when it starts.
				editor.putInt("whichShiPinSelect", position+1);
			    editor.commit();
				
			    // Uses the fragment's startActivity, which needs the fragment to be attached to
			    // its activity when tapped.
			    Intent it01 = new Intent(activity,VideoViewDemo.class); 
				startActivity(it01);
				
			}
		});
	    close_button.setText("取  消");
	    close_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) 
			{
				dialog.dismiss();
			}
		});
	}
	
}
