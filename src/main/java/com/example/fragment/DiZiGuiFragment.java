/*
 * Builds a list screen with one image path per row, taken from QianZiWenData's fields, and a
 * header with two shortcuts that open other screens. It also offers an exit dialog and a
 * data-usage warning dialog, each 80% of the screen width. onCreateView must run first, because it
 * stores the host activity that every dialog and listener uses. The shortcuts and the warning
 * dialog pass choices on through the private "data" preferences file, writing the keys before the
 * next activity is started.
 */
package com.example.fragment;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.example.shipin.dada.DiZiGuiData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.shipin.fragment.adapter.DiZiGuiAdapter;
import com.example.mali.shipin.util.Util;
import com.example.superchengyu.ChengYuStartActivity;
import com.example.shipin.view.MyDialog;
import com.mali.corporation.superchengyucidian.R;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class DiZiGuiFragment extends Fragment {
	/**
	 * The host activity, captured in onCreateView. It is null until then, so showExitAppDialog and
	 * showWarningDialog must only be called after the view is created.
	 */
	Activity activity;
	private ListView gridView;
	private DiZiGuiAdapter adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity=getActivity();
		View view=inflater.inflate(R.layout.fragment_dizigui_cycd, null);
		// Called before makeData, which sizes its loop from DiZiGuiData.pinyin_name, so the data
		// class is used before that list is read.
		DiZiGuiData.getGuShiNameData();
		gridView=(ListView) view.findViewById(R.id.gridView);
		View headView = activity.getLayoutInflater().inflate(R.layout.cycd_fragment_headview_layout, null);
		TextView right_textview = (TextView)headView.findViewById(R.id.right_textview);
		TextView left_textview = (TextView)headView.findViewById(R.id.left_textview);
		left_textview.setText("成语词典");
		right_textview.setText("幼儿礼仪");
		headView.findViewById(R.id.left_layout).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, ChengYuStartActivity.class);
				startActivity(intent);
				// Swaps the default transition for the push-left animations. It has to follow
				// startActivity to apply to that launch.
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		headView.findViewById(R.id.right_layout).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The kind value is committed synchronously, so it is saved before ErTongLeYuanNew is
				// started.
				SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
				edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 13);
				edit.commit();
				Intent intent = new Intent(activity,ErTongLeYuanNew.class);
				startActivity(intent);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		// The header is added before setAdapter because older Android versions throw if
		// addHeaderView comes after an adapter is set. Because of the header, the list shows one
		// more item than makeData returns.
		gridView.addHeaderView(headView);
		adapter =new DiZiGuiAdapter(activity,gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	//定义总数据：图片列表的集合
	private List<List<String>> makeData() {
		// Adds one single-element list per entry of pinyin_name, with images numbered from 1. With
		// three entries the rows hold tu_pian_qian plus "1.jpg", "2.jpg" and "3.jpg" in that
		// order. An empty name list gives an empty result.
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		//列表每行的数据
		for(int i=1;i<DiZiGuiData.pinyin_name.size()+1;i++){
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(DiZiGuiData.tu_pian_qian+i+".jpg");
			imageUrls.add(itemList1);
		}
		return imageUrls;
	}
	public void showExitAppDialog(){
		View view =  LayoutInflater.from(activity).inflate(
				R.layout.dialog_exit_app_cycd, null);
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);

		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高

		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// Sets the dialog window to 80% of the display width, so a 1080-pixel screen gives 864.
		// The cast drops any fraction.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();

		Button shuo_ming_first = (Button) view.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		Button shuo_ming_second = (Button) view.findViewById(R.id.shuo_ming_second);
		// The shared exit layout's second line and star button are hidden, leaving only the
		// question and the two choices.
		shuo_ming_second.setVisibility(View.GONE);
		Button secong_star = (Button) view.findViewById(R.id.secong_star);
		secong_star.setVisibility(View.GONE);
		ImageButton  close_image=(ImageButton)view.findViewById(R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button about_us = (Button) view.findViewById(R.id.about_us);
		about_us.setText("确  定");
		Button close_button = (Button) view.findViewById(R.id.close_button);
		// Only this button ends the app screen: it dismisses the dialog first and then finishes
		// the host activity. The close icon and the cancel button only dismiss.
		about_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				activity.finish();
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	/**
	 * position is the index of the tapped row. It is stored one-based if the user continues.
	 */
	public void showWarningDialog(final int position){
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_warning_cycd, null);
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);

		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();

		Button shuo_ming_first = (Button) view.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");
		final Button bt_check =(Button)view.findViewById(R.id.bt_check);
		ImageButton  close_image=(ImageButton)view.findViewById(R.id.close_image);
		bt_check.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SharedPreferences sp = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
				// Re-read on every tap, so repeated taps alternate. A missing key counts as 0, the
				// first tap writes 1 and shows notcheck_cycd, and the next tap writes 0 and shows
				// check_cycd.
				int whether_warning = sp.getInt("warningWhetherOpen", 0);
				if (whether_warning==1) {
					bt_check.setBackgroundResource(R.drawable.check_cycd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					Editor e = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 0);
					e.commit();
				}else {
					bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
					Util.showToast("您打开了流量消耗提醒！", activity);;
					Editor e = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 1);
					e.commit();
				}
			}
		});
		close_image.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button about_us = (Button) view.findViewById(R.id.about_us);
		about_us.setText("继  续");
		Button close_button = (Button) view.findViewById(R.id.close_button);
		about_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Editor e = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
				// Saved as position+1, so position 0 becomes 1. commit() writes synchronously
				// before VideoViewDemo is started.
				e.putInt("whichShiPinSelect", position+1);
				e.commit();
				Intent intent = new Intent(activity,VideoViewDemo.class);
				startActivity(intent);
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
