/*
 * The 百家姓 module's start: opens 全部姓氏 (XingShiLieBiao), 姓氏排行 (PaiXuLieBiao), 我的关注
 * (GuanZhuLieBiao) and 朗读 (BaiJiaXingLangDu). Like its twin ZongChengXuStartActivity it holds
 * the tables the module's screens read: map_xing (surname number -> surname), xint_to_number
 * (surname -> number, filled in onCreate), the follow store guanZhuStringHandle (made in
 * onCreate) and the start times of the spoken explanations.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.android.mali.tangshi.songci.R;
import com.example.mali.data.prepare.BaiJiaXingData;
import com.example.mali.data.prepare.BaiJiaXingLangDuData;
import com.example.mali.data.prepare.GuanZhuStringHandle;
import com.example.mali.util.Util01;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BaiJiaXingStartActivity extends Activity {

	public static Map<String, Object> map_xing = BaiJiaXingData.getZongXu();
	public static Map<String, Object> xint_to_number = new HashMap<String, Object>();
	public static GuanZhuStringHandle guanZhuStringHandle;
	public static Map<String, Object> single_xing_jie_shi_start_time = BaiJiaXingLangDuData.addSingleXingShiJieShiTimeData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.baijiaxing_start);

		getXingToNumber();
		guanZhuStringHandle = new GuanZhuStringHandle(this);

		openOnClick(R.id.xing_shi_lie_biao_button, XingShiLieBiao.class);
		openOnClick(R.id.pai_xu_lie_biao_button, PaiXuLieBiao.class);
		openOnClick(R.id.guan_zhu_lie_biao_button, GuanZhuLieBiao.class);
		openOnClick(R.id.lang_du_button, BaiJiaXingLangDu.class);

		findViewById(R.id.bjx_close_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}

	void openOnClick(int id, final Class<?> target) {
		final View button = findViewById(id);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util01.addViewClickEffect(button);
				startActivity(new Intent(BaiJiaXingStartActivity.this, target));
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}

	/**
	 * Fills xint_to_number with every surname of map_xing and its number, and the pager's search
	 * suggestions (XingShiLieBiao.auto_complete_array), also read when 朗读 opens the pager.
	 */
	public void getXingToNumber() {
		Iterator<Map.Entry<String, Object>> iter = map_xing.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Object> entry = iter.next();
			xint_to_number.put((String) entry.getValue(), entry.getKey());
			XingShiLieBiao.auto_complete_array[Integer.parseInt(entry.getKey())] = (String) entry.getValue();
		}
	}
}
