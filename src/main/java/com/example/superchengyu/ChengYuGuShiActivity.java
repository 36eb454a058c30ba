/*
 * The 成语 video screen: pages of video lists (the com.example.fragment lists), 成语故事 first, under
 * a tab bar; a tab or a swipe changes the page.
 */
package com.example.superchengyu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import com.aven.qqdemo.shipin.MyFragmentPagerAdapter;
import com.example.fragment.BaiJiaXingFragment;
import com.example.fragment.ChengYuGuShiFragment;
import com.example.fragment.DiZiGuiFragment;
import com.example.fragment.QianZiWenFragment;
import com.example.fragment.SanZiJingFragment;
import com.example.fragment.TangShiFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mali.corporation.superchengyucidian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts six list fragments in a ViewPager through MyFragmentPagerAdapter on the support fragment
 * manager, and gives a SegmentTabLayout the matching titles. Two listeners keep the two in step:
 * choosing a tab moves the pager, and a swipe moves the tab. The exit button and the back key both
 * close the screen with the same slide animation.
 */
public class ChengYuGuShiActivity extends AppCompatActivity {

	/**
	 * Titles by index; the fragments added below must keep this order, since tab i shows page i.
	 */
	static final String[] TITLES = {"成语故事", "三字经", "弟子规", "千字文", "百家姓", "唐诗"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chengyu_gushi_cycd);

		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// Called right after finish, so this slide replaces the default closing
				// transition.
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new ChengYuGuShiFragment());
		fragments.add(new SanZiJingFragment());
		fragments.add(new DiZiGuiFragment());
		fragments.add(new QianZiWenFragment());
		fragments.add(new BaiJiaXingFragment());
		fragments.add(new TangShiFragment());

		final ViewPager vPager = (ViewPager) findViewById(R.id.vPager);
		vPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));

		final SegmentTabLayout tab_view = (SegmentTabLayout) findViewById(R.id.tab_view);
		tab_view.setTabData(TITLES);
		tab_view.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				vPager.setCurrentItem(position);
			}

			// Tapping the tab already shown does nothing.
			@Override
			public void onTabReselect(int position) {
			}
		});
		vPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				tab_view.setCurrentTab(position);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			// Returning true consumes the back key, so the default handling does not also run.
			return true;
		}
		// Every other key keeps the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
