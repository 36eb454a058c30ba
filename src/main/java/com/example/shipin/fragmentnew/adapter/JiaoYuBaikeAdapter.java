/*
 * The video list of 教育百科: the one list adapter on JiaoYuBaikeData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.JiaoYuBaikeData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class JiaoYuBaikeAdapter extends ShiPinAdapter {
	public JiaoYuBaikeAdapter(Activity activity, ListView listView) {
		super(activity, listView, JiaoYuBaikeData.LEI_XING, JiaoYuBaikeData.pinyin_name);
	}
}
