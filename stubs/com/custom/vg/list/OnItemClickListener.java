// Stand-in for the CustomListView flow-list library (com.custom.vg.list.OnItemClickListener).
package com.custom.vg.list;

import android.view.View;
import android.widget.AdapterView;

/**
 * Told when an item of a CustomListView is tapped. The list is no AdapterView, so parent is null;
 * view is the item's view, position its place in the adapter and id the adapter's item id.
 */
public interface OnItemClickListener {

	void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
