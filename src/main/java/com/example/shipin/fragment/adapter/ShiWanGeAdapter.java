/*
 * The video list of 十万个为什么: the one list adapter on ShiWanGeData.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.ShiWanGeData;

public class ShiWanGeAdapter extends ShiPinAdapter {
	public ShiWanGeAdapter(Activity activity, ListView listView) {
		super(activity, listView, ShiWanGeData.LEI_XING, ShiWanGeData.pinyin_name);
	}
}
