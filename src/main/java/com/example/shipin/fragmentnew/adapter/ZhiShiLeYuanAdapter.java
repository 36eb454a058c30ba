/*
 * The video list of 知识乐园: the one list adapter on ZhiShiLeYuanData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.ZhiShiLeYuanData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class ZhiShiLeYuanAdapter extends ShiPinAdapter {
	public ZhiShiLeYuanAdapter(Activity activity, ListView listView) {
		super(activity, listView, ZhiShiLeYuanData.LEI_XING, ZhiShiLeYuanData.pinyin_name);
	}
}
