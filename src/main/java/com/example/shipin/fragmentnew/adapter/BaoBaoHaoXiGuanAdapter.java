/*
 * The video list of 宝宝好习惯: the one list adapter on BaoBaoHaoXiGuanData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.BaoBaoHaoXiGuanData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class BaoBaoHaoXiGuanAdapter extends ShiPinAdapter {
	public BaoBaoHaoXiGuanAdapter(Activity activity, ListView listView) {
		super(activity, listView, BaoBaoHaoXiGuanData.LEI_XING, BaoBaoHaoXiGuanData.pinyin_name);
	}
}
