/*
 * Fills a 百家姓 explanation page (layout baijiaxing_single_xing_jieshi) for one surname: the
 * surname, its neighbours, its place and its explanation; on the 百家姓 and ranking pages it also
 * wires the follow button, which follows or unfollows the surname in the follow store of
 * BaiJiaXingStartActivity. The 我的关注 pager wires that button itself.
 */
package com.example.mali.data.prepare;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.mali.tangshi.songci.R;
import com.example.mali.baidu.hanzitopinyin.BaiJiaXingStartActivity;
import com.example.mali.baidu.hanzitopinyin.GuanZhuLieBiao;
import com.example.mali.baidu.hanzitopinyin.XingShiLieBiao;

import java.util.Map;

public class GetBaiJiaXingShowData {

	/** The page of surname number idx of 百家姓. */
	public static View getSinglePager(View view, int idx, Activity activity) {
		Map<String, Object> map_xing = BaiJiaXingStartActivity.map_xing;
		String xing = (String) map_xing.get("" + idx);
		fillPage(view, xing, map_xing, idx, "《百家姓》第 " + (idx + 1) + " 个姓氏",
				"「" + xing + "」是《百家姓》中的第 " + (idx + 1) + " 个姓氏，" + (xing.length() == 2 ? "复姓。" : "单姓。"));
		setGuanZhuButton(view, xing, activity);
		return view;
	}

	/** The page of the surname at rank idx (from 0) of XingShiLieBiao.map_xing_pai_xu. */
	public static View getPaiXuSinglePager(View view, int idx, Activity activity) {
		Map<String, Object> map_pai_xu = XingShiLieBiao.map_xing_pai_xu;
		String xing = (String) map_pai_xu.get("" + idx);
		Object number = BaiJiaXingStartActivity.xint_to_number.get(xing);
		String jie_shi = xing + "姓在当今姓氏人口中排第 " + (idx + 1) + " 位。" + (number == null ? "此姓不在《百家姓》之中。"
				: "在《百家姓》中是第 " + (Integer.parseInt((String) number) + 1) + " 个姓氏。");
		fillPage(view, xing, map_pai_xu, idx, "姓氏排行第 " + (idx + 1) + " 位", jie_shi);
		setGuanZhuButton(view, xing, activity);
		return view;
	}

	/** The page of followed surname number idx of GuanZhuLieBiao.map_xing_guan_zhu. */
	public static View getGuanZhuSinglePager(View view, int idx, Activity activity) {
		Map<String, Object> map_guan_zhu = GuanZhuLieBiao.map_xing_guan_zhu;
		String xing = (String) map_guan_zhu.get("" + idx);
		fillPage(view, xing, map_guan_zhu, idx, "我的关注第 " + (idx + 1) + " 个姓氏", "「" + xing + "」是你关注的姓氏。");
		showGuanZhuState((Button) view.findViewById(R.id.guan_zhu_button), true);
		return view;
	}

	/** A short toast in the middle of the screen, the text on a button. */
	public static void showToast(String str_show, Activity activity) {
		View view = LayoutInflater.from(activity).inflate(R.layout.toast_show, null);
		Button button_str_show = (Button) view.findViewById(R.id.button_str_show);
		button_str_show.setText(str_show);
		Toast toast = new Toast(activity);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Surname, neighbours (with wrap-around) and place; the explanation of the surname where there
	 * is one, else the text given.
	 */
	static void fillPage(View view, String xing, Map<String, Object> map, int idx, String xu_hao, String jie_shi) {
		int size = map.size();
		((TextView) view.findViewById(R.id.xing_current)).setText(xing);
		((TextView) view.findViewById(R.id.xing_left)).setText("◀ " + map.get("" + ((idx - 1 + size) % size)));
		((TextView) view.findViewById(R.id.xing_right)).setText(map.get("" + ((idx + 1) % size)) + " ▶");
		((TextView) view.findViewById(R.id.xing_xu_hao)).setText(xu_hao);
		Object explain = BaiJiaXingJieShiData00.xing_jie_shi.get(xing);
		((TextView) view.findViewById(R.id.xing_jie_shi)).setText(explain == null ? jie_shi : (String) explain);
	}

	/**
	 * Shows whether the surname is followed and makes the button toggle it; a surname that is
	 * not in 百家姓 (only in the ranking) cannot be followed, and its button is hidden.
	 */
	static void setGuanZhuButton(View view, final String xing, final Activity activity) {
		final Button guan_zhu_button = (Button) view.findViewById(R.id.guan_zhu_button);
		Object number = BaiJiaXingStartActivity.xint_to_number.get(xing);
		if (number == null) {
			guan_zhu_button.setVisibility(View.GONE);
			return;
		}
		final int xing_number = Integer.parseInt((String) number);
		showGuanZhuState(guan_zhu_button, BaiJiaXingStartActivity.guanZhuStringHandle.getXingWhwtherAttention(xing_number) == 1);
		guan_zhu_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GuanZhuStringHandle handle = BaiJiaXingStartActivity.guanZhuStringHandle;
				if (handle.getXingWhwtherAttention(xing_number) == 1) {
					handle.saveAttentionOperate(xing_number, 1);
					handle.saveGuanZhuXingString(GuanZhuStringHandle.cancelAttention(handle.getGuanZhuXingString(), xing));
					showGuanZhuState(guan_zhu_button, false);
					showToast("你取消了姓氏:  " + xing + "  的关注", activity);
				} else {
					handle.saveAttentionOperate(xing_number, 0);
					handle.saveGuanZhuXingString(GuanZhuStringHandle.addAttention(handle.getGuanZhuXingString(), xing));
					showGuanZhuState(guan_zhu_button, true);
					showToast("你关注了姓氏:  " + xing, activity);
				}
			}
		});
	}

	static void showGuanZhuState(Button guan_zhu_button, boolean guan_zhu) {
		guan_zhu_button.setBackgroundResource(guan_zhu ? R.drawable.guanzhu_pressed : R.drawable.guanzhu_normal);
		guan_zhu_button.setText(guan_zhu ? "已关注" : "关 注");
	}
}
