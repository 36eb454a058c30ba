/*
 * Shows one surname explanation per page in a swipeable pager that wraps around at both ends.
 * MainAdapter builds the entry count plus two pages: page 0 repeats the last entry and the final
 * page repeats the first. MyListener records each selected page in the shared pageIndex field and,
 * once scrolling stops, jumps from those placeholder pages to the matching real page. onCreate
 * opens the pager at the saved entry, wires a search box that jumps to a typed surname, and shows
 * a how-to-use dialog on the first launch only. Each page also carries two ad slots and rows of
 * links into video screens.
 */
package com.example.mali.baidu.hanzitopinyin;

import com.example.shipin.view.MyDialog;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.mali.tangshi.songci.R;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.mali.data.prepare.BaiJiaXingData;
import com.example.mali.data.prepare.BaiJiaXingJieShiData00;
import com.example.mali.data.prepare.GetBaiJiaXingShowData;
import com.example.mali.data.dizigui.TiaoZhuanSHiPinData;
import com.example.mali.util.hanzitopinyin.UtilAd;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.shipin.util.Util;
import com.example.mali.util.Util01;
import com.example.mali.util.UtilDialog;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.JazzyViewPager.TransitionEffect;
import com.jfeinstein.jazzyviewpager.OutlineContainer;
import com.lidynast.customdialog.dialog.Effectstype;
import com.lidynast.customdialog.dialog.effects.BaseEffects;

public class ShowJieShiBaiJiaXingOfPaiXu extends Activity {

	private JazzyViewPager viewPager;
	private LocalActivityManager manager;

	MultiAutoCompleteTextView auto_complete;
	ArrayAdapter<String> auto_complete_adapter;
	/**
	 * Index of the page last selected, kept up to date by MyListener; it starts at 1, the first
	 * real entry, because page 0 is the leading placeholder.
	 */
	int pageIndex = 1;
	LinearLayout auto_layout;
	Button head_zhang_jie;
	LayoutInflater myLayoutInflater;
	String str_shang;
	String str_xia;
	/**
	 * Key in the "data" preferences that reads 0 (the default) until the help dialog has been
	 * shown once, and 1 after that.
	 */
	static final String WHETHER_FIRST_OPEN_DZG_JIE_SHI_PAI_XU = "whetherFirstOpen_dzg_jieshiPaiXu";
	/**
	 * Key in the same preferences holding the zero-based entry to open at; onCreate adds 1 to it
	 * to skip the leading placeholder page.
	 */
	static final String WHICH_XING_SELECT_PAI_XU = "whichXingSelectPaiXu";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.showjieshiofbaijiaxing);

		// Runs before the adapter is attached, so it always happens before any page is built.
		BaiJiaXingJieShiData00.addXingShiJieShiData();
		head_zhang_jie = (Button) findViewById(R.id.head_zhang_jie);

		myLayoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		String[] names = getResources().getStringArray(R.array.jazzy_effects);// 切换效果的名称
		viewPager = (JazzyViewPager) findViewById(R.id.viewPager);
		TransitionEffect effect = JazzyViewPager.TransitionEffect
				.valueOf("CubeOut");
		// Picks a random transition effect every time this screen is created.
		setupViewPagerAnimation(viewPager);
		viewPager.setAdapter(new MainAdapter());
		viewPager.setOnPageChangeListener(new MyListener());

		SharedPreferences sp_preferred = getSharedPreferences("data",
				Context.MODE_PRIVATE);
		int whichXingSelectPaiXu = sp_preferred.getInt(WHICH_XING_SELECT_PAI_XU,
				0);
		// The saved index plus 1, because page 0 is the placeholder; with nothing saved the pager
		// opens on page 1, the first entry.
		viewPager.setCurrentItem(whichXingSelectPaiXu + 1);

		final ImageButton close_activity = (ImageButton) findViewById(R.id.close_activity);
		close_activity.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});

		final ImageButton helper = (ImageButton) findViewById(R.id.button_help);
		helper.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Util01.addViewClickEffect(helper);
				showHowToUse();
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});

		auto_layout = (LinearLayout) findViewById(R.id.auto_layout);
		auto_complete = (MultiAutoCompleteTextView) findViewById(com.android.mali.tangshi.R.id.auto_complete);
		// Suggestions come from PaiXuLieBiao's array; the CommaTokenizer lets several
		// comma-separated surnames be typed, each getting its own suggestions.
		auto_complete_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line,
				PaiXuLieBiao.auto_complete_array_of_pai_xu);
		auto_complete.setAdapter(auto_complete_adapter);
		auto_complete
				.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

		auto_complete.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				parent.getItemAtPosition(position);
				TextView textView = (TextView) view;
				String xing_string = textView.getText().toString();
				// The chosen surname's index in xingShiPaiXu plus 1 gives its page; a surname
				// missing from that list makes indexOf return -1, which lands on page 0, the
				// placeholder showing the last entry.
				viewPager.setCurrentItem(BaiJiaXingData.xingShiPaiXu
						.indexOf(xing_string) + 1);
			}
		});

		final ImageButton button_search = (ImageButton) findViewById(R.id.button_search);
		button_search.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				auto_layout.setVisibility(View.VISIBLE);
				// Slides the search panel in from one full panel width to the left to its normal
				// place, over 1000 ms.
				TranslateAnimation animation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, -1f,
						Animation.RELATIVE_TO_SELF, 0f,
						Animation.RELATIVE_TO_SELF, 0f,
						Animation.RELATIVE_TO_SELF, 0f);
				animation.setDuration(1000);
				auto_layout.startAnimation(animation);
			}
		});

		final ImageButton auto_layout_close = (ImageButton) findViewById(R.id.auto_layout_close);
		auto_layout_close.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Hides the search panel and leaves the screen open.
				auto_layout.setVisibility(View.GONE);
			}
		});
		SharedPreferences sp = this.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		int whether_first_open = sp.getInt(WHETHER_FIRST_OPEN_DZG_JIE_SHI_PAI_XU, 0);
		// Shows the help only while the flag is still 0; commit() writes the flag before
		// returning, so the dialog is not shown again on later opens.
		if (whether_first_open == 0) {
			showHowToUse();
			Editor et = sp.edit();
			et.putInt(WHETHER_FIRST_OPEN_DZG_JIE_SHI_PAI_XU, 1);
			et.commit();
		}
	}

	public void showHowToUse() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.how_to_use_di_zi_gui, null);
		final MyDialog dialog2 = new MyDialog(this, view,
				com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog2.getWindow();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
		android.view.WindowManager.LayoutParams p = dialogWindow
				.getAttributes(); // 获取对话框当前的参数值
		// The dialog takes 80% of the display width; for example, a 1080-pixel-wide display gives
		// an 864-pixel dialog.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		Effectstype effect = Effectstype.Slideleft;
		// 设置显示效果
		BaseEffects animator = effect.getAnimator();
		// The slide-in effect runs on the dialog's content view for 700 ms and is started just
		// before the dialog is shown.
		animator.setDuration(700);
		animator.start(view);
		dialog2.show();

		Button shuo_ming_first = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		shuo_ming_first.setText("向右滑动查看上一个姓氏解释,\n向左滑动查看下一个姓氏解释.");
		Button shuo_ming_secong = (Button) view
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		// The second hint line and the star button are hidden, so only the swipe hint is visible.
		shuo_ming_secong.setVisibility(View.GONE);

		Button secong_star = (Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star);
		secong_star.setVisibility(View.GONE);

		ImageButton close_image = (ImageButton) view
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		close_image.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
		Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);

		// Opens AboutUs on top of this screen without dismissing the dialog.
		about_us.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent it01 = new Intent(
						ShowJieShiBaiJiaXingOfPaiXu.this,
						com.example.mali.baidu.dizigui.AboutUs.class);
				startActivity(it01);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);

			}
		});

		close_button.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
	}

	public static void setupViewPagerAnimation(JazzyViewPager viewPagerMiddle) {
		TransitionEffect effect = JazzyViewPager.TransitionEffect
				.valueOf("CubeOut");
		// Math.random() lies in [0, 1), so 1 + random * 12 lies in [1, 13) and the cast gives 1 to
		// 12; for example, 0.55 gives 7.6, which becomes case 7, Accordion. CubeOut, ZoomIn and
		// Accordion each have two cases, so each comes up 2 times in 12, and the other effects 1
		// time in 12.
		int arg0 = (int) (1 + Math.random() * 12);
		System.out.println("此次运行的    arg0 = " + arg0);
		switch (arg0) {
		case 1:
			effect = JazzyViewPager.TransitionEffect.valueOf("Standard");
			break;
		case 2:
			effect = JazzyViewPager.TransitionEffect.valueOf("Tablet");
			break;
		case 3:
			effect = JazzyViewPager.TransitionEffect.valueOf("CubeOut");
			break;
		case 4:
			effect = JazzyViewPager.TransitionEffect.valueOf("CubeOut");
			break;
		case 5:
			effect = JazzyViewPager.TransitionEffect.valueOf("FlipVertical");
			break;
		case 6:
			effect = JazzyViewPager.TransitionEffect.valueOf("FlipHorizontal");
			break;
		case 7:
			effect = JazzyViewPager.TransitionEffect.valueOf("Accordion");
			break;
		case 8:
			effect = JazzyViewPager.TransitionEffect.valueOf("ZoomIn");
			break;
		case 9:
			effect = JazzyViewPager.TransitionEffect.valueOf("ZoomIn");
			break;
		case 10:
			effect = JazzyViewPager.TransitionEffect.valueOf("RotateUp");
			break;
		case 11:
			effect = JazzyViewPager.TransitionEffect.valueOf("RotateDown");
			break;
		case 12:
			effect = JazzyViewPager.TransitionEffect.valueOf("Accordion");
			break;
		}
		viewPagerMiddle.setTransitionEffect(effect);
		// A zero margin keeps neighbouring pages touching while the transition plays.
		viewPagerMiddle.setPageMargin(0);
	}

	/**
	 * Shows the text on a button inside a custom toast layout, centred on screen for the short
	 * duration.
	 */
	public void showToast(String str_show) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View toast_show = inflater.inflate(R.layout.toast_show, null);
		Toast toast = new Toast(ShowJieShiBaiJiaXingOfPaiXu.this);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toast_show);
		Button button_str_show = (Button) toast_show
				.findViewById(R.id.button_str_show);
		button_str_show.setText(str_show);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	/**
	 * Maps pager positions to entry indexes: with N entries, position 0 shows entry N-1, position
	 * N+1 shows entry 0, and any position p in between shows entry p-1. For N = 100, position 1
	 * shows entry 0 and position 101 repeats it.
	 */
	private class MainAdapter extends PagerAdapter {

		
		public Object instantiateItem(ViewGroup container, final int position) {
			System.out.println("现在的 position" + position);
			View view = myLayoutInflater.inflate(
					R.layout.baijiaxing_single_xing_jieshi, null);
			if (position == 0) {
				view = GetBaiJiaXingShowData.getPaiXuSinglePager(view,
						XingShiLieBiao.map_xing_pai_xu.size() - 1,
						ShowJieShiBaiJiaXingOfPaiXu.this);
			} else if (position == XingShiLieBiao.map_xing_pai_xu.size()+1) {
				view = GetBaiJiaXingShowData.getPaiXuSinglePager(view, 0,
						ShowJieShiBaiJiaXingOfPaiXu.this);
			} else {
				view = GetBaiJiaXingShowData.getPaiXuSinglePager(view,
						position-1, ShowJieShiBaiJiaXingOfPaiXu.this);
			}
			// 去掉后面的按钮
			View buttom_line = view.findViewById(R.id.button_play);
			buttom_line.setVisibility(View.GONE);

			final TextView button_xing_left = (TextView) view
					.findViewById(R.id.xing_left);
			button_xing_left.setOnClickListener(new View.OnClickListener() {

				
				public void onClick(View v) {
					Util01.addViewClickEffect(button_xing_left);
					// Moves one page from this page's position, which can land on a placeholder;
					// MyListener then swaps it for the matching real page.
					viewPager.setCurrentItem(position - 1);
				}
			});

			final TextView button_xing_right = (TextView) view
					.findViewById(R.id.xing_right);
			button_xing_right.setOnClickListener(new View.OnClickListener() {

				
				public void onClick(View v) {
					Util01.addViewClickEffect(button_xing_right);
					viewPager.setCurrentItem(position + 1);
				}
			});
			RelativeLayout ads_layout = (RelativeLayout) view
					.findViewById(com.android.mali.tangshi.R.id.ads_layout);
			UtilAd.showSmallCustomAd(ads_layout,
					ShowJieShiBaiJiaXingOfPaiXu.this);
			RelativeLayout ads_layout01 = (RelativeLayout) view
					.findViewById(R.id.ads_layout01);
			UtilAd.showSmallCustomAd(ads_layout01,
					ShowJieShiBaiJiaXingOfPaiXu.this);

			LinearLayout qi_ta_shi_pin_layout = (LinearLayout) view.findViewById(R.id.qi_ta_shi_pin_layout);
			View	qi_ta_shi_pin_view = myLayoutInflater.inflate(R.layout.cycd_fragment_headview_layout, null);
			// position % 9 picks one of nine link pairs, slots 2k and 2k+1, so the name, type and
			// class arrays in TiaoZhuanSHiPinData need at least 18 entries; for example, position
			// 10 gives remainder 1 and slots 2 and 3.
			int yu_shu_number = position % 9;
			final int left_number = yu_shu_number*2;
			final int right_number = yu_shu_number*2+1;
			TextView left_textview  =(TextView) qi_ta_shi_pin_view.findViewById(R.id.left_textview);
			TextView right_textview  =(TextView) qi_ta_shi_pin_view.findViewById(R.id.right_textview);
			left_textview.setText(TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[left_number]);
			right_textview.setText(TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[right_number]);
			qi_ta_shi_pin_view.findViewById(com.example.mali.dizigui.R.id.left_layout).setOnClickListener(new View.OnClickListener() {
				
				
				public void onClick(View v) {
					SharedPreferences sp = getSharedPreferences("data",
							Context.MODE_PRIVATE);
					Editor et = sp.edit();
					// The link's type number is saved under ErTongLeYuanNew.WHICH_KIND_SHI_PIN and
					// committed before the target class is started, so it is stored before that
					// screen opens.
					et.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[left_number]);
					et.commit();
					Intent it01 = new Intent(ShowJieShiBaiJiaXingOfPaiXu.this,
							TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[left_number]);
					startActivity(it01);
					overridePendingTransition(R.anim.push_left_in,
							R.anim.push_left_out);
				}
			});
			
			qi_ta_shi_pin_view.findViewById(com.example.mali.dizigui.R.id.right_layout).setOnClickListener(new View.OnClickListener() {
				
               public void onClick(View v) {
					SharedPreferences sp = getSharedPreferences("data",
							Context.MODE_PRIVATE);
					Editor et = sp.edit();
					et.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[right_number]);
					et.commit();
					Intent it01 = new Intent(ShowJieShiBaiJiaXingOfPaiXu.this,
							TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[right_number]);
					startActivity(it01);
					overridePendingTransition(R.anim.push_left_in,
							R.anim.push_left_out);
				}
			});

			qi_ta_shi_pin_layout.addView(qi_ta_shi_pin_view);
			
			// 更多精彩视频
			com.example.shipin.dada.BaiJiaXingData.getGuShiNameData();
			LinearLayout geng_duo_shi_pin_layout = (LinearLayout) view
					.findViewById(com.android.mali.tangshi.R.id.geng_duo_shi_pin_layout);
			// Walks the episodes two per row, looking names up by the string of the 1-based
			// episode number; i = 0 fills episodes 1 and 2, and i = 2 fills episodes 3 and 4.
			for (int i = 0; i < com.example.shipin.dada.BaiJiaXingData.pinyin_name.size(); i += 2) {
				final int current_position = i;
				View single_shi_pin_layout = myLayoutInflater.inflate(
						R.layout.adapter_image_shipin_szj, null);
				TextView text_number_01 = (TextView) single_shi_pin_layout
						.findViewById(R.id.text_number_01);
				TextView name_gushi_01 = (TextView) single_shi_pin_layout
						.findViewById(R.id.name_gushi_01);
				name_gushi_01.setText(""+com.example.shipin.dada.BaiJiaXingData.pinyin_name.get((current_position + 1) + ""));
				text_number_01.setText("第 " + (current_position + 1) + " 集");
				TextView text_number_02 = (TextView) single_shi_pin_layout
						.findViewById(R.id.text_number_02);
				TextView name_gushi_02 = (TextView) single_shi_pin_layout
						.findViewById(R.id.name_gushi_02);
				name_gushi_02.setText(""+com.example.shipin.dada.BaiJiaXingData.pinyin_name.get((current_position + 2) + ""));
				text_number_02.setText("第 " + (current_position + 2) + " 集");

				single_shi_pin_layout.findViewById(R.id.image01_layout)
						.setOnClickListener(new View.OnClickListener() {

							
							public void onClick(View v) {
								// Without a network only a toast is shown; otherwise a
								// confirmation dialog is opened with the 1-based episode number.
								if (!JudgeNewworkCanUse
										.checkNetworkAvailable(ShowJieShiBaiJiaXingOfPaiXu.this)) {
									Util.showToast("您的手机没有网路，请先连接网络",
											ShowJieShiBaiJiaXingOfPaiXu.this);
								} else {
									UtilDialog.showConfirmGoOnToShowShiPinDialog(
											ShowJieShiBaiJiaXingOfPaiXu.this,
											"百家姓", current_position + 1);
								}
							}
						});
				// The second tile gets a listener only while current_position + 2 is at most the map
				// size; otherwise it is made INVISIBLE, so it keeps its space. For example, with
				// size 5 and i = 4, 6 <= 5 is false and the tile is hidden.
				if (current_position + 2 <= com.example.shipin.dada.BaiJiaXingData.pinyin_name
						.size()) {
					single_shi_pin_layout.findViewById(R.id.image02_layout)
							.setOnClickListener(new View.OnClickListener() {

								
								public void onClick(View v) {
									if (!JudgeNewworkCanUse
											.checkNetworkAvailable(ShowJieShiBaiJiaXingOfPaiXu.this)) {
										Util.showToast("您的手机没有网路，请先连接网络",
												ShowJieShiBaiJiaXingOfPaiXu.this);
									} else {
										UtilDialog
												.showConfirmGoOnToShowShiPinDialog(
														ShowJieShiBaiJiaXingOfPaiXu.this,
														"百家姓",
														current_position + 2);
									}
								}
							});
				} else {
					single_shi_pin_layout.findViewById(R.id.image02_layout)
							.setVisibility(View.INVISIBLE);
				}
				geng_duo_shi_pin_layout.addView(single_shi_pin_layout);

			}
			
			
			
			container.addView(view, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			// Registers the view with JazzyViewPager under its position, which is how destroyItem
			// finds it again later.
			viewPager.setObjectForPosition(view, position);
			return view;
		}

		
		public void destroyItem(ViewGroup container, int position, Object obj) {
			// Removes the view registered for this position rather than using the passed object.
			View v = viewPager.findViewFromObject(position);
			container.removeView(v);
		}

		
		public int getCount() {
			// N real entries plus the two placeholder pages.
			return XingShiLieBiao.map_xing_pai_xu.size()+2;
		}

		
		public boolean isViewFromObject(View arg0, Object arg1) {

			// When a page is wrapped in an OutlineContainer, its first child is compared with the
			// view returned by instantiateItem.
			if (arg0 instanceof OutlineContainer) {
				return ((OutlineContainer) arg0).getChildAt(0) == arg1;
			} else {

				return arg0 == arg1;
			}
		}

	}

	class MyListener implements OnPageChangeListener {
		boolean isScrolled =false;
		
		
		public void onPageScrollStateChanged(int state) {

			// Acts only once scrolling has fully stopped. With N = 100, settling on page 0 jumps
			// to page 100 and settling on page 101 jumps to page 1; each shows the same entry as
			// the placeholder it replaces, and passing false makes the jump without animation. On
			// real pages it just re-selects the current page.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// 首尾的占位页跳回对应的真实页，实现循环翻页
				if (pageIndex == 0) {
					pageIndex = XingShiLieBiao.map_xing_pai_xu.size();
				} else if (pageIndex == XingShiLieBiao.map_xing_pai_xu.size()+1) {
					pageIndex = 1;
				}
				viewPager.setCurrentItem(pageIndex, false);
			}
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		
		public void onPageSelected(int arg0) {

			// Only records the page here; any jump waits until the scroll is idle.
			pageIndex = arg0;
		}

	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen without the slide transition used by the close buttons.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
