// Stand-in for the JazzyViewPager library (com.jfeinstein.jazzyviewpager.OutlineContainer): a page wrapper.
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that holds one pager page as its first child. The pager adapters check for it in
 * isViewFromObject and then compare its first child with their page.
 */
public class OutlineContainer extends FrameLayout {

	public OutlineContainer(Context context) {
		super(context);
	}

	public OutlineContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
