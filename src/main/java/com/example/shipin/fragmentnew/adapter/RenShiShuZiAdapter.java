/*
 * The video list of 认识数字: the one list adapter on RenShiShuZiData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.RenShiShuZiData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class RenShiShuZiAdapter extends ShiPinAdapter {
	public RenShiShuZiAdapter(Activity activity, ListView listView) {
		super(activity, listView, RenShiShuZiData.LEI_XING, RenShiShuZiData.pinyin_name);
	}
}
