/*
 * The video list of 千字文: the one list adapter on QianZiWenData.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.QianZiWenData;

public class QianZiWenAdapter extends ShiPinAdapter {
	public QianZiWenAdapter(Activity activity, ListView listView) {
		super(activity, listView, QianZiWenData.LEI_XING, QianZiWenData.pinyin_name);
	}
}
