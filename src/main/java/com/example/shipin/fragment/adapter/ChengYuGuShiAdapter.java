/*
 * The video list of 成语故事: the one list adapter on ChengYuShiPinData.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.ChengYuShiPinData;

public class ChengYuGuShiAdapter extends ShiPinAdapter {
	public ChengYuGuShiAdapter(Activity activity, ListView listView) {
		super(activity, listView, ChengYuShiPinData.LEI_XING, ChengYuShiPinData.pinyin_name);
	}
}
