/*
 * A tab of the video park: four video categories as pages under titled tabs, opening on the page
 * stored under ShiPinModel in the "data" preferences. Each tab of ErTongLeYuan(New) is a subclass
 * naming its four categories.
 */
package com.example.shipin.ertong_leyuan_fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.mali.tangshi.R;
import com.aven.qqdemo.shipin.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Subclasses only pass titles and pages to the constructor; all view setup, tab wiring and
 * coloring happen here.
 */
public abstract class ShiPinPagesFragment extends Fragment {
	/**
	 * Tab text views in left-to-right order; tab i shows titles[i] and opens pager page i, so
	 * titles needs at least four entries.
	 */
	private static final int[] TAB_IDS = { R.id.tv_tab_activity, R.id.tv_tab_groups, R.id.tv_tab_friends, R.id.tv_tab_chat };
	private final String[] titles;
	private final ArrayList<Fragment> pages;
	private final TextView[] tabs = new TextView[4];

	/**
	 * Pages must come in the same order as titles; the varargs are copied into a new ArrayList
	 * handed to the adapter.
	 */
	protected ShiPinPagesFragment(String[] titles, Fragment... pages) {
		this.titles = titles;
		this.pages = new ArrayList<Fragment>(Arrays.asList(pages));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(com.android.mali.tangshi.songci.R.layout.fragment_pages_shipin, container, false);
		final ViewPager pager = (ViewPager) view.findViewById(R.id.vPager);
		// The pages are nested inside this fragment, so they are managed by its child fragment
		// manager.
		pager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), pages));
		for (int i = 0; i < tabs.length; i++) {
			// Captured per tab so each click listener jumps to its own page.
			final int page = i;
			tabs[i] = (TextView) view.findViewById(TAB_IDS[i]);
			tabs[i].setText(titles[i]);
			tabs[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(page);
				}
			});
		}
		// Recolors the tabs after a swipe too, not only after a tab click.
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(position);
			}
		});
		int page = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE).getInt(ErTongLeYuanNew.SHI_PIN_MODEL, 0);
		pager.setCurrentItem(page);
		// Called directly because the listener reports only changes; with page 0 already current,
		// nothing else would color the tabs.
		select(page);
		return view;
	}

	private void select(int page) {
		for (int i = 0; i < tabs.length; i++) {
			// Example: page 2 makes the third tab blue and the other three #444444.
			tabs[i].setTextColor(i == page ? Color.BLUE : Color.parseColor("#444444"));
		}
	}
}
