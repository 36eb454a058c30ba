/*
 * The video list of 弟子规: the one list adapter on DiZiGuiData.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.DiZiGuiData;

public class DiZiGuiAdapter extends ShiPinAdapter {
	public DiZiGuiAdapter(Activity activity, ListView listView) {
		super(activity, listView, DiZiGuiData.LEI_XING, DiZiGuiData.pinyin_name);
	}
}
