/*
 * The video list of 睡前故事: the one list adapter on GuShiShuiQianData.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.GuShiShuiQianData;

public class GuShiShuiQianAdapter extends ShiPinAdapter {
	public GuShiShuiQianAdapter(Activity activity, ListView listView) {
		super(activity, listView, GuShiShuiQianData.LEI_XING, GuShiShuiQianData.pinyin_name);
	}
}
