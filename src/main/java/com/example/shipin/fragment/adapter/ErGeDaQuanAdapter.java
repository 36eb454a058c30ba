/*
 * The video list of 儿歌大全: the one list adapter on ErGeDaQuanData.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.ErGeDaQuanData;

public class ErGeDaQuanAdapter extends ShiPinAdapter {
	public ErGeDaQuanAdapter(Activity activity, ListView listView) {
		super(activity, listView, ErGeDaQuanData.LEI_XING, ErGeDaQuanData.pinyin_name);
	}
}
