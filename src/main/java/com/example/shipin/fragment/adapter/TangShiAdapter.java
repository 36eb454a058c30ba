/*
 * The video list of 学唐诗: the one list adapter on TangShiData.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.TangShiData;

public class TangShiAdapter extends ShiPinAdapter {
	public TangShiAdapter(Activity activity, ListView listView) {
		super(activity, listView, TangShiData.LEI_XING, TangShiData.pinyin_name);
	}
}
