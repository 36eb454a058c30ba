/*
 * One video category on its own page, chosen by the label stored under SHI_PIN_LEI_XING in the
 * "data" preferences (繁体字, 笠翁对韵, 论语视频, 安全知识, 三十六计, 宝宝唐诗, 百家姓, 三字经, 弟子规,
 * 千字文, 学拼音), the way LiWengDuiYunShiPinActivity shows 笠翁对韵. The return view and Back close it.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;
import com.aven.qqdemo.shipin.MyFragmentPagerAdapter;
import com.example.shipin.fragment.BaiJiaXingFragment;
import com.example.shipin.fragment.DiZiGuiFragment;
import com.example.shipin.fragment.QianZiWenFragment;
import com.example.shipin.fragment.SanZiJingFragment;
import com.example.shipin.fragment.TangShiFragment;
import com.example.shipin.fragment.XuePinYinFragment;
import com.example.shipin.fragmentnew.AnQuanZhiShiFragment;
import com.example.shipin.fragmentnew.FanTiZiShiPinFragment;
import com.example.shipin.fragmentnew.LiWengDuiYunFragment;
import com.example.shipin.fragmentnew.LunYuFragment;
import com.example.shipin.fragmentnew.SanShiLiuJiFragment;

import java.util.ArrayList;

/**
 * Reads one category label from the data preferences, titles the page with it and puts the one
 * matching fragment into a single-page pager. The exit view and the Back key share leave(), so
 * both finish with the same right-push transition.
 */
public class AllShiPinActivity extends FragmentActivity {

	/**
	 * Key of the category label in the "data" preferences.
	 */
	public static String SHI_PIN_LEI_XING = "ShiPinLeiXing";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.li_weng_dui_yun_shi_pin_activity_bjx);

		// With nothing stored the label is 繁体字, the category fragmentOf also falls back to; an
		// unknown stored label still shows as the title while the page is 繁体字.
		String label = getSharedPreferences("data", Context.MODE_PRIVATE).getString(SHI_PIN_LEI_XING, "繁体字");
		((TextView) findViewById(R.id.shi_pin_lei_xing_title)).setText(label);

		findViewById(com.android.mali.tangshi.R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				leave();
			}
		});

		// The list holds exactly one fragment, so the pager has a single page and item 0 is the
		// only one to show.
		ArrayList<Fragment> fragmentsList = new ArrayList<Fragment>();
		fragmentsList.add(fragmentOf(label));
		ViewPager viewPager = (ViewPager) findViewById(com.android.mali.tangshi.R.id.vPager);
		viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList));
		viewPager.setCurrentItem(0);
	}

	/**
	 * The page of a category label; 繁体字 for a label it does not know.
	 */
	private static Fragment fragmentOf(String label) {
		// Each label is compared exactly with the literal first, so a null label matches nothing
		// and reaches the default; 三字经, for example, yields a SanZiJingFragment.
		if ("笠翁对韵".equals(label)) {
			return new LiWengDuiYunFragment();
		} else if ("论语视频".equals(label)) {
			return new LunYuFragment();
		} else if ("安全知识".equals(label)) {
			return new AnQuanZhiShiFragment();
		} else if ("三十六计".equals(label)) {
			return new SanShiLiuJiFragment();
		} else if ("宝宝唐诗".equals(label)) {
			return new TangShiFragment();
		} else if ("百家姓".equals(label)) {
			return new BaiJiaXingFragment();
		} else if ("三字经".equals(label)) {
			return new SanZiJingFragment();
		} else if ("弟子规".equals(label)) {
			return new DiZiGuiFragment();
		} else if ("千字文".equals(label)) {
			return new QianZiWenFragment();
		} else if ("学拼音".equals(label)) {
			return new XuePinYinFragment();
		}
		return new FanTiZiShiPinFragment();
	}

	private void leave() {
		// finish() comes first and the transition override right after, which is when the platform
		// applies it to this exit.
		finish();
		overridePendingTransition(com.android.mali.tangshi.R.anim.push_right_in,
				com.android.mali.tangshi.R.anim.push_right_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the down event of Back is consumed; other keys and the up event go to the default
		// handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			leave();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
