/*
 * The video list of 学拼音: the one list adapter on XuePinYinData.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.XuePinYinData;

public class XuePinYinAdapter extends ShiPinAdapter {
	public XuePinYinAdapter(Activity activity, ListView listView) {
		super(activity, listView, XuePinYinData.LEI_XING, XuePinYinData.pinyin_name);
	}
}
