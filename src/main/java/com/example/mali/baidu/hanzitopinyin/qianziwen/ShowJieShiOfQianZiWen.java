/*
 * Shows explanation pages in a swipeable JazzyViewPager that wraps around at both ends. The
 * adapter puts a copy of the last entry before the first and a copy of the first entry after the
 * last. MyListener jumps off those copies once a swipe settles, so the loop looks seamless. Each
 * real page is filled by GetShowData, gets a small ad, updates the top-bar chapter heading from
 * its index, and adds two cross-links to video screens plus a list of numbered episodes. The
 * SharedPreferences file "data" supplies the starting page and a first-run flag.
 */
package com.example.mali.baidu.hanzitopinyin.qianziwen;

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
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.shipin.dada.QianZiWenData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.mali.baidu.hanzitopinyin.sanzijing.AboutUs;
import com.example.mali.data.prepare.qianziwen.DiZiGuiData;
import com.example.mali.data.prepare.qianziwen.GetShowData;
import com.example.mali.data.prepare.qianziwen.ZhangJie;
import com.example.mali.data.dizigui.TiaoZhuanSHiPinData;
import com.example.mali.qianziwenyuanwen.R;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.util.UtilDialog;
import com.example.mali.shipin.util.Util;
import com.example.mali.util.qianziwen.UtilAd;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.OutlineContainer;
import com.lidynast.customdialog.dialog.effects.BaseEffects;
import com.lidynast.customdialog.dialog.Effectstype;

import java.util.Map;

public class ShowJieShiOfQianZiWen extends Activity {
	LayoutInflater myLayoutInflater;
	private JazzyViewPager viewPager;
	static final String WHICH_HANG_SHOW = "whicHangShow";
	static final String YUan_WEN_SHANG = "yuanWenShang";
	static final String YUan_WEN_XIA = "yuanWenXia";
	static final String WHETHER_FIRST_OPEN_DZG_JIE_SHI = "whetherFirstOpen_qzw_jieshi";
	/**
	 * Filled from DiZiGuiData when the activity instance is constructed, before onCreate runs.
	 */
	Map<String, Object> xin_jing_yuan_wen = new DiZiGuiData().getAllZhangJie();

	/**
	 * Top-bar button whose text instantiateItem replaces with a chapter heading each time a real
	 * page is built.
	 */
	Button head_zhang_jie;
	String str_shang, str_xia;

	private LocalActivityManager manager;

	/**
	 * Last selected pager position, written by MyListener.onPageSelected; it starts at 1 because
	 * position 1 is the first real entry, not the wrap-around copy at 0.
	 */
	int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showjieshiofqianziwen_qianziwen);
		LinearLayout topbar_layout = (LinearLayout) findViewById(R.id.topbar_layout);
		head_zhang_jie = (Button) findViewById(R.id.head_zhang_jie);

		myLayoutInflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		getResources().getStringArray(R.array.jazzy_effects);
		viewPager = (JazzyViewPager) this.findViewById(R.id.viewPager);

		JazzyViewPager.TransitionEffect
				.valueOf("CubeOut");
		setupViewPagerAnimation(viewPager);

		viewPager.setAdapter(new MainAdapter());

		viewPager.setOnPageChangeListener(new MyListener());

		// The same "data" file is also written by the first-run flag and the video cross-link
		// clicks below.
		SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
		int closeActivityNum = sharedPreferences.getInt(WHICH_HANG_SHOW, 1);
		// The stored value is used directly as a pager position, so it must follow the adapter's
		// layout, where position p shows entry p-1.
		viewPager.setCurrentItem(closeActivityNum);
		findViewById(R.id.exit_app).setVisibility(View.INVISIBLE);
		findViewById(R.id.about_us).setVisibility(View.INVISIBLE);
		findViewById(R.id.toolbar_head_title).setVisibility(View.INVISIBLE);
		ImageButton close_activity = (ImageButton) findViewById(R.id.close_activity);
		close_activity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}
		});
		
		findViewById(R.id.help_top).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Util.addViewClickEffect(arg0);
				moreSoftware();
			}
		});
		// A missing key reads as 0, so the usage dialog appears on the first launch only;
		// afterwards the flag is 1 and this branch is skipped.
		int whether_first_open = sharedPreferences.getInt(
				WHETHER_FIRST_OPEN_DZG_JIE_SHI, 0);
		if (whether_first_open == 0) {
			showHowToUse();
			Editor editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
			editor.putInt(WHETHER_FIRST_OPEN_DZG_JIE_SHI, 1);
			editor.commit();
		}
	}
	/**
	 * Builds the usage dialog: inflates its content, sizes the window, runs a slide animation on
	 * the content, shows it, and then wires its buttons; the AboutUs button leaves the dialog open
	 * behind the new activity.
	 */
	public void showHowToUse() {
		LayoutInflater inflater = LayoutInflater.from(ShowJieShiOfQianZiWen.this);
		View textEntryView = inflater.inflate(R.layout.how_to_use_di_zi_gui_qianziwen, null);
		final MyDialog dialog = new MyDialog(ShowJieShiOfQianZiWen.this, textEntryView,R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = ShowJieShiOfQianZiWen.this.getWindowManager();
		Display d = m.getDefaultDisplay(); 
		LayoutParams p = dialogWindow.getAttributes(); 
		// The dialog is 80% of the display width, truncated to int; for example, 1080 px gives
		// 864.
		p.width = (int) (d.getWidth() * 0.8);    
		dialogWindow.setAttributes(p);
		
		Effectstype effect = Effectstype.Slideleft;
		BaseEffects animator = effect.getAnimator();
		animator.setDuration(700);
		// The animation is started on the content view before show(), so it plays as the dialog
		// appears.
		animator.start(textEntryView);
		dialog.show();
		
		Button shuo_ming_first = (Button) textEntryView.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("向右滑动查看上一条解释 \n向左滑动查看下一条解释");
		
		ImageButton close_image = (ImageButton) textEntryView.findViewById(R.id.close_image);
		close_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View foucs) {
				dialog.dismiss();
			}
		});
		Button about_us = (Button) textEntryView.findViewById(R.id.about_us);
		Button close_button = (Button) textEntryView.findViewById(R.id.close_button);

		about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				android.content.Intent intent = new Intent();
				intent.setClass(ShowJieShiOfQianZiWen.this, AboutUs.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		close_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Static so any JazzyViewPager can get a random page-turn effect; CubeOut is the initial value
	 * but is always replaced, because the switch covers every value 1..12.
	 */
	public static void setupViewPagerAnimation(JazzyViewPager viewPagerMiddle) {
		JazzyViewPager.TransitionEffect mEffect = JazzyViewPager.TransitionEffect
				.valueOf("CubeOut");

		// Math.random() is in [0,1), so multiplying by 12 gives [0,12), adding 1 gives [1,13), and
		// truncation gives 1..12 with equal odds. Because CubeOut, ZoomIn and Accordion each
		// appear in two cases, each of them has a 2/12 chance.
		int arg0 = (int) (1 + Math.random() * (12 - 1 + 1));

		System.out.println("此次运行的    arg0 = " + arg0);
		switch (arg0) {
		case 1:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("Standard");
			break;
		case 2:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("Tablet");
			break;
		case 3:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("CubeOut");
			break;
		case 4:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("CubeOut");
			break;
		case 5:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("FlipVertical");
			break;
		case 6:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("FlipHorizontal");
			break;
		case 7:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("Accordion");
			break;
		case 8:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("ZoomIn");
			break;
		case 9:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("ZoomIn");
			break;
		case 10:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("RotateUp");
			break;
		case 11:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("RotateDown");
			break;
		case 12:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("Accordion");
			break;
		}

		// A margin of 0 keeps neighbouring pages flush during the transition animation.
		viewPagerMiddle.setTransitionEffect(mEffect);
		viewPagerMiddle.setPageMargin(0);
	}

	/**
	 * Lays out result_of_show.size() + 2 positions: position 0 mirrors the last entry, positions
	 * 1..size show entries 0..size-1, and position size+1 mirrors entry 0.
	 */
	private class MainAdapter extends PagerAdapter {
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view that instantiateItem registered with setObjectForPosition for this
			// position, not the object argument.
			container.removeView(viewPager.findViewFromObject(position));
		}

		@Override
		public int getCount() {
			// The two extra slots are the wrap-around copies; position 0 maps to index size-1, so
			// result_of_show must not be empty.
			return StartActivity.result_of_show.size() + 2;
		}

		@Override
		public Object instantiateItem(final ViewGroup container,
				final int position) {
			View view = null;
			System.out.println("本次的 position = " + position);

			// The two edge copies are inflated and filled the same way as real pages, but they get
			// no ad, heading, buttons or video lists.
			if (position == 0) {
				System.out.println("position==00000000000000000    运行了");
				final int location = StartActivity.result_of_show.size() - 1;
				view = myLayoutInflater.inflate(
						R.layout.jie_shi_single_pager_jie_shi_qianziwen, null);
				view = GetShowData.getSinglePager(view, location);
				container.addView(view, LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				viewPager.setObjectForPosition(view, position);
			} else if (position == StartActivity.result_of_show.size() + 1) {
				// The trailing copy repeats entry 0, so settling here and jumping to position 1
				// shows identical content.
				final int location = 0;
				view = myLayoutInflater.inflate(
						R.layout.jie_shi_single_pager_jie_shi_qianziwen, null);
				view = GetShowData.getSinglePager(view, location);
				container.addView(view, LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				viewPager.setObjectForPosition(view, position);
			} else {
				System.out.println("现在的 position" + position);
				// Real pages are shifted by one because of the leading copy; for example, position
				// 1 shows entry 0.
				final int location = position - 1;
				view = myLayoutInflater.inflate(
						R.layout.jie_shi_single_pager_jie_shi_qianziwen, null);
				view = GetShowData.getSinglePager(view, location);
				RelativeLayout ads_layout = (RelativeLayout) view
						.findViewById(R.id.ads_layout);
				// The ad is placed only on real pages, never on the two copies.
				UtilAd.showSmallCustomAd(ads_layout,
						ShowJieShiOfQianZiWen.this);
				// Neighbouring pages are built ahead of time, so only the shown page sets the
				// heading here; MyListener.onPageSelected updates it after each swipe.
				if (position == viewPager.getCurrentItem()) {
					head_zhang_jie.setText(ZhangJie.getZhangJieName(location));
				}
				
				// These buttons belong to the page layout, separate from the top-bar ones hidden
				// in onCreate; exit closes the activity with the slide-left animation.
				view.findViewById(R.id.exit_app).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								finish();
								overridePendingTransition(
										R.anim.push_left_in,
										R.anim.push_left_out);
							}
						});

				// Opens the same menu dialog as the top-bar help button.
				view.findViewById(R.id.about_us).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								Util.addViewClickEffect(arg0);
								moreSoftware();
							}
						});
				
				// 线性布局里面加跳转视频
				LinearLayout qi_ta_shi_pin_layout = (LinearLayout) view
						.findViewById(R.id.qi_ta_shi_pin_layout);
				View qi_ta_shi_pin_view = myLayoutInflater.inflate(
						R.layout.cycd_fragment_headview_layout,
						null);
				// Picks a pair of cross-link entries from the page position, so consecutive pages
				// show different pairs. For example, position 11 gives 11 % 9 = 2, so the left
				// index is 4 and the right index is 5. Indices run from 0 to 17, so the three
				// TiaoZhuanSHiPinData arrays need at least 18 entries.
				int yu_shu_number = (position % 9);
				final int left_number = 2 * yu_shu_number;
				final int right_number = (2 * yu_shu_number + 1);
				TextView left_textview = (TextView) qi_ta_shi_pin_view.findViewById(R.id.left_textview);
				TextView right_textview = (TextView) qi_ta_shi_pin_view.findViewById(R.id.right_textview);
				
				left_textview.setText(TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[left_number]);
				right_textview.setText(TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[right_number]);

				qi_ta_shi_pin_view.findViewById(com.mali.corporation.superchengyucidian.R.id.left_layout)
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								// Stores the video kind for the chosen index under
								// ErTongLeYuanNew.WHICH_KIND_SHI_PIN before starting the target
								// class at the same index. commit() writes synchronously, so the
								// value is saved before the new activity starts.
								Editor edit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
								edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN,TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[left_number]);
								edit.commit();
								Intent intent = new Intent(ShowJieShiOfQianZiWen.this,
										TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[left_number]);
								startActivity(intent);
								overridePendingTransition(
										com.mali.corporation.superchengyucidian.R.anim.push_left_in,
										com.mali.corporation.superchengyucidian.R.anim.push_left_out);
							}
						});
				qi_ta_shi_pin_view.findViewById(com.mali.corporation.superchengyucidian.R.id.right_layout)
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								Editor edit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
								edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN,TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[right_number]);
								edit.commit();
						            Intent intent = new Intent(ShowJieShiOfQianZiWen.this,
						            		TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[right_number]);
						            startActivity(intent);
									overridePendingTransition(
											com.mali.corporation.superchengyucidian.R.anim.push_left_in,
											com.mali.corporation.superchengyucidian.R.anim.push_left_out);
							}
						});
				// The header row is added to the page before the episode list is built.
				qi_ta_shi_pin_layout.addView(qi_ta_shi_pin_view);
				
				
				// 下面线性布局显示更多视频
				QianZiWenData.getGuShiNameData();
				// QianZiWenData.getGuShiNameData() runs just before this, ahead of the loop that
				// reads QianZiWenData.pinyin_name.
				LinearLayout geng_duo_shi_pin_layout = (LinearLayout) view
						.findViewById(R.id.geng_duo_shi_pin_layout);
				// Each inflated row holds two episodes: i steps by 2, and the cells show episodes
				// i+1 and i+2, looked up by their decimal string keys.
				for (int i = 0; i < QianZiWenData.pinyin_name.size(); i = i + 2) {
					final int current_position = i;
					View single_shi_pin_layout = myLayoutInflater.inflate(
							R.layout.adapter_image_shipin_szj, null);

					TextView text_number_01 = (TextView) single_shi_pin_layout
							.findViewById(R.id.text_number_01);
					TextView name_gushi_01 = (TextView) single_shi_pin_layout
							.findViewById(R.id.name_gushi_01);
					// The empty-string prefix turns whatever get returns into text, so a missing
					// key shows as "null" instead of throwing.
					name_gushi_01.setText("" + QianZiWenData.pinyin_name.get(("" + (current_position + 1))));
					text_number_01.setText("第 " + (current_position + 1) + " 集");

					TextView text_number_02 = (TextView) single_shi_pin_layout
							.findViewById(R.id.text_number_02);
					TextView name_gushi_02 = (TextView) single_shi_pin_layout
							.findViewById(R.id.name_gushi_02);
					name_gushi_02.setText(""  +QianZiWenData.pinyin_name.get(("" + (current_position + 2))));
					text_number_02.setText("第 " + (current_position + 2) + " 集");

					single_shi_pin_layout.findViewById(R.id.image01_layout)
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									// Without a network connection, a toast is shown; otherwise, a
									// confirmation dialog is opened for this episode number.
									if (!JudgeNewworkCanUse
											.checkNetworkAvailable(ShowJieShiOfQianZiWen.this)) {
										com.example.mali.shipin.util.Util.showToast("您的手机没有网路，请先连接网络",
												ShowJieShiOfQianZiWen.this);
									} else {
										UtilDialog.showConfirmGoOnToShowShiPinDialog(
												ShowJieShiOfQianZiWen.this,
												"千字文", current_position + 1);
									}

								}
							});
					// The second cell is clickable only when current_position + 2 <= size. For
					// example, with size 5 the loop reaches i = 4, 6 <= 5 fails, and that cell is
					// made invisible.
					if(current_position + 2 <= QianZiWenData.pinyin_name.size()){
						single_shi_pin_layout.findViewById(R.id.image02_layout)
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View arg0) {
										if (!JudgeNewworkCanUse.checkNetworkAvailable(ShowJieShiOfQianZiWen.this)) {
											com.example.mali.shipin.util.Util.showToast("您的手机没有网路，请先连接网络", ShowJieShiOfQianZiWen.this);
										} else {
											UtilDialog.showConfirmGoOnToShowShiPinDialog(ShowJieShiOfQianZiWen.this,"千字文",current_position + 2);
										}
									}
								});
					}else{
						single_shi_pin_layout.findViewById(R.id.image02_layout).setVisibility(View.INVISIBLE);
					}
					
					geng_duo_shi_pin_layout.addView(single_shi_pin_layout);
				}
				// The page is added to the container and registered with the pager so that
				// destroyItem and isViewFromObject can find it later.
				container.addView(view, LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				viewPager.setObjectForPosition(view, position);
			}
			return view;
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// JazzyViewPager may wrap a page in an OutlineContainer, so the registered view is the
			// wrapper's first child.
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == obj;
			} else {
				return view == obj;
			}
		}
	}

	/**
	 * Completes the wrap-around: onPageSelected records the position, and onPageScrollStateChanged
	 * moves off an edge copy once scrolling stops.
	 */
	class MyListener implements OnPageChangeListener {
		boolean isScrolled = false;

		// 滑动停止后，若处于首尾的占位页，则跳到对应的真实页面
		public void onPageScrollStateChanged(int arg0) {
			// State 0 is ViewPager.SCROLL_STATE_IDLE. For example, with 10 entries, settling on
			// position 0 (a copy of entry 9) jumps to 10, and settling on position 11 (a copy of
			// entry 0) jumps to 1.
			if (arg0 == 0) {
				if (pageIndex == 0) {
					pageIndex = StartActivity.result_of_show.size();
				} else if (pageIndex == StartActivity.result_of_show.size() + 1) {
					pageIndex = 1;
				}
				// smoothScroll is false, so the jump has no animation; since both positions show
				// the same entry, the switch is not visible. On other positions this reselects the
				// current page.
				viewPager.setCurrentItem(pageIndex, false);

			}
		}

		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		public void onPageSelected(int arg0) { // position切换完成后，新的页面的下标。如这里从第一页切换到第二页position为1。
			pageIndex = arg0;
			int size = StartActivity.result_of_show.size();
			int location = arg0 == 0 ? size - 1 : (arg0 == size + 1 ? 0 : arg0 - 1);
			head_zhang_jie.setText(ZhangJie.getZhangJieName(location));

		}

	}

	/**
	 * Custom toast that shows the text on a button in its own layout, centered on screen for the
	 * short duration.
	 */
	public void showToast(String str_show) {
		LayoutInflater inflater = LayoutInflater
				.from(ShowJieShiOfQianZiWen.this);
		View toast_show = inflater.inflate(R.layout.toast_show_qianziwen,null);
		Toast toast = new Toast(ShowJieShiOfQianZiWen.this);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toast_show);

		Button button_str_show = (Button) toast_show.findViewById(R.id.button_str_show);
		button_str_show.setText(str_show);

		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	
	/**
	 * Builds the menu dialog with the same 80%-width sizing and slide animation as showHowToUse;
	 * its help entry opens that dialog.
	 */
	public void moreSoftware() {
		LayoutInflater inflater = LayoutInflater.from(ShowJieShiOfQianZiWen.this);
		View textEntryView = inflater.inflate(R.layout.more_software00_qianziwen, null);
		final MyDialog dialog = new MyDialog(ShowJieShiOfQianZiWen.this, textEntryView,R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = ShowJieShiOfQianZiWen.this.getWindowManager();
		Display d = m.getDefaultDisplay(); 
		LayoutParams p = dialogWindow.getAttributes(); 
		p.width = (int) (d.getWidth() * 0.8);    
		dialogWindow.setAttributes(p);

		Effectstype effect = Effectstype.Slideleft;
		BaseEffects animator = effect.getAnimator();
		animator.setDuration(700);
		animator.start(textEntryView);
		dialog.show();

		// showHowToUse is called before dismiss, so the usage dialog opens while this one closes.
		textEntryView.findViewById(R.id.help_layout).setOnClickListener(new OnClickListener() {//怎么使用
			
			@Override
			public void onClick(View arg0) {
				Util.addViewClickEffect(arg0);
				showHowToUse();
				dialog.dismiss();
			}
		});
		// Opens QianZiWenLangDu with the top slide animations; this dialog stays open behind it.
		textEntryView.findViewById(R.id.langdu_layout).setOnClickListener(new OnClickListener() {//朗读
			
			@Override
			public void onClick(View arg0) {
				Util.addViewClickEffect(arg0);
				Intent intent = new Intent(ShowJieShiOfQianZiWen.this,
						QianZiWenLangDu.class);
				startActivity(intent);
				overridePendingTransition(
						R.anim.in_translate_top,
						R.anim.out_translate_top);
			}
		});
		
		ImageButton close_image = (ImageButton) textEntryView.findViewById(R.id.close_image);
		close_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View foucs) {
				dialog.dismiss();
			}
		});
		Button about_us = (Button) textEntryView.findViewById(R.id.about_us);
		Button close_button = (Button) textEntryView.findViewById(R.id.close_button);

		about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				android.content.Intent intent = new Intent();
				intent.setClass(ShowJieShiOfQianZiWen.this, AboutUs.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		close_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Only the ACTION_DOWN of the back key finishes the activity, without the slide-left
	 * transition used by the close buttons; returning true consumes the event.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
