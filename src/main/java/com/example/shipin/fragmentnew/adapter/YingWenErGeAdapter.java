/*
 * The video list of 英文儿歌: the one list adapter on YingWenErGeData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.YingWenErGeData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class YingWenErGeAdapter extends ShiPinAdapter {
	public YingWenErGeAdapter(Activity activity, ListView listView) {
		super(activity, listView, YingWenErGeData.LEI_XING, YingWenErGeData.pinyin_name);
	}
}
