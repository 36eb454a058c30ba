/*
 * The video list of 寓言故事: the one list adapter on YuYanGuShiData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.YuYanGuShiData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class YuYanGuShiAdapter extends ShiPinAdapter {
	public YuYanGuShiAdapter(Activity activity, ListView listView) {
		super(activity, listView, YuYanGuShiData.LEI_XING, YuYanGuShiData.pinyin_name);
	}
}
