/*
 * The video list of 幼儿礼仪: the one list adapter on YouErLiYiData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.YouErLiYiData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class YouErLiYiAdapter extends ShiPinAdapter {
	public YouErLiYiAdapter(Activity activity, ListView listView) {
		super(activity, listView, YouErLiYiData.LEI_XING, YouErLiYiData.pinyin_name);
	}
}
