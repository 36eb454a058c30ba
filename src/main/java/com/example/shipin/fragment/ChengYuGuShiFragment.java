/*
 * Shows a list screen that starts with a two-part header, followed by one image-name row per
 * ChengYuShiPinData.pinyin_name entry, rendered by ChengYuGuShiAdapter. The activity field is
 * filled in onCreateView and used by every handler, so showExitAppDialog and showWarningDialog
 * must not run before the view exists. Tapping the header's left part starts WelcomeActivity;
 * tapping the right part writes a kind value into the "data" preferences and starts
 * ErTongLeYuanNew. Confirming the warning dialog saves the item choice to those preferences and
 * then launches VideoViewDemo with a plain intent.
 */
package com.example.shipin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import com.example.mali.shipin.util.Util;
import com.example.shipin.dada.ChengYuShiPinData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.shipin.fragment.adapter.ChengYuGuShiAdapter;
import com.example.shipin.view.MyDialog;
import com.mali.chengyu.jielong.ui.WelcomeActivity;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class ChengYuGuShiFragment extends Fragment {
	/**
	 * Captured from getActivity() in onCreateView; it stays null until then, and the listeners and
	 * dialogs all dereference it.
	 */
	Activity activity;
	private ChengYuGuShiAdapter adapter;
	private ListView gridView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		// No parent is passed, so layout parameters declared on the XML root are dropped; the
		// returned view is attached by the fragment manager.
		View view = inflater.inflate(R.layout.fragment_chengyu_shipin, null);
		// Called ahead of makeData, whose loop bound comes from ChengYuShiPinData.pinyin_name.
		ChengYuShiPinData.getGuShiNameData();
		
		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
		// Becomes row 0 of the ListView once added, shifting adapter items to list position 1
		// onward.
		View headerView = activity.getLayoutInflater().inflate(R.layout.zong_fragment_headview_layout, null);
		TextView right_textview = (TextView)headerView.findViewById(R.id.right_textview);
		TextView left_textview = (TextView)headerView.findViewById(R.id.left_textview);
		left_textview.setText("成 语 接 龙");
		right_textview.setText("寓 言 故 事");
		headerView.findViewById(com.example.mali.dizigui.R.id.left_layout).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent it01 = new Intent(activity,WelcomeActivity.class);
				startActivity(it01);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		// Stores 3 for ErTongLeYuanNew.WHICH_KIND_SHI_PIN, then starts that activity; commit()
		// blocks until written, so the value exists before launch.
		headerView.findViewById(com.example.mali.dizigui.R.id.right_layout).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				SharedPreferences preferences = activity.getSharedPreferences("data",
						Context.MODE_PRIVATE);
        		Editor edit = preferences.edit();
        		edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 3);
				edit.commit();
				Intent it01 = new Intent(activity,ErTongLeYuanNew.class);
				startActivity(it01);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		// Must come before setAdapter, since ListView on older platform versions refuses a header
		// added after the adapter.
		gridView.addHeaderView(headerView);
        adapter = new ChengYuGuShiAdapter(activity,gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}
	/**
	 * Builds one list per pinyin_name entry, each containing a single name from tu_pian_qian, the
	 * index and ".jpg". Counting starts at 1 and ends at size, so two names give indices 1 and 2;
	 * with no names the result is empty.
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		for (int i = 1; i < ChengYuShiPinData.pinyin_name.size()+1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(ChengYuShiPinData.tu_pian_qian+i + ".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;
	}
	/**
	 * Exit confirmation: the confirm button closes the dialog and finishes the host activity; the
	 * close icon and cancel button just dismiss it. Depends on activity being set.
	 */
	public void showExitAppDialog() {
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_shipin, null);
        final MyDialog dialog = new MyDialog(activity,view, com.sx.brainsharp.R.style.dialog);

        Window dialogWindow = dialog.getWindow();


        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Sets the window width to 80% of the default display width, truncated: a 720-pixel
        // display gives 576. Done on the attributes before show().
        params.width = (int) (display.getWidth() * 0.8);
        dialogWindow.setAttributes(params);

        dialog.show();

        Button shuo_ming_first = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
        shuo_ming_first.setText("  确定退出程序?");
       
        Button shuo_ming_second = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
        // This dialog uses only the first text button, so the second text and star buttons are
        // hidden.
        shuo_ming_second.setVisibility(View.GONE);
        Button secong_star = (Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star);
        secong_star.setVisibility(View.GONE);
        ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
        about_us.setText("确  定");
        Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
        about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        close_button.setText("取  消");
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
	}
	/**
	 * Confirms before starting playback. The saved whichShiPinSelect value is position+1, so
	 * position 4 is stored as 5; VideoViewDemo gets no extras and the selection is passed only
	 * through the "data" preferences.
	 */
	public void showWarningDialog(final int position) {
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_shipin, null);
        final MyDialog dialog = new MyDialog(activity,view, com.sx.brainsharp.R.style.dialog);

        Window dialogWindow = dialog.getWindow();


        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        dialogWindow.setAttributes(params);

        dialog.show();

        Button shuo_ming_first = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
        shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");

        final Button bt_check = (Button) view.findViewById(com.android.mali.tangshi.R.id.bt_check);
        ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
        // Flips warningWhetherOpen, reading a missing key as 0: a 0 becomes 1 with the
        // notcheck_shipin background, and a 1 becomes 0 with check_shipin. The dialog is not
        // dismissed.
        bt_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	SharedPreferences preferences = activity.getSharedPreferences("data",
						Context.MODE_PRIVATE);
            	int whether_warning = preferences.getInt("warningWhetherOpen", 0);
            	if(whether_warning == 1){
            		bt_check.setBackgroundResource(R.drawable.check_shipin);
                	Util.showToast("您关闭了流量消耗提醒！", activity);
                	Editor editor = activity.getSharedPreferences("data",
							Context.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 0);
					editor.commit();
            	}else{
            		bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
                	Util.showToast("您打开了流量消耗提醒！", activity);
                	Editor editor = activity.getSharedPreferences("data",
							Context.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 1);
					editor.commit();
            	}
            }
        });
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
        about_us.setText("继  续");
        Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
        // The dialog is dismissed before the selection is committed; the synchronous commit stores
        // it before VideoViewDemo is started.
        about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Editor editor = activity.getSharedPreferences("data",
    					Context.MODE_PRIVATE).edit();
		        editor.putInt("whichShiPinSelect", position+1);
                editor.commit();
                //选中要播放第几个
                Intent it01 = new Intent(activity,VideoViewDemo.class);
    			startActivity(it01);
            }
        });
        close_button.setText("取  消");
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
	}
}
