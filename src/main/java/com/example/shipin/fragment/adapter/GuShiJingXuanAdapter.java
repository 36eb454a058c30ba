/*
 * The video list of 故事精选: the one list adapter on GuShiJingXuanData.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.GuShiJingXuanData;

public class GuShiJingXuanAdapter extends ShiPinAdapter {
	public GuShiJingXuanAdapter(Activity activity, ListView listView) {
		super(activity, listView, GuShiJingXuanData.LEI_XING, GuShiJingXuanData.pinyin_name);
	}
}
