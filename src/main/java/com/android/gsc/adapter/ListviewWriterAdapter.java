/*
 * The writers of the writers page as a flow of names; each name view carries its Writer as tag,
 * which the page's click handler reads.
 */
package com.android.gsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.gsc.bean.Writer;
import com.android.mali.tangshi.R;
import com.custom.vg.list.CustomAdapter;

import java.util.List;

public class ListviewWriterAdapter extends CustomAdapter {

	private final LayoutInflater inflater;
	/**
	 * The writers shown; the page swaps in another list and calls notifyDataSetChanged.
	 */
	public List<Writer> wList;

	public ListviewWriterAdapter(Context context, List<Writer> wList) {
		this.inflater = LayoutInflater.from(context);
		this.wList = wList;
	}

	@Override
	public int getCount() {
		return wList.size();
	}

	@Override
	public Object getItem(int position) {
		return wList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_writer_tangshi, parent, false);
		}
		Writer writer = wList.get(position);
		TextView name = (TextView) convertView.findViewById(R.id.w_writename);
		name.setText(writer.getWritername());
		name.setTag(writer);
		return convertView;
	}
}
