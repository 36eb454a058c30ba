/*
 * The video list of 巴士儿歌: the one list adapter on BaSHiErGeData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.BaSHiErGeData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class BaSHiErGeAdapter extends ShiPinAdapter {
	public BaSHiErGeAdapter(Activity activity, ListView listView) {
		super(activity, listView, BaSHiErGeData.LEI_XING, BaSHiErGeData.pinyin_name);
	}
}
