/*
 * The dynasty list of the writers page: one row per dynasty of URLs.DYNASTYS with its writer
 * count, the chosen row marked.
 */
package com.android.gsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.gsc.common.URLs;
import com.android.mali.tangshi.R;

public class DynastyAdapter extends BaseAdapter {

	/**
	 * Opaque ARGB colours: the chosen row gets the first background and text colour, every other
	 * row the second pair.
	 */
	private static final int COLOR_SELECTED = 0xFFFFFFFF;
	private static final int COLOR_NORMAL = 0xFFE8DCC8;
	private static final int TEXT_SELECTED = 0xFFB03A2E;
	private static final int TEXT_NORMAL = 0xFF5A3A1A;

	private final LayoutInflater inflater;
	/**
	 * Writer count per row, by the same index as URLs.DYNASTYS; getCount follows this array while
	 * getView also reads DYNASTYS, so it may hold at most as many entries as there are dynasty
	 * names.
	 */
	private final int[] writersum;
	/**
	 * Starts on row 0, the all-dynasties entry.
	 */
	private int selectedPosition = 0;

	/**
	 * writersum holds the writer count of each dynasty id (0: all).
	 */
	public DynastyAdapter(Context context, int[] writersum) {
		this.inflater = LayoutInflater.from(context);
		this.writersum = writersum;
	}

	/**
	 * Only stores the index; rows show it when getView next runs, for example after
	 * notifyDataSetChanged.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		return writersum.length;
	}

	@Override
	public Object getItem(int position) {
		return URLs.DYNASTYS[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_dynasty_tangshi, parent, false);
		}
		TextView dyname = (TextView) convertView.findViewById(R.id.dyname);
		// Name plus count, e.g. position 6 with writersum[6] = 3 gives "唐代(3)".
		dyname.setText(URLs.DYNASTYS[position] + "(" + writersum[position] + ")");
		View layout = convertView.findViewById(R.id.dynasty_left_layout);
		// Both colours are set on every call because convertView may be a recycled row that still
		// carries the other look.
		boolean selected = position == selectedPosition;
		layout.setBackgroundColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
		dyname.setTextColor(selected ? TEXT_SELECTED : TEXT_NORMAL);
		return convertView;
	}
}
