/*
 * The video list of 认识动物水果: the one list adapter on RenShiDongWuShuiGuoData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.RenShiDongWuShuiGuoData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class RenShiDongWuShuiGuoAdapter extends ShiPinAdapter {
	public RenShiDongWuShuiGuoAdapter(Activity activity, ListView listView) {
		super(activity, listView, RenShiDongWuShuiGuoData.LEI_XING, RenShiDongWuShuiGuoData.pinyin_name);
	}
}
