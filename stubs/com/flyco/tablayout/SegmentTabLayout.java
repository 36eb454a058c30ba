// Stand-in for the FlycoTabLayout library (com.flyco.tablayout.SegmentTabLayout): a small segment tab bar.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A horizontal row of equal segment tabs inside one rounded outline (or the layout's background). The selected tab is filled
 * with the bar colour and has white text; the others are clear with text in the bar colour. A tap
 * on a tab selects it and tells the listener; setCurrentTab selects without telling it.
 */
public class SegmentTabLayout extends LinearLayout {

	private static final int BAR_COLOR = Color.parseColor("#FFB03A2E");
	private static final float CORNER_DP = 6f;

	private final float density;
	private String[] titles = new String[0];
	private int currentTab;
	private OnTabSelectListener listener;

	public SegmentTabLayout(Context context) {
		this(context, null);
	}

	public SegmentTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
		setOrientation(HORIZONTAL);
		if (getBackground() == null) { // keeps the layout's android:background where one is set
			GradientDrawable outline = new GradientDrawable();
			outline.setCornerRadius(CORNER_DP * density);
			outline.setColor(Color.TRANSPARENT);
			outline.setStroke(Math.max(1, Math.round(density)), BAR_COLOR);
			setBackground(outline);
		}
	}

	/** Replaces the tabs with one tab per title and selects the first. */
	public void setTabData(String[] titles) {
		this.titles = titles == null ? new String[0] : titles.clone();
		removeAllViews();
		int padH = Math.round(12 * density);
		int padV = Math.round(6 * density);
		for (int i = 0; i < this.titles.length; i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(this.titles[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine(true);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			tab.setPadding(padH, padV, padH, padV);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onTabTapped(position);
				}
			});
			addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		currentTab = 0;
		updateTabs();
	}

	/** Selects a tab without telling the listener. */
	public void setCurrentTab(int position) {
		if (position < 0 || position >= titles.length) {
			return;
		}
		currentTab = position;
		updateTabs();
	}

	public void setOnTabSelectListener(OnTabSelectListener listener) {
		this.listener = listener;
	}

	private void onTabTapped(int position) {
		if (position == currentTab) {
			if (listener != null) {
				listener.onTabReselect(position);
			}
			return;
		}
		currentTab = position;
		updateTabs();
		if (listener != null) {
			listener.onTabSelect(position);
		}
	}

	private void updateTabs() {
		float r = CORNER_DP * density;
		int last = getChildCount() - 1;
		for (int i = 0; i <= last; i++) {
			TextView tab = (TextView) getChildAt(i);
			boolean selected = i == currentTab;
			tab.setSelected(selected);
			tab.setTextColor(selected ? Color.WHITE : BAR_COLOR);
			if (selected) {
				GradientDrawable fill = new GradientDrawable();
				fill.setColor(BAR_COLOR);
				// Round only the outer corners of the first and last tabs.
				float left = i == 0 ? r : 0;
				float right = i == last ? r : 0;
				fill.setCornerRadii(new float[] {left, left, right, right, right, right, left, left});
				tab.setBackground(fill);
			} else {
				tab.setBackground(null);
			}
		}
	}
}
