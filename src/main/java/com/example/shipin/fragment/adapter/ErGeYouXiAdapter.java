/*
 * The video list of 儿歌游戏: the one list adapter on ErGeYouXiData.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.ErGeYouXiData;

public class ErGeYouXiAdapter extends ShiPinAdapter {
	public ErGeYouXiAdapter(Activity activity, ListView listView) {
		super(activity, listView, ErGeYouXiData.LEI_XING, ErGeYouXiData.pinyin_name);
	}
}
