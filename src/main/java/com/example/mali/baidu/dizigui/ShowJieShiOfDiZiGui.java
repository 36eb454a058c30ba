/*
 * Shows the text's explanations in a looping pager of 92 pages, each built from two consecutive
 * entries of the DiZiGuiData map. onCreate picks a random transition through
 * setupViewPagerAnimation, installs MainAdapter and MyListener, and opens at the saved line index
 * plus one. MainAdapter builds each page on demand: page 0 repeats the last pair and page size/2+1
 * repeats the first, so MyListener can jump from 0 to 90 and from 91 to 1 once scrolling stops,
 * which makes paging endless. Middle pages also update the chapter title button, show an ad and
 * add video shortcuts. The usage dialog opens by itself only on the first visit, tracked in the
 * "data" preferences.
 */
package com.example.mali.baidu.dizigui;

import com.example.shipin.view.MyDialog;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.mali.data.dizigui.DiZiGuiData;
import com.example.mali.data.dizigui.GetShowData;
import com.example.mali.data.dizigui.TiaoZhuanSHiPinData;
import com.example.mali.dizigui.R;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.shipin.util.Util;
import com.example.mali.util.UtilDialog;
import com.example.mali.util.dizigui.UtilAd;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.OutlineContainer;
import com.lidynast.customdialog.dialog.Effectstype;
import com.lidynast.customdialog.dialog.effects.BaseEffects;

import java.util.Map;

public class ShowJieShiOfDiZiGui extends Activity {

	static final String YUan_WEN_SHANG = "yuanWenShang";
	static final String YUan_WEN_XIA = "yuanWenXia";
	private JazzyViewPager viewPager;
	private LocalActivityManager manager;

	/**
	 * Lines of the text keyed by decimal strings starting at "1"; middle page p reads keys 2p-1
	 * and 2p, so each page shows one upper and one lower line.
	 */
	Map<String, Object> xin_jing_yuan_wen = new DiZiGuiData().getAllZhangJie();
	static final String WHICH_HANG_SHOW = "whicHangShow";
	/**
	 * Last selected pager index, written by MyListener.onPageSelected and read when scrolling
	 * settles to decide the wrap-around jump.
	 */
	int pageIndex = 1;

	LayoutInflater myLayoutInflater;
	/**
	 * Scratch fields overwritten on every page build; they hold only the pair of the page built
	 * most recently.
	 */
	String str_shang;
	String str_xia;

	/**
	 * Preference key whose value 0, also the default when absent, means the usage dialog has not
	 * yet been shown automatically.
	 */
	static final String WHETHER_FIRST_OPEN_DZG_JIE_SHI = "whetherFirstOpen_dizigui_jieshi";
	Button head_zhang_jie;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		String[] transition_effect = null;
		setContentView(R.layout.showjieshiofdizigui);

		LinearLayout layout1 = (LinearLayout) this.findViewById(R.id.topbar_layout);
		this.head_zhang_jie = (Button) this.findViewById(R.id.head_zhang_jie);

		this.myLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		transition_effect = this.getResources().getStringArray(R.array.jazzy_effects);
		this.viewPager = (JazzyViewPager) this.findViewById(R.id.viewPager);
		String transitionEffect = JazzyViewPager.TransitionEffect.CubeOut.name();
		JazzyViewPager.TransitionEffect effect = JazzyViewPager.TransitionEffect.valueOf(transitionEffect);

		// Picks a random transition for this activity instance before the adapter builds any page.
		ShowJieShiOfDiZiGui.setupViewPagerAnimation(this.viewPager);
		this.viewPager.setAdapter(new MainAdapter());
		this.viewPager.setOnPageChangeListener(new MyListener());
		// The saved line index starts at 0 while page 0 is the wrap-around copy of the last pair,
		// hence the +1; e.g. a saved 0 opens page 1 with keys "1" and "2".
		this.viewPager.setCurrentItem(
				this.getSharedPreferences("data", Context.MODE_PRIVATE)
						.getInt(WHICH_HANG_SHOW, 0) + 1);

		this.findViewById(R.id.exit_app).setVisibility(View.INVISIBLE);// 这几个按钮都不显示.
		this.findViewById(R.id.about_us).setVisibility(View.INVISIBLE);
		this.findViewById(R.id.toolbar_head_title).setVisibility(View.INVISIBLE);

		ImageButton close_activity = (ImageButton) this.findViewById(R.id.close_activity);
		close_activity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShowJieShiOfDiZiGui.this.finish();
				ShowJieShiOfDiZiGui.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		ImageButton helper = (ImageButton) this.findViewById(R.id.helper);
		helper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShowJieShiOfDiZiGui.this.showHowToUse();
				ShowJieShiOfDiZiGui.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		SharedPreferences share = this.getSharedPreferences("data", Context.MODE_PRIVATE);

		int whether_first_open = share.getInt(WHETHER_FIRST_OPEN_DZG_JIE_SHI, 0);
		// Shows the dialog once, then stores 1 with commit so later visits skip it; the helper
		// button can still open it at any time.
		if (whether_first_open == 0) { // 如果是第一次打开该界面的话

			ShowJieShiOfDiZiGui.this.showHowToUse();

			SharedPreferences.Editor editor = this.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
			editor.putInt(WHETHER_FIRST_OPEN_DZG_JIE_SHI, 1);
			editor.commit();
		}
	}

	/**
	 * Builds the usage dialog from how_to_use_di_zi_gui, keeps only the first instruction button
	 * and wires its close and about buttons.
	 */
	public void showHowToUse() {
		View view = LayoutInflater.from(this).inflate(R.layout.how_to_use_di_zi_gui, null);
		final MyDialog dialog2 = new MyDialog(ShowJieShiOfDiZiGui.this, view, R.style.dialog);
		Window dialogWindow = dialog2.getWindow();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用

		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// e.g. a display 1080 pixels wide gives an 864-pixel dialog; the int cast drops any
		// fraction.
		p.width = (int) (d.getWidth() * 0.80); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p); // 设置生效
		Effectstype ffect = Effectstype.Slideleft;
		BaseEffects animator = ffect.getAnimator();
		animator.setDuration(700L);
		animator.start(view);
		dialog2.show();

		Button shuo_ming_first = (Button) view.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("向右滑动查看上一条解释,\n向左滑动查看下一条解释.");

		Button shuo_ming_secong = (Button) view.findViewById(R.id.shuo_ming_second);
		// Only the swipe instruction applies on this screen, so the second line and its star are
		// removed from the layout.
		shuo_ming_secong.setVisibility(View.GONE);

		Button secong_star = (Button) view.findViewById(R.id.secong_star);
		secong_star.setVisibility(View.GONE);

		ImageButton close_image = (ImageButton) view.findViewById(R.id.close_image);
		close_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
			}
		});

		Button about_us = (Button) view.findViewById(R.id.about_us);
		Button close_button = (Button) view.findViewById(R.id.close_button);

		about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent it01 = new Intent(ShowJieShiOfDiZiGui.this, AboutUs.class);
				startActivity(it01);
				ShowJieShiOfDiZiGui.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		close_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
	}

	/**
	 * Picks one of nine JazzyViewPager effects at random and applies it with zero page margin.
	 */
	public static void setupViewPagerAnimation(JazzyViewPager viewPagerMiddle) {

		String transitionEffect = JazzyViewPager.TransitionEffect.CubeOut.name();
		JazzyViewPager.TransitionEffect effect = JazzyViewPager.TransitionEffect.valueOf(transitionEffect);

		// 随机选择一种翻页效果
		int arg0 = (int) (1 + Math.random() * 12);

		System.out.println("此次运行的 " + "   arg0 = " + arg0);
		// Math.random() lies in [0,1), so arg0 runs from 1 to 12 and default is never reached.
		// CubeOut, ZoomIn and Accordion each have two cases, giving them 2/12 odds against 1/12
		// for the others; e.g. 0.55 gives 1+6.6, truncated to 7, which selects Accordion.
		switch (arg0) {

		case 1:
			transitionEffect = JazzyViewPager.TransitionEffect.Standard.name();
			break;
		case 2:
			transitionEffect = JazzyViewPager.TransitionEffect.Tablet.name();
			break;
		case 3:
			transitionEffect = JazzyViewPager.TransitionEffect.CubeOut.name();
			break;
		case 4:
			transitionEffect = JazzyViewPager.TransitionEffect.CubeOut.name();
			break;
		case 5:
			transitionEffect = JazzyViewPager.TransitionEffect.FlipVertical.name();
			break;
		case 6:
			transitionEffect = JazzyViewPager.TransitionEffect.FlipHorizontal.name();
			break;
		case 7:
			transitionEffect = JazzyViewPager.TransitionEffect.Accordion.name();
			break;

		case 8:
			transitionEffect = JazzyViewPager.TransitionEffect.ZoomIn.name();
			break;
		case 9:
			transitionEffect = JazzyViewPager.TransitionEffect.ZoomIn.name();
			break;
		case 10:
			transitionEffect = JazzyViewPager.TransitionEffect.RotateUp.name();
			break;
		case 11:
			transitionEffect = JazzyViewPager.TransitionEffect.RotateDown.name();
			break;
		case 12:
			transitionEffect = JazzyViewPager.TransitionEffect.Accordion.name();
			break;

		default:

			break;
		}
		// valueOf receives a name taken from the enum itself, so this lookup always succeeds.
		effect = JazzyViewPager.TransitionEffect.valueOf(transitionEffect);
		viewPagerMiddle.setTransitionEffect(effect);
		viewPagerMiddle.setPageMargin(0);
	}

	// 显示提示语
	public void showToast(String str_show) {
		// The message sits on a Button inside toast_show, and the toast is shown centred for the
		// short duration.
		View view = LayoutInflater.from(this).inflate(R.layout.toast_show, null);
		Toast toast = new Toast(this);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		Button button_str_show = (Button) view.findViewById(R.id.button_str_show);
		button_str_show.setText(str_show);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down of Back is consumed; it finishes without the slide animation that the
		// close button uses.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds pages on demand; each page is registered with the JazzyViewPager so its transition
	 * and destroyItem can find the view by position.
	 */
	private class MainAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = null;

			System.out.println("本次的 position = " + position);

			// Wrap-around copy of the last pair: location is (size/2-1)*2, e.g. 180 entries give
			// 178 and keys "179" and "180". This page gets no ad, title change or video rows.
			if (position == 0) {
				System.out.println("position==00000000000000000    运行了");

				int location = (ShowJieShiOfDiZiGui.this.xin_jing_yuan_wen.size() / 2 - 1)
						* 2;
				view = ShowJieShiOfDiZiGui.this.myLayoutInflater.inflate(R.layout.jie_shi_single_pager_jie_shi_dzg,
						null);
				ShowJieShiOfDiZiGui.this.str_shang = (String) ShowJieShiOfDiZiGui.this.xin_jing_yuan_wen
						.get("" + (location + 1));
				ShowJieShiOfDiZiGui.this.str_xia = (String) ShowJieShiOfDiZiGui.this.xin_jing_yuan_wen
						.get("" + (location + 2));
				System.out.println("str_shang = " + ShowJieShiOfDiZiGui.this.str_shang);
				System.out.println("str_xia = " + ShowJieShiOfDiZiGui.this.str_xia);

				view = GetShowData.getSinglePager(view, ShowJieShiOfDiZiGui.this.str_shang,
						ShowJieShiOfDiZiGui.this.str_xia, location + 1);

				container.addView(view, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
				// JazzyViewPager looks pages up by this position when animating and when
				// destroyItem removes them.
				ShowJieShiOfDiZiGui.this.viewPager.setObjectForPosition(view, position);

			} else if (position == ShowJieShiOfDiZiGui.this.xin_jing_yuan_wen.size() / 2 + 1) {

				// Copy of page 1 placed after the last middle page; with 180 entries size/2+1 is
				// 91, the index MyListener maps back to 1.
				view = ShowJieShiOfDiZiGui.this.myLayoutInflater.inflate(R.layout.jie_shi_single_pager_jie_shi_dzg,
						null);
				ShowJieShiOfDiZiGui.this.str_shang = (String) ShowJieShiOfDiZiGui.this.xin_jing_yuan_wen
						.get("" + 1);
				ShowJieShiOfDiZiGui.this.str_xia = (String) ShowJieShiOfDiZiGui.this.xin_jing_yuan_wen
						.get("" + 2);

				view = GetShowData.getSinglePager(view, ShowJieShiOfDiZiGui.this.str_shang,
						ShowJieShiOfDiZiGui.this.str_xia, 1);
				container.addView(view, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
				ShowJieShiOfDiZiGui.this.viewPager.setObjectForPosition(view, position);

			}

			else {// 中间都显示这个页面
				System.out.println("现在的 position" + position);
				// e.g. position 5 gives location 8, keys "9" and "10", and 9 as the number passed
				// to getSinglePager.
				int location = position * 2 - 2;
				view = ShowJieShiOfDiZiGui.this.myLayoutInflater.inflate(R.layout.jie_shi_single_pager_jie_shi_dzg,
						null);

				ShowJieShiOfDiZiGui.this.str_shang = (String) ShowJieShiOfDiZiGui.this.xin_jing_yuan_wen
						.get("" + (location + 1));
				ShowJieShiOfDiZiGui.this.str_xia = (String) ShowJieShiOfDiZiGui.this.xin_jing_yuan_wen
						.get("" + (location + 2));
				System.out.println("str_shang = " + ShowJieShiOfDiZiGui.this.str_shang);
				System.out.println("str_xia = " + ShowJieShiOfDiZiGui.this.str_xia);

				view = GetShowData.getSinglePager(view, ShowJieShiOfDiZiGui.this.str_shang,
						ShowJieShiOfDiZiGui.this.str_xia, location + 1);

				// 显示广告
				RelativeLayout ads_layout = (RelativeLayout) view.findViewById(R.id.ads_layout);
				UtilAd.showSmallCustomAd(ads_layout, ShowJieShiOfDiZiGui.this);
				// 显示广告结束

				// 更改左上角的标题
				int now_position = position == ShowJieShiOfDiZiGui.this.viewPager.getCurrentItem() ? location : -1;

				System.out.println("现在的 now_position = " + now_position);

				// Neighbouring pages are built ahead of time, so only the shown page sets the title
				// here (-1 keeps it); MyListener.onPageSelected updates it after each swipe.
				if (now_position >= 0 && now_position <= 3) {
					ShowJieShiOfDiZiGui.this.head_zhang_jie.setText("总   叙");
				}

				if (3 < now_position
						&& now_position <= 31) {
					ShowJieShiOfDiZiGui.this.head_zhang_jie.setText("第一章  入则孝");
				}

				if (31 < now_position
						&& now_position <= 53) {
					ShowJieShiOfDiZiGui.this.head_zhang_jie.setText("第二章  出则弟");
				}

				if (53 < now_position
						&& now_position <= 87) {
					ShowJieShiOfDiZiGui.this.head_zhang_jie.setText("第三章  谨");
				}

				if (87 < now_position
						&& now_position <= 117) {
					ShowJieShiOfDiZiGui.this.head_zhang_jie.setText("第四章  信");
				}

				if (117 < now_position
						&& now_position <= 147) {

					ShowJieShiOfDiZiGui.this.head_zhang_jie.setText("第五章  泛爱众");
				}

				if (147 < now_position
						&& now_position <= 155) {
					ShowJieShiOfDiZiGui.this.head_zhang_jie.setText("第六章  亲  仁");
				}

				if (155 < now_position
						&& now_position <= 177) {
					ShowJieShiOfDiZiGui.this.head_zhang_jie.setText("第七章  余力学文");
				}
				// 更改左上角的标题结束

				// 点击 退出 或 显示使用说明
				view.findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						ShowJieShiOfDiZiGui.this.finish();
						ShowJieShiOfDiZiGui.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
				// On each page the exit button closes the activity, while the about_us button
				// opens the usage dialog rather than AboutUs.
				view.findViewById(R.id.about_us).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						ShowJieShiOfDiZiGui.this.showHowToUse();
						ShowJieShiOfDiZiGui.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

					}
				});

				/* 添加 其它童视频 开始 */
				LinearLayout qi_ta_shi_pin_layout = (LinearLayout) view.findViewById(R.id.qi_ta_shi_pin_layout);
				// A fresh header view for every page, added to qi_ta_shi_pin_layout at the end of
				// this block.
				View qi_ta_shi_pin_view = ShowJieShiOfDiZiGui.this.myLayoutInflater
						.inflate(R.layout.cycd_fragment_headview_layout, null);

				// 按页码轮流选取要显示的视频分类
				int yu_shu_number = position % 9;
				// position % 9 cycles through nine category pairs, reading indices 0 to 17 of the
				// TiaoZhuanSHiPinData arrays; e.g. position 10 gives 1, so left index 2 and right
				// index 3. They are final so the click handlers can capture them.
				final int left_number = yu_shu_number * 2;
				final int right_number = yu_shu_number * 2 + 1;

				TextView left_textview = (TextView) qi_ta_shi_pin_view.findViewById(R.id.left_textview);
				TextView right_textview = (TextView) qi_ta_shi_pin_view.findViewById(R.id.right_textview);

				left_textview.setText(TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[left_number]);
				right_textview.setText(TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[right_number]);

				qi_ta_shi_pin_view.findViewById(com.mali.corporation.superchengyucidian.R.id.left_layout)
						.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) { // 跳转到 左边 的 分类 视频分类 编号
						// Stores the category number in the shared "data" preferences and commits
						// it before the target activity starts.
						SharedPreferences.Editor editor = ShowJieShiOfDiZiGui.this
								.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
						editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN,
								TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[left_number]);
						editor.commit();

						Intent it01 = new Intent(ShowJieShiOfDiZiGui.this,
								TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[left_number]);
						startActivity(it01);
						ShowJieShiOfDiZiGui.this.overridePendingTransition(
								com.mali.corporation.superchengyucidian.R.anim.push_left_in,
								com.mali.corporation.superchengyucidian.R.anim.push_left_out);
					}
				});

				qi_ta_shi_pin_view.findViewById(com.mali.corporation.superchengyucidian.R.id.right_layout)
						.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {// 跳转到 右边 的 分类 视频分类 编号
						SharedPreferences.Editor editor = ShowJieShiOfDiZiGui.this
								.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
						editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN,
								TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[right_number]);
						editor.commit();
						Intent it01 = new Intent(ShowJieShiOfDiZiGui.this,
								TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[right_number]);
						startActivity(it01);
						ShowJieShiOfDiZiGui.this.overridePendingTransition(
								com.mali.corporation.superchengyucidian.R.anim.push_left_in,
								com.mali.corporation.superchengyucidian.R.anim.push_left_out);
					}
				});
				qi_ta_shi_pin_layout.addView(qi_ta_shi_pin_view);
				/* 添加 其它童视频 结束 */

				/* 开始添加 更多的 视频部分 */
				com.example.shipin.dada.DiZiGuiData.getGuShiNameData();
				LinearLayout geng_duo_shi_pin_layout = (LinearLayout) view.findViewById(R.id.geng_duo_shi_pin_layout);
				// Each row holds two episodes, so i steps by 2; row i shows keys i+1 and i+2, e.g.
				// i=4 shows episodes 5 and 6.
				for (int i = 0; i < com.example.shipin.dada.DiZiGuiData.pinyin_name.size(); i += 2) {
					// Copied into a final local so the click handlers of each row keep their own
					// row start.
					final int current_position = i;
					View single_shi_pin_layout = ShowJieShiOfDiZiGui.this.myLayoutInflater
							.inflate(R.layout.adapter_image_shipin_szj, null);

					TextView text_number_01 = (TextView) single_shi_pin_layout.findViewById(R.id.text_number_01);
					TextView name_gushi_01 = (TextView) single_shi_pin_layout.findViewById(R.id.name_gushi_01);
					name_gushi_01.setText("" + com.example.shipin.dada.DiZiGuiData.pinyin_name.get(""
							+ (i + 1)));
					text_number_01.setText("第 " + ((i + 1)) + " 集");

					TextView text_number_02 = (TextView) single_shi_pin_layout.findViewById(R.id.text_number_02);
					TextView name_gushi_02 = (TextView) single_shi_pin_layout.findViewById(R.id.name_gushi_02);
					name_gushi_02.setText("" + com.example.shipin.dada.DiZiGuiData.pinyin_name.get(""
							+ (i + 2)));
					text_number_02.setText("第 " + ((i + 2)) + " 集");

					single_shi_pin_layout.findViewById(R.id.image01_layout).setOnClickListener(
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Without a network only a toast appears; otherwise a confirm
									// dialog opens for the episode number.
									if (!JudgeNewworkCanUse
											.checkNetworkAvailable(ShowJieShiOfDiZiGui.this)) {
										Util.showToast("您的手机没有网路，请先连接网络",
												ShowJieShiOfDiZiGui.this);
									}

									else {
										UtilDialog.showConfirmGoOnToShowShiPinDialog(ShowJieShiOfDiZiGui.this,
												"弟子规", current_position + 1);
									}
								}
							});
					single_shi_pin_layout.findViewById(R.id.image02_layout).setOnClickListener(
							new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									if (!JudgeNewworkCanUse
											.checkNetworkAvailable(ShowJieShiOfDiZiGui.this)) {
										Util.showToast("您的手机没有网路，请先连接网络",
												ShowJieShiOfDiZiGui.this);
									}

									else {
										UtilDialog.showConfirmGoOnToShowShiPinDialog(ShowJieShiOfDiZiGui.this,
												"弟子规", current_position + 2);
									}
								}
							});
					geng_duo_shi_pin_layout.addView(single_shi_pin_layout);
				}
				/* 添加 更多的 视频部分 结束 */

				container.addView(view, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
				ShowJieShiOfDiZiGui.this.viewPager.setObjectForPosition(view, position);

			}

			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view registered for this position rather than the passed object, so it
			// depends on setObjectForPosition having run in instantiateItem.
			container.removeView(ShowJieShiOfDiZiGui.this.viewPager.findViewFromObject(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// JazzyViewPager may wrap a page in an OutlineContainer, so the page stored by
			// instantiateItem is its first child.
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == object;
			} else {
				return view == object;
			}
		}

		@Override
		public int getCount() {
			// Fixed count: pages 1 to 90 are the middle pages, while 0 and 91 are the wrap-around
			// copies.
			return 92;
		}

	}

	/**
	 * Turns the two copy pages into an endless loop by jumping to their counterparts once a swipe
	 * ends.
	 */
	class MyListener implements ViewPager.OnPageChangeListener {

		boolean isScrolled = false;

		@Override
		public void onPageScrollStateChanged(int state) {
			// State 0 is ViewPager.SCROLL_STATE_IDLE, so the jump waits until the copy page is
			// fully shown and runs without smooth scroll, which hides the switch. E.g. swiping on
			// from page 90 lands on 91, the first pair, and moves silently to page 1, which shows
			// the same pair.
			if (state == 0) {
				if (ShowJieShiOfDiZiGui.this.pageIndex == 0) {
					ShowJieShiOfDiZiGui.this.pageIndex = 90;
				} else if (ShowJieShiOfDiZiGui.this.pageIndex == 91) {
					ShowJieShiOfDiZiGui.this.pageIndex = 1;
				}
				ShowJieShiOfDiZiGui.this.viewPager.setCurrentItem(ShowJieShiOfDiZiGui.this.pageIndex, false);
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// Records the index; the jump waits for the idle state so it does not cut into the
			// running swipe animation. A middle page's title follows it at once.
			ShowJieShiOfDiZiGui.this.pageIndex = position;
			if (position > 0 && position <= ShowJieShiOfDiZiGui.this.xin_jing_yuan_wen.size() / 2) {
				ShowJieShiOfDiZiGui.this.head_zhang_jie.setText(DiZiGuiData.getZhangJieName(position * 2 - 2));
			}
		}
	}
}
