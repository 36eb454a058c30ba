/*
 * The video list of 笠翁对韵: the one list adapter on LiWengDuiYunData.
 */
package com.example.shipin.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.shipin.datenew.LiWengDuiYunData;
import com.example.shipin.fragment.adapter.ShiPinAdapter;

public class LiWengDuiYunAdapter extends ShiPinAdapter {
	public LiWengDuiYunAdapter(Activity activity, ListView listView) {
		super(activity, listView, LiWengDuiYunData.LEI_XING, LiWengDuiYunData.pinyin_name);
	}
}
