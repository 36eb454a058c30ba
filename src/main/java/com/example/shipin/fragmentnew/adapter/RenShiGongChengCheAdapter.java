/*
 * The video list of 认识工程车: the one list adapter on RenShiGongChengCheData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.RenShiGongChengCheData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class RenShiGongChengCheAdapter extends ShiPinAdapter {
	public RenShiGongChengCheAdapter(Activity activity, ListView listView) {
		super(activity, listView, RenShiGongChengCheData.LEI_XING, RenShiGongChengCheData.pinyin_name);
	}
}
