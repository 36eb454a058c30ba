/*
 * Builds a list screen with one image path per row, derived from QianZiWenData, under a header
 * whose two shortcuts both open ErTongLeYuanNew with a different kind value. Two dialogs sized to
 * 80% of the screen width handle leaving the app and confirming video playback. onCreateView sets
 * the activity field that every later call depends on. Choices reach the next screen only through
 * keys committed to the private "data" preferences file just before each startActivity call.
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

import com.example.shipin.dada.QianZiWenData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.shipin.fragment.adapter.QianZiWenAdapter;
import com.example.mali.shipin.util.Util;
import com.example.shipin.view.MyDialog;
import com.mali.corporation.superchengyucidian.R;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class QianZiWenFragment extends Fragment {
	/**
	 * Assigned in onCreateView and null before that, so neither dialog method may be called before
	 * the view exists.
	 */
	Activity activity;
	private ListView gridView;
	private QianZiWenAdapter adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity=getActivity();
		View view=inflater.inflate(R.layout.fragment_qianziwen_cycd, null);
		// Runs before makeData, which reads QianZiWenData.pinyin_name.size() to decide how many
		// rows to build.
		QianZiWenData.getGuShiNameData();
		gridView=(ListView)view.findViewById(R.id.gridView);
		View headView = activity.getLayoutInflater().inflate(R.layout.cycd_fragment_headview_layout, null);
		TextView right_textview = (TextView)headView.findViewById(R.id.right_textview);
		TextView left_textview = (TextView)headView.findViewById(R.id.left_textview);
		left_textview.setText("巴士儿歌");
		right_textview.setText("宝宝好习惯");
		headView.findViewById(R.id.left_layout).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
				// Both header shortcuts write the same WHICH_KIND_SHI_PIN key and open the same
				// activity. Only the stored number differs, so it must be committed before the
				// launch.
				edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 9);
				edit.commit();
				Intent intent = new Intent(activity,ErTongLeYuanNew.class);
				startActivity(intent);
				// Must come right after startActivity for the push-left animations to replace the
				// default transition.
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		headView.findViewById(R.id.right_layout).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Like the left shortcut, this commits synchronously, so the value is on disk when
				// ErTongLeYuanNew starts.
				SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
				edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 14);//宝宝好习惯
				edit.commit();
				Intent intent = new Intent(activity,ErTongLeYuanNew.class);
				startActivity(intent);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		// The header must be added before setAdapter because older Android versions reject a
		// header added after the adapter. The header also takes list position 0, ahead of the data
		// rows.
		gridView.addHeaderView(headView);
		adapter =new QianZiWenAdapter(activity,gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}
	//定义总数据：图片列表的集合
	private List<List<String>> makeData() {
		// Adds one row per pinyin_name entry, numbering from 1 up to the size. Each row is a
		// single-element list: with two entries, the rows are tu_pian_qian+"1.jpg" then
		// tu_pian_qian+"2.jpg". No entries gives an empty list.
		List<List<String>> imageUrls = new ArrayList<List<String>>();
		//列表每行的数据
		for(int i=1;i<QianZiWenData.pinyin_name.size()+1;i++){
			List<String> itemList1 = new ArrayList<String>();
			itemList1.add(QianZiWenData.tu_pian_qian+i+".jpg");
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
		// Sets the width from the display, for example 720 pixels times 0.8 gives 576. It is
		// applied through setAttributes before the dialog is shown.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();

		Button shuo_ming_first = (Button) view.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		Button shuo_ming_second = (Button) view.findViewById(R.id.shuo_ming_second);
		// The second text button and the star button of the shared layout are hidden, so the
		// dialog shows just the question and its answers.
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
		// Confirming dismisses the dialog and then finishes the host activity. Cancel and the
		// close icon leave the activity running.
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
	 * The tapped row's zero-based index. The continue button saves it one-based.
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
				// The stored flag is read fresh on each tap, and a missing key defaults to 0. A
				// value of 1 is flipped to 0 with the check_cycd background; any other value is
				// flipped to 1 with notcheck_cycd.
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
				// Stores position+1, so the third row, position 2, is saved as 3. commit()
				// finishes writing before VideoViewDemo is launched.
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
