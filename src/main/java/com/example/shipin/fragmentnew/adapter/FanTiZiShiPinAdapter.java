/*
 * The video list of 繁体字: the one list adapter on FanTiZiShiPinData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.FanTiZiShiPinData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class FanTiZiShiPinAdapter extends ShiPinAdapter {
	public FanTiZiShiPinAdapter(Activity activity, ListView listView) {
		super(activity, listView, FanTiZiShiPinData.LEI_XING, FanTiZiShiPinData.pinyin_name);
	}
}
