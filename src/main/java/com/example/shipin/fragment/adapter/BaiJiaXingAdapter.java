/*
 * The video list of 百家姓: the one list adapter on BaiJiaXingData.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.BaiJiaXingData;

public class BaiJiaXingAdapter extends ShiPinAdapter {
	public BaiJiaXingAdapter(Activity activity, ListView listView) {
		super(activity, listView, BaiJiaXingData.LEI_XING, BaiJiaXingData.pinyin_name);
	}
}
