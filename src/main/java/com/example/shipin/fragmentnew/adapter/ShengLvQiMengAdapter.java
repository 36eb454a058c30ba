/*
 * The video list of 声律启蒙: the one list adapter on ShengLvQimengData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.ShengLvQimengData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class ShengLvQiMengAdapter extends ShiPinAdapter {
	public ShengLvQiMengAdapter(Activity activity, ListView listView) {
		super(activity, listView, ShengLvQimengData.LEI_XING, ShengLvQimengData.pinyin_name);
	}
}
