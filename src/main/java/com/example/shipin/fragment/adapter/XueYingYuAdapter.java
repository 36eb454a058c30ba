/*
 * The video list of 学英语: the one list adapter on XueYingYuData.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.XueYingYuData;

public class XueYingYuAdapter extends ShiPinAdapter {
	public XueYingYuAdapter(Activity activity, ListView listView) {
		super(activity, listView, XueYingYuData.LEI_XING, XueYingYuData.pinyin_name);
	}
}
