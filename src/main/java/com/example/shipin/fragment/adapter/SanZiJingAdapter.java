/*
 * The video list of 兔小贝三字经: the one list adapter on SanZiJingData.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.SanZiJingData;

public class SanZiJingAdapter extends ShiPinAdapter {
	public SanZiJingAdapter(Activity activity, ListView listView) {
		super(activity, listView, SanZiJingData.LEI_XING, SanZiJingData.pinyin_name);
	}
}
