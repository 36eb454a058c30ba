/*
 * The video list of 学汉字: the one list adapter on XueHanZiData.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.XueHanZiData;

public class XueHanZiAdapter extends ShiPinAdapter {
	public XueHanZiAdapter(Activity activity, ListView listView) {
		super(activity, listView, XueHanZiData.LEI_XING, XueHanZiData.pinyin_name);
	}
}
