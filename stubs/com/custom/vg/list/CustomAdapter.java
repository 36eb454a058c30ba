// Stand-in for the CustomListView flow-list library (com.custom.vg.list.CustomAdapter).
package com.custom.vg.list;

import android.view.View;
import android.view.ViewGroup;

/**
 * Hands a CustomListView its items, as a list adapter does. After the data changes, call
 * notifyDataSetChanged() and the list builds its item views again.
 */
public abstract class CustomAdapter {

	private CustomListView list;

	public abstract int getCount();

	public abstract Object getItem(int position);

	public abstract long getItemId(int position);

	public abstract View getView(int position, View convertView, ViewGroup parent);

	public void notifyDataSetChanged() {
		if (list != null) {
			list.rebuild();
		}
	}

	/** The list this adapter is set on (CustomListView.setAdapter). */
	void attach(CustomListView list) {
		this.list = list;
	}
}
