/*
 * The video list of 安全知识: the one list adapter on AnQuanZhiShiData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.AnQuanZhiShiData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class AnQuanZhiShiAdapter extends ShiPinAdapter {
	public AnQuanZhiShiAdapter(Activity activity, ListView listView) {
		super(activity, listView, AnQuanZhiShiData.LEI_XING, AnQuanZhiShiData.pinyin_name);
	}
}
