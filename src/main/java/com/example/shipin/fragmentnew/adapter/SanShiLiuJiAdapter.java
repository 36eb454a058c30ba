/*
 * The video list of 三十六计: the one list adapter on SanShiLiuJiData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.SanShiLiuJiData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class SanShiLiuJiAdapter extends ShiPinAdapter {
	public SanShiLiuJiAdapter(Activity activity, ListView listView) {
		super(activity, listView, SanShiLiuJiData.LEI_XING, SanShiLiuJiData.pinyin_name);
	}
}
