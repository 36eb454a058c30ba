// Stand-in for the FlycoTabLayout library (com.flyco.tablayout): the listener of SegmentTabLayout.
package com.flyco.tablayout.listener;

/**
 * Told when the user taps a tab of a SegmentTabLayout.
 */
public interface OnTabSelectListener {

	/** A tap on a tab that was not selected; it is selected now. */
	void onTabSelect(int position);

	/** A tap on the tab that was already selected. */
	void onTabReselect(int position);
}
