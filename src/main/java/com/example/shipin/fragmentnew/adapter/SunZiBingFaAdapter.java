/*
 * The video list of 孙子兵法: the one list adapter on SunZiBingFaData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.SunZiBingFaData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class SunZiBingFaAdapter extends ShiPinAdapter {
	public SunZiBingFaAdapter(Activity activity, ListView listView) {
		super(activity, listView, SunZiBingFaData.LEI_XING, SunZiBingFaData.pinyin_name);
	}
}
