/*
 * The info titles of a poem or a writer (注释, 赏析, 生平, ...) in a grid; a tap on a title shows
 * its content in the page's content view and marks the title.
 */
package com.android.gsc.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.gsc.bean.Info;
import com.android.mali.tangshi.R;

import java.util.List;

public class LvInfoTitleAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<Info> infos;
	private final TextView contentView;
	/**
	 * The title whose content is shown; the page shows the first one at start.
	 */
	private int selected = 0;

	public LvInfoTitleAdapter(Context context, List<Info> infos, TextView contentView) {
		this.inflater = LayoutInflater.from(context);
		this.infos = infos;
		this.contentView = contentView;
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_info_tangshi, parent, false);
		}
		TextView title = (TextView) convertView.findViewById(R.id.info_title);
		title.setText(infos.get(position).getTitle());
		title.setActivated(position == selected);
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selected = position;
				contentView.setText(Html.fromHtml(infos.get(position).getContent()));
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
}
