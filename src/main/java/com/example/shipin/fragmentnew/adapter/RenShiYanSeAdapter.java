/*
 * The video list of 认识颜色: the one list adapter on RenShiYanSeData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.RenShiYanSeData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class RenShiYanSeAdapter extends ShiPinAdapter {
	public RenShiYanSeAdapter(Activity activity, ListView listView) {
		super(activity, listView, RenShiYanSeData.LEI_XING, RenShiYanSeData.pinyin_name);
	}
}
