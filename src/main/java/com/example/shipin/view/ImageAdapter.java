/*
 * The video list of 故事视频: the one list adapter on GuShiData.
 */
package com.example.shipin.view;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.dada.GuShiData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class ImageAdapter extends ShiPinAdapter {
	public ImageAdapter(Activity activity, ListView listView) {
		super(activity, listView, GuShiData.LEI_XING, GuShiData.pinyin_name);
	}
}
