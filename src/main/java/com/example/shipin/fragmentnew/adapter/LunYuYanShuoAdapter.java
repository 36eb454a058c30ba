/*
 * The video list of 论语演说: the one list adapter on LunYuYanShuoData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.LunYuYanShuoData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class LunYuYanShuoAdapter extends ShiPinAdapter {
	public LunYuYanShuoAdapter(Activity activity, ListView listView) {
		super(activity, listView, LunYuYanShuoData.LEI_XING, LunYuYanShuoData.pinyin_name);
	}
}
