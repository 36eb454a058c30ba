/*
 * The video list of 学数字: the one list adapter on XueShuZiData.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.XueShuZiData;

public class XueShuZiAdapter extends ShiPinAdapter {
	public XueShuZiAdapter(Activity activity, ListView listView) {
		super(activity, listView, XueShuZiData.LEI_XING, XueShuZiData.pinyin_name);
	}
}
