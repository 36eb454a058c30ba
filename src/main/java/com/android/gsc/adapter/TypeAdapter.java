/*
 * The types page: the names of URLs.TYPES as a flow of tags.
 */
package com.android.gsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.gsc.common.URLs;
import com.android.mali.tangshi.R;
import com.custom.vg.list.CustomAdapter;

public class TypeAdapter extends CustomAdapter {

	private final LayoutInflater inflater;

	/**
	 * The context is used only to get the inflater.
	 */
	public TypeAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return URLs.TYPES.length;
	}

	@Override
	public Object getItem(int position) {
		return URLs.TYPES[position];
	}

	/**
	 * Zero-based; the matching type_id is this position plus one.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as is; only its text is replaced below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_type_tangshi, parent, false);
		}
		TextView typename = (TextView) convertView.findViewById(R.id.typename);
		typename.setText(URLs.TYPES[position]);
		return convertView;
	}
}
