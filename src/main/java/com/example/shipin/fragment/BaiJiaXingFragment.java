/*
 * Builds a list screen whose first row is a two-part header and whose other rows each carry one
 * image name per entry of BaiJiaXingData.pinyin_name, handed to BaiJiaXingAdapter. onCreateView
 * stores the host activity in the activity field, and both dialog methods depend on it, so they
 * work only after the view has been created. The header's left half opens BaiJiaXingStartActivity;
 * the right half stores a kind value in the "data" preferences and opens ErTongLeYuanNew.
 * showWarningDialog records the chosen item in that same preferences file before starting
 * VideoViewDemo with an intent that has no extras, so the preferences carry the selection.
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
import com.example.mali.baidu.hanzitopinyin.BaiJiaXingStartActivity;
import com.example.mali.shipin.util.Util;
import com.example.shipin.dada.BaiJiaXingData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.shipin.fragment.adapter.BaiJiaXingAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class BaiJiaXingFragment extends Fragment {
	/**
	 * Host activity, set in onCreateView and null before it; every click handler and both dialog
	 * methods read it.
	 */
	Activity activity;
	private BaiJiaXingAdapter adapter;
	private ListView gridView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		// Inflated with a null parent, so the root's layout parameters from the XML are not
		// applied; the fragment manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.fragment_baijiaixing_shipin, null);
		// Runs before makeData, which sizes the image list from BaiJiaXingData.pinyin_name.
		BaiJiaXingData.getGuShiNameData();
		
		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
		// This header becomes ListView row 0, so adapter items start at list position 1.
		View headerView = activity.getLayoutInflater().inflate(R.layout.zong_fragment_headview_layout, null);
		TextView right_textview = (TextView)headerView.findViewById(R.id.right_textview);
		TextView left_textview = (TextView)headerView.findViewById(R.id.left_textview);
		left_textview.setText("百家姓全文");
		right_textview.setText("寓 言 故 事");
		headerView.findViewById(com.example.mali.dizigui.R.id.left_layout).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent it01 = new Intent(activity,BaiJiaXingStartActivity.class);
				startActivity(it01);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		// Writes 3 under ErTongLeYuanNew.WHICH_KIND_SHI_PIN and then starts that activity;
		// commit() writes synchronously, so the value is stored before the new activity launches.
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
		// Added before setAdapter; on older platform versions ListView throws if a header is added
		// after an adapter has been set.
		gridView.addHeaderView(headerView);
        adapter = new BaiJiaXingAdapter(activity,gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}
	/**
	 * Returns one single-element list per pinyin_name entry, each holding a name built from
	 * tu_pian_qian, the index and ".jpg". The index runs from 1 to size inclusive, so with three
	 * names the indices are 1, 2 and 3; an empty pinyin_name gives an empty list.
	 */
	private List<List<String>> makeData() {
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		for (int i = 1; i < BaiJiaXingData.pinyin_name.size()+1; i++) {
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(BaiJiaXingData.tu_pian_qian+i + ".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;
	}
	/**
	 * Confirmation dialog: the confirm button dismisses it and finishes the host activity, while
	 * the close icon and the cancel button only dismiss. Needs activity, so call it only after
	 * onCreateView.
	 */
	public void showExitAppDialog() {
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_shipin, null);
        final MyDialog dialog = new MyDialog(activity,view, com.sx.brainsharp.R.style.dialog);

        Window dialogWindow = dialog.getWindow();


        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Dialog width is 80% of the default display width, truncated to int: a 1080-pixel display
        // gives 864. Applied to the window attributes before show().
        params.width = (int) (display.getWidth() * 0.8);
        dialogWindow.setAttributes(params);

        dialog.show();

        Button shuo_ming_first = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
        shuo_ming_first.setText("  确定退出程序?");
       
        Button shuo_ming_second = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
        // The layout's second text button and star button have no role in this dialog and are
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
	 * Asks for confirmation before playback. position is saved as position+1 under
	 * whichShiPinSelect, so position 0 is stored as 1; the VideoViewDemo intent carries no extras,
	 * so the choice travels only through the "data" preferences.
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
        // Toggles warningWhetherOpen between 1 and 0, treating a missing key as 0: on a fresh
        // install the first tap stores 1 and shows notcheck_shipin, the next stores 0 and shows
        // check_shipin. The dialog stays open throughout.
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
        // Dismisses first, then commits the selection synchronously so it is stored before
        // VideoViewDemo starts.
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
