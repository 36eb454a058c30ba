/*
 * The video list of 论语: the one list adapter on LunYuData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.LunYuData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class LunYuAdapter extends ShiPinAdapter {
	public LunYuAdapter(Activity activity, ListView listView) {
		super(activity, listView, LunYuData.LEI_XING, LunYuData.pinyin_name);
	}
}
