/*
 * The video list of 智力开发: the one list adapter on ZhiLiKaiFaData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.ZhiLiKaiFaData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class ZhiLiKaiFaAdapter extends ShiPinAdapter {
	public ZhiLiKaiFaAdapter(Activity activity, ListView listView) {
		super(activity, listView, ZhiLiKaiFaData.LEI_XING, ZhiLiKaiFaData.pinyin_name);
	}
}
