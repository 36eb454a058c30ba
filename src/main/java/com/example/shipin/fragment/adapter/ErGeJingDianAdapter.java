/*
 * The video list of 儿歌经典: the one list adapter on ErGeJingDianData.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.ErGeJingDianData;

public class ErGeJingDianAdapter extends ShiPinAdapter {
	public ErGeJingDianAdapter(Activity activity, ListView listView) {
		super(activity, listView, ErGeJingDianData.LEI_XING, ErGeJingDianData.pinyin_name);
	}
}
