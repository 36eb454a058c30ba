/*
 * Builds a list screen whose rows are image file names made from DiZiGuiData, adds a header row
 * linking to two other activities, and offers an exit dialog and a data-usage warning dialog for
 * the host to call. onCreateView stores the host activity in a field that both dialog methods and
 * every click handler use, so none of them work until the view exists. Other screens share state
 * through the private "data" preferences: the header's right link writes
 * ErTongLeYuanNew.WHICH_KIND_SHI_PIN, the check button toggles warningWhetherOpen, and the
 * continue button writes whichShiPinSelect before starting VideoViewDemo.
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
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.baidu.dizigui.StartActivity;
import com.example.mali.shipin.util.Util;
import com.example.shipin.dada.DiZiGuiData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.shipin.fragment.adapter.DiZiGuiAdapter;
import com.example.shipin.view.MyDialog;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

/**
 * 弟子规fragment
 */
public class DiZiGuiFragment extends Fragment {
	/**
	 * Host activity, assigned only in onCreateView; it stays null before that, so
	 * showExitAppDialog and showWarningDialog must not be called earlier.
	 */
	Activity activity;
	private DiZiGuiAdapter adapter;
	private ListView gridView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity=getActivity();
		View view = inflater.inflate(R.layout.fragment_dizigui_shipin, null);
		// Called before makeData, which takes its row count from DiZiGuiData.pinyin_name.
		DiZiGuiData.getGuShiNameData();

		gridView = (ListView) view.findViewById(com.android.mali.tangshi.R.id.gridView);
		
		View headView=activity.getLayoutInflater().inflate(R.layout.zong_fragment_headview_layout, null);
		TextView right_textview=(TextView)headView.findViewById(R.id.right_textview);
		TextView left_textview=(TextView)headView.findViewById(R.id.left_textview);
		left_textview.setText("弟子规全文");
		right_textview.setText("认 识 动 物");
		// Opens StartActivity; overridePendingTransition comes right after startActivity so the
		// slide-left animation applies to this launch.
		headView.findViewById(com.example.mali.dizigui.R.id.left_layout).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(activity,StartActivity.class);
				startActivity(intent);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		headView.findViewById(com.example.mali.dizigui.R.id.right_layout).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Commits the fixed value 5 under ErTongLeYuanNew.WHICH_KIND_SHI_PIN; commit
				// writes synchronously, so the value is stored before ErTongLeYuanNew is launched.
				SharedPreferences.Editor e = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
				e.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 5);
				e.commit();
				
				Intent intent=new Intent(activity,ErTongLeYuanNew.class);
				startActivity(intent);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		
		// Added before setAdapter because ListView on older Android versions throws if a header is
		// added once an adapter is set; the header then takes list position 0 ahead of the
		// adapter's rows.
		gridView.addHeaderView(headView);
		adapter = new DiZiGuiAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);

		return view;
	}

	/**
	 * Builds one single-element list per entry of DiZiGuiData.pinyin_name, holding tu_pian_qian
	 * plus a 1-based index and ".jpg". With three entries, i runs 1 to 3 and gives prefix+"1.jpg",
	 * prefix+"2.jpg", prefix+"3.jpg"; with none, the result is empty and only the header shows.
	 */
	private List<List<String>> makeData() {

		List<List<String>> imageUrls = new ArrayList<List<String>>();

		for (int i = 1; i < DiZiGuiData.pinyin_name.size()+1; i++) {
			List<String> itemList = new ArrayList<String>();
			itemList.add(DiZiGuiData.tu_pian_qian
					+i + ".jpg");
			imageUrls.add(itemList);
		}

		return imageUrls;

	}
	
	/**
	 * Only the confirm button finishes the host activity; the close icon and cancel just dismiss.
	 * The shared exit layout's second text button and star button are hidden because this prompt
	 * does not use them.
	 */
	public void showExitAppDialog() {
		
		View v = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_shipin, null);
		final MyDialog dialog = new MyDialog(activity, v,com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
		LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// The width becomes 80 percent of the screen width, truncated: a 1080-pixel screen gives
		// 864. setAttributes applies it to the window before show.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();
		Button shuo_ming_first = (Button) v.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		Button shuo_ming_second = (Button) v
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		shuo_ming_second.setVisibility(View.GONE);
		Button secong_star = (Button) v.findViewById(com.android.mali.tangshi.R.id.secong_star);
		secong_star.setVisibility(View.GONE);
		ImageButton close_image = (ImageButton) v
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		Button about_us = (Button) v.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("确  定");
		Button close_button = (Button) v.findViewById(com.android.mali.tangshi.R.id.close_button);
		about_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				activity.finish();
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * 流量消耗提醒
	 * @param position
	 */
	public void showWarningDialog(final int position) {
		
		// The check button toggles a stored reminder flag. The continue button saves the chosen
		// video and opens VideoViewDemo.
		View v = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_shipin, null);
		final MyDialog dialog = new MyDialog(activity, v,com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
		LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();
		Button shuo_ming_first = (Button) v.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");

		final Button bt_check=(Button)v.findViewById(com.android.mali.tangshi.R.id.bt_check);
		
		ImageButton close_image = (ImageButton) v
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		bt_check.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				SharedPreferences settings = activity.getSharedPreferences("data", activity.MODE_PRIVATE);
				// Reads warningWhetherOpen with 0 as the default, so a missing key acts like 0 and
				// the first tap stores 1. Each tap flips the stored value between 0 and 1 and
				// swaps the button background to match.
				int whether_warning = settings.getInt("warningWhetherOpen", 0);
				if (whether_warning==1) {
					bt_check.setBackgroundResource(R.drawable.check_shipin);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor e = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 0);
					e.commit();
				}else {
					bt_check.setBackgroundResource(R.drawable.notcheck_shipin);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor e = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
					e.putInt("warningWhetherOpen", 1);
					e.commit();
				}
			}
		});
		close_image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		Button about_us = (Button) v.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("继  续");
		Button close_button = (Button) v.findViewById(com.android.mali.tangshi.R.id.close_button);
		about_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				
				SharedPreferences.Editor e = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
				// Stores a 1-based index: position 0 is saved as 1, position 4 as 5. It is
				// committed before startActivity, so the value is written before VideoViewDemo
				// launches.
				e.putInt("whichShiPinSelect", (position+1));
				e.commit();
				
				Intent intent=new Intent(activity,VideoViewDemo.class);
				startActivity(intent);
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}
}
