/*
 * Shows a swipeable, wraparound pager of per-surname explanation pages, with shared audio
 * narration, a surname search box and a first-run help dialog. onCreate prepares one MediaPlayer
 * from an asset, loads the explanation data, attaches MainAdapter and MyListener to the
 * JazzyViewPager and opens the page saved under WHICH_XING_SELECT in the "data" preferences.
 * MainAdapter exposes map_xing.size() + 2 pages: page 0 repeats the last entry and the final page
 * repeats the first. MyListener jumps off those copies once scrolling settles, so swiping seems
 * endless. Every page's play button shares the single player field mp, which onDestroy releases.
 */
package com.example.mali.baidu.hanzitopinyin;

import com.example.shipin.view.MyDialog;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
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
import com.jfeinstein.jazzyviewpager.OutlineContainer;
import com.lidynast.customdialog.dialog.Effectstype;
import com.lidynast.customdialog.dialog.effects.BaseEffects;

import java.io.IOException;

/**
 * The activity's lifecycle: onCreate builds all views and the player, the back key or either close
 * button finishes it, and onDestroy releases the player.
 */
public class ShowJieShiBaiJiaXing extends Activity {

	Button head_zhang_jie;
	/**
	 * Preference key in "data": 0 (the default) means the help dialog has never been shown, and
	 * onCreate stores 1 after showing it once.
	 */
	static final String WHETHER_FIRST_OPEN_DZG_JIE_SHI = "whetherFirstOpen_dzg_jieshi";
	/**
	 * Preference key holding a zero-based index into the surname list. The pager opens at this
	 * value plus one because page 0 is a wraparound copy.
	 */
	static final String WHICH_XING_SELECT = "whichXingSelect";
	static final String YUan_WEN_SHANG = "yuanWenShang";
	static final String YUan_WEN_XIA = "yuanWenXia";
	LinearLayout auto_layout;
	MultiAutoCompleteTextView auto_complete;
	ArrayAdapter<String> auto_complete_adapter;
	String str_shang;
	String str_xia;
	/**
	 * Last page reported by onPageSelected. MyListener reads it when scrolling stops to decide
	 * whether to jump off a wraparound copy.
	 */
	int pageIndex = 1;
	/**
	 * One player shared by every page. The completion listener swaps in a freshly prepared
	 * instance, and onDestroy releases whichever instance the field holds at that moment.
	 */
	private MediaPlayer mp;// 播放姓氏讲解音频

	private LocalActivityManager manager;

	/**
	 * Assigned in onCreate before the adapter is attached, because MainAdapter inflates every page
	 * and its rows with it.
	 */
	LayoutInflater myLayoutInflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showjieshiofbaijiaxing);
		
		// Any failure in the volume or player setup is printed and swallowed, so the activity
		// still opens. If the asset cannot be opened, mp stays null.
		try {
			// 控制总体音量
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);  
			int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  
			// Sets the music stream to two thirds of its maximum on every launch, with no volume
			// UI (flags 0). For example, a maximum of 15 gives 15 / 1.5 = 10.
			int currentVolume = (int)(maxVolume/1.5);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
      
			// The player is prepared synchronously here, so a later tap can call start() and
			// seekTo() at once.
			if (mp == null) {
				AssetFileDescriptor fd = getAssets().openFd("baijiaxingjiangjie.mp3");// 寻找音乐
				mp = new MediaPlayer();// 得到对象
				// 对音乐文件的具体设置
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd
						.getLength());
				fd.close();
				// 准备播放音乐
				mp.prepare();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
				
		// Called before the adapter is attached, so the data is filled before any page is built.
		BaiJiaXingJieShiData00.addXingShiJieShiData();
		

		// 获取头结 的控件
		head_zhang_jie = (Button) findViewById(R.id.head_zhang_jie);

		// 获取布局填充器
		myLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		getResources().getStringArray(
				R.array.jazzy_effects);
		viewPager = (JazzyViewPager) findViewById(R.id.viewPager);
		JazzyViewPager.TransitionEffect.valueOf("CubeOut");

		// Chooses a random transition before the adapter is set, so even the first swipe uses it.
		setupViewPagerAnimation(viewPager);
		viewPager.setAdapter(new MainAdapter());
		viewPager.setOnPageChangeListener(new MyListener());

		SharedPreferences sp = getSharedPreferences("data",
				Context.MODE_PRIVATE);
		// Falls back to 0 when nothing is stored, which opens page 1, the first real entry.
		int selectXing = sp.getInt(WHICH_XING_SELECT, 0);// 默认

		// Adds one to skip the leading wraparound page. For example, a stored 4 opens page 5,
		// which shows entry 4.
		viewPager.setCurrentItem(selectXing + 1);// 具体的一姓，比如 黄 在所有姓的排名

		// 关闭 此Activity
		ImageButton close_activity = (ImageButton) findViewById(R.id.close_activity);
		close_activity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShowJieShiBaiJiaXing.this.finish();
				ShowJieShiBaiJiaXing.this.overridePendingTransition(
						R.anim.push_left_in, R.anim.push_left_out);

			}
		});

		final ImageButton helper = (ImageButton) findViewById(R.id.button_help);
		helper.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util01.addViewClickEffect(helper);
				showHowToUse();

				ShowJieShiBaiJiaXing.this.overridePendingTransition(
						R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		auto_layout = (LinearLayout) findViewById(R.id.auto_layout);
		auto_complete = (MultiAutoCompleteTextView) findViewById(com.android.mali.tangshi.R.id.auto_complete);
		// 设置自动补全
		auto_complete_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line,
				XingShiLieBiao.auto_complete_array);
		auto_complete.setAdapter(auto_complete_adapter);
		// CommaTokenizer makes each completion apply only to the text after the last comma, and it
		// appends ", " after a picked suggestion.
		auto_complete.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
		// Each suggestion text must be a key of xint_to_number whose value parses as an int. The
		// parsed index gets the same +1 page offset used in onCreate.
		auto_complete.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				parent.getItemAtPosition(position);
				TextView text = (TextView) view;
				String number_string = (String) XingShiLieBiao.xint_to_number.get(text
						.getText().toString());
				int xing_number = Integer.parseInt(number_string);
				viewPager.setCurrentItem(xing_number + 1);

			}
		});

		// 自动搜索答案
		ImageButton button_search = (ImageButton) findViewById(R.id.button_search);
		// Reveals the search panel by sliding it in from one full width to the left, reaching its
		// resting place after 1000 ms.
		button_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				auto_layout.setVisibility(View.VISIBLE);
				Animation translateAnimation = new TranslateAnimation(
						TranslateAnimation.RELATIVE_TO_SELF, -1,
						TranslateAnimation.RELATIVE_TO_SELF, 0,
						TranslateAnimation.RELATIVE_TO_SELF, 0,
						TranslateAnimation.RELATIVE_TO_SELF, 0);
				translateAnimation.setDuration(1000);
				auto_layout.startAnimation(translateAnimation);

			}
		});

		// This close button hides the search panel and leaves the screen open.
		final ImageButton auto_layout_close = (ImageButton) findViewById(R.id.auto_layout_close);
		auto_layout_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util01.addViewClickEffect(auto_layout_close);
				auto_layout.setVisibility(View.GONE);

			}
		});

		// 第一次安装运行
		int whetherFirstOpen_dzg_jieshi = getSharedPreferences("data",
				MODE_PRIVATE).getInt(WHETHER_FIRST_OPEN_DZG_JIE_SHI, 0);

		// Shows the help dialog only on the first launch. commit() writes the flag synchronously,
		// so it is already saved even if the activity dies right after.
		if (whetherFirstOpen_dzg_jieshi == 0) {// 第一次打开
			showHowToUse();

			SharedPreferences.Editor editor02 = getSharedPreferences("data",
					MODE_PRIVATE).edit();
			editor02.putInt(WHETHER_FIRST_OPEN_DZG_JIE_SHI, 1);
			editor02.commit();

		}

	}

	/**
	 * Builds and shows the help dialog, also called from the help button. Its close image and
	 * close button both dismiss it, and about_us opens AboutUs while the dialog stays open.
	 */
	public void showHowToUse() {

		View view2 = LayoutInflater.from(ShowJieShiBaiJiaXing.this).inflate(
				R.layout.how_to_use_di_zi_gui, null);

		final MyDialog dialog2 = new MyDialog(ShowJieShiBaiJiaXing.this,
				view2, com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog2.getWindow();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

		// Makes the dialog 80% of the display width. For example, a 1080-pixel-wide screen gives
		// 864.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p); // 设置生效
		Effectstype ffect = Effectstype.Slideleft;
		BaseEffects animator = ffect.getAnimator();
		animator.setDuration(700);
		// The slide-in animation starts on the content view just before show(), so it plays as the
		// dialog appears.
		animator.start(view2);

		dialog2.show();

		Button shuo_ming_first = (Button) view2
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);

		shuo_ming_first.setText("向右滑动查看上一个姓氏解释,\n向左滑动查看下一个姓氏解释.");

		Button shuo_ming_secong = (Button) view2
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		// Hides the layout's second instruction and its star button, leaving only the swipe
		// instruction set above.
		shuo_ming_secong.setVisibility(View.GONE);

		Button secong_star = (Button) view2.findViewById(com.android.mali.tangshi.R.id.secong_star);
		secong_star.setVisibility(View.GONE);
		// 关闭这个对话框
		ImageButton close_image = (ImageButton) view2
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		close_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog2.dismiss();

			}
		});

		Button about_us = (Button) view2.findViewById(com.android.mali.tangshi.R.id.about_us);
		Button close_button = (Button) view2.findViewById(com.android.mali.tangshi.R.id.close_button);
		about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent it01 = new Intent(ShowJieShiBaiJiaXing.this,
						com.example.mali.baidu.dizigui.AboutUs.class);
				startActivity(it01);
				ShowJieShiBaiJiaXing.this.overridePendingTransition(
						R.anim.push_left_in, R.anim.push_left_out);

			}
		});

		close_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog2.dismiss();

			}
		});

	}

	// 随机设置 ViewPager 的页面切换动画
	public static void setupViewPagerAnimation(
			JazzyViewPager viewPagerMiddle) {

		// CubeOut is the starting value and is kept if the switch matches no case.
		JazzyViewPager.TransitionEffect effect = JazzyViewPager.TransitionEffect.valueOf("CubeOut");
		// Math.random() is in [0, 1), so 1 + 12r is in [1, 13) and the cast gives 1 to 12. For
		// example, r = 0.5 gives 7, which is Accordion. CubeOut, ZoomIn and Accordion each have
		// two cases, so each comes up with chance 2/12.
		int arg0 = (int) (1.0 + 12.0 * Math.random());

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
		default:
			break;
		}
		viewPagerMiddle.setTransitionEffect(effect);

		// A zero margin makes neighbouring pages touch while a transition runs.
		viewPagerMiddle.setPageMargin(0);
	}

	/**
	 * Shows a short, centred toast whose custom layout displays the text on a button.
	 */
	public void showToast(String str_show) {

		View view = LayoutInflater.from(ShowJieShiBaiJiaXing.this).inflate(
				R.layout.toast_show, null);
		Toast toast = new Toast(ShowJieShiBaiJiaXing.this);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		Button button_str_show = (Button) view
				.findViewById(R.id.button_str_show);
		button_str_show.setText(str_show);
		toast.setGravity(Gravity.CENTER, 0, 0);

		toast.show();
	}

	/**
	 * Back finishes the activity and consumes the event, without the slide transition that
	 * close_activity uses. Other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mp != null) {
		}

	}

	/**
	 * Releases only the instance mp points to now, which may be a replacement made by the
	 * completion listener.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mp != null) {
			mp.release();
		}

	}

	/**
	 * Page p in 1..size shows entry p - 1, page 0 shows entry size - 1, and page size + 1 shows
	 * entry 0. For example, with 100 surnames there are 102 pages: page 0 shows 99, page 101 shows
	 * 0 and page 50 shows 49.
	 */
	private class MainAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			System.out.println("现在的 position" + position);

			// Every call inflates a new layout; no page views are reused.
			View view = myLayoutInflater.inflate(
					R.layout.baijiaxing_single_xing_jieshi, null);

			// 首尾两页是循环用的过渡页
			if (position == 0) {
				view = GetBaiJiaXingShowData.getSinglePager(view,
						XingShiLieBiao.map_xing.size()-1, ShowJieShiBaiJiaXing.this);
			} else if (position == XingShiLieBiao.map_xing.size() + 1) {
				view = GetBaiJiaXingShowData.getSinglePager(view, 0,
						ShowJieShiBaiJiaXing.this);
			} else {
				view = GetBaiJiaXingShowData.getSinglePager(view,
						position - 1, ShowJieShiBaiJiaXing.this);
			}

              // Building any page pauses the shared audio. That includes the neighbouring pages
              // the pager creates ahead of a swipe.
              if(mp.isPlaying()){
            	  mp.pause();
              }
			
	       //控制播放停止
			final Button button_play = (Button) view.findViewById(R.id.button_play);
			final TextView text_xing_current = (TextView) view.findViewById(R.id.xing_current);
			final String current_xing = text_xing_current.getText().toString();
			// The play button stays invisible unless indexOf finds the page's displayed surname in
			// Xing_of_Detailed_Explain.
			if(BaiJiaXingData.Xing_of_Detailed_Explain.indexOf(current_xing)<0){
				button_play.setVisibility(View.INVISIBLE);
			}
			
			// Toggles the shared player and swaps the button icon to match. Resuming starts
			// playback and then seeks to the surname's start offset, read from
			// single_xing_jie_shi_start_time and parsed as milliseconds. If that lookup or parse
			// throws, the catch prints it and playback keeps going from where it was.
			button_play.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Util01.addViewClickEffect(button_play);
					if (mp != null) {
						if (mp.isPlaying()) {
							button_play.setBackgroundResource(R.drawable.button_play);
							mp.pause();
						} else {
							button_play.setBackgroundResource(R.drawable.button_pause);
							try {
								mp.start();
								// 从此姓氏讲解的开始时间播放，播放完成后在监听中重新初始化 mp
								String middle = (String) BaiJiaXingStartActivity.single_xing_jie_shi_start_time.get(current_xing);
								mp.seekTo(Integer.valueOf(middle));
								
								// The completion listener is attached to the player running at the
								// time of the tap. When it fires, it resets the icon and points mp
								// at a newly prepared player from the same asset. If openFd fails,
								// mp is left unchanged.
								mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									
									@Override
									public void onCompletion(MediaPlayer player) {
										button_play.setBackgroundResource(R.drawable.button_play);
										
										 try {
											 AssetFileDescriptor fd = getAssets().openFd("baijiaxingjiangjie.mp3");// 寻找音乐
												mp = new MediaPlayer();// 得到对象
												// 对音乐文件的具体设置
												mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
												fd.close();
												// 准备播放音乐
												mp.prepare();
												player.release();
												
										} catch (IOException e) {
											e.printStackTrace();
										}
											
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						
				      }

				}
			});

			final TextView button_xing_left = (TextView) view
					.findViewById(R.id.xing_left);
			button_xing_left.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Util01.addViewClickEffect(button_xing_left);

					// From page 1 this moves to the wraparound page 0, and MyListener then jumps
					// to the real copy when scrolling stops. The same happens on the right edge.
					viewPager.setCurrentItem(position - 1);
				}
			});

			final TextView button_xing_right = (TextView) view
					.findViewById(R.id.xing_right);
			button_xing_right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Util01.addViewClickEffect(button_xing_right);
					viewPager.setCurrentItem(position + 1);
				}
			});

			
			RelativeLayout ads_layout = (RelativeLayout) view.findViewById(com.android.mali.tangshi.R.id.ads_layout);
			// Each page fills two ad containers, ads_layout and ads_layout01, through UtilAd.
			UtilAd.showSmallCustomAd(ads_layout, ShowJieShiBaiJiaXing.this);
			
			RelativeLayout ads_layout01 = (RelativeLayout) view.findViewById(R.id.ads_layout01);
			UtilAd.showSmallCustomAd(ads_layout01, ShowJieShiBaiJiaXing.this);

			// 其他视频入口
			LinearLayout qi_ta_shi_pin_layout = (LinearLayout) view.findViewById(R.id.qi_ta_shi_pin_layout);
			View qi_ta_shi_pin_view = myLayoutInflater.inflate(R.layout.cycd_fragment_headview_layout, null);
			// Picks a pair of links by position mod 9: indices 2k and 2k + 1, where k is 0..8. So
			// every TiaoZhuanSHiPinData array needs at least 18 entries. For example, position 12
			// gives k = 3 and indices 6 and 7.
			int yu_shu_number = position%9;
			final int left_number = yu_shu_number*2;
			final int right_number = yu_shu_number*2+1;
			TextView left_textview = (TextView) qi_ta_shi_pin_view.findViewById(R.id.left_textview);
			TextView right_textview = (TextView) qi_ta_shi_pin_view.findViewById(R.id.right_textview);
			
			left_textview.setText(TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[left_number]);
			right_textview.setText(TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[right_number]);
			
			qi_ta_shi_pin_view.findViewById(com.example.mali.dizigui.R.id.left_layout).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Saves the link's type number with commit() before startActivity, so
							// the value is written before the target class starts.
							SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
					        editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[left_number]);
					        editor.commit();
							Intent it01 = new Intent(ShowJieShiBaiJiaXing.this, TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[left_number]);
							startActivity(it01);
							ShowJieShiBaiJiaXing.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						}
					});
			qi_ta_shi_pin_view.findViewById(com.example.mali.dizigui.R.id.right_layout).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
					        editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[right_number]);
					        editor.commit();
							Intent it01 = new Intent(ShowJieShiBaiJiaXing.this, TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[right_number]);
							startActivity(it01);
							ShowJieShiBaiJiaXing.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						}
					});
			qi_ta_shi_pin_layout.addView(qi_ta_shi_pin_view);
			
			
			
			
			// 更多视频列表，点击时如果手机没有网络，则给出提示
			com.example.shipin.dada.BaiJiaXingData.getGuShiNameData();
			

			LinearLayout geng_duo_shi_pin_layout = (LinearLayout) view.findViewById(com.android.mali.tangshi.R.id.geng_duo_shi_pin_layout);

			// Each row holds two entries, looked up with 1-based string keys. The right cell is
			// clickable only when current_position + 2 <= size, otherwise it is hidden. For
			// example, with 5 entries the rows start at 0, 2 and 4, and the last row shows entry 5
			// with its right cell hidden.
			for (int i = 0; i < com.example.shipin.dada.BaiJiaXingData.pinyin_name.size(); i += 2) {
				final int current_position = i;
				View single_shi_pin_layout = myLayoutInflater.inflate(R.layout.adapter_image_shipin_szj, null);
				TextView text_number_01 = (TextView) single_shi_pin_layout.findViewById(R.id.text_number_01);
				TextView name_gushi_01 = (TextView) single_shi_pin_layout.findViewById(R.id.name_gushi_01);
				
				name_gushi_01.setText("" + com.example.shipin.dada.BaiJiaXingData.pinyin_name.get("" + (current_position + 1)));
				
				
				text_number_01.setText("第 " + (current_position + 1) + " 集");
				TextView text_number_02 = (TextView) single_shi_pin_layout.findViewById(R.id.text_number_02);
				TextView name_gushi_02 = (TextView) single_shi_pin_layout.findViewById(R.id.name_gushi_02);
				
				name_gushi_02.setText("" + com.example.shipin.dada.BaiJiaXingData.pinyin_name.get("" + (current_position + 2)));
				
				text_number_02.setText("第 " + (current_position + 2) + " 集");
				// Checks the network on every tap. Without a connection it shows a toast;
				// otherwise it opens a confirmation dialog with the label and the 1-based entry
				// number.
				single_shi_pin_layout.findViewById(R.id.image01_layout).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							boolean networkAvailable = JudgeNewworkCanUse
									.checkNetworkAvailable(ShowJieShiBaiJiaXing.this);

							if (!networkAvailable) {
								Util.showToast("您的手机没有网路，请先连接网络", ShowJieShiBaiJiaXing.this);
							} else {
								UtilDialog.showConfirmGoOnToShowShiPinDialog(ShowJieShiBaiJiaXing.this, "百家姓",current_position + 1);
							}
						}
					});
				if ((current_position + 2) <= com.example.shipin.dada.BaiJiaXingData.pinyin_name
						.size()) {
					single_shi_pin_layout.findViewById(R.id.image02_layout).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									boolean networkAvailable = JudgeNewworkCanUse
											.checkNetworkAvailable(ShowJieShiBaiJiaXing.this);

									if (!networkAvailable) {
										Util.showToast("您的手机没有网路，请先连接网络",
												ShowJieShiBaiJiaXing.this);
									} else {
										UtilDialog.showConfirmGoOnToShowShiPinDialog(ShowJieShiBaiJiaXing.this, "百家姓",current_position + 2);
									}
								}
							});
				} else {
					single_shi_pin_layout.findViewById(R.id.image02_layout).setVisibility(View.INVISIBLE);
				}
				geng_duo_shi_pin_layout.addView(single_shi_pin_layout);
			}
			
			// -1, -1 are MATCH_PARENT width and height.
			container.addView(view, -1, -1);
			// Registers the view under its position with JazzyViewPager. Transitions and
			// destroyItem later find the page through this registration.
			viewPager.setObjectForPosition(view, position);
			return view;
			
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object item) {
			// Removes the view registered for this position rather than the passed item, which may
			// be an OutlineContainer wrapper.
			container.removeView(viewPager.findViewFromObject(position));
		}

		@Override
		public int getCount() {
			// Adds the two wraparound copies to the real entry count.
			return XingShiLieBiao.map_xing.size() + 2;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// When JazzyViewPager wraps a page in an OutlineContainer, the page is that
			// container's first child, so that child is what gets compared with the adapter's
			// object.
			if (arg0 instanceof OutlineContainer) {
				return ((OutlineContainer) arg0).getChildAt(0) == arg1;
			} else {
				return arg0 == arg1;
			}
		}
	}

	// 定义 预留的 ViewPager
	private JazzyViewPager viewPager;

	/**
	 * Makes the pager wrap around. onPageSelected records the page, and when the scroll state
	 * returns to 0 (idle) a wraparound copy is swapped for its real page without animation. For
	 * example, with 100 entries, swiping back from page 1 selects page 0, which then jumps to page
	 * 100 and shows the same entry 99.
	 */
	class MyListener implements ViewPager.OnPageChangeListener {

		boolean isScrolled = false;

		@Override
		public void onPageScrollStateChanged(int arg0) {
			// 滑动停止时，从首尾的过渡页跳到对应的真实页面，实现循环浏览
			if(arg0==0){
				if(pageIndex == 0){
					pageIndex = XingShiLieBiao.map_xing.size();
				}else if(pageIndex == XingShiLieBiao.map_xing.size() + 1){
					pageIndex = 1;
				}
				// Runs on every idle state. On a real page it just sets the current page again.
				viewPager.setCurrentItem(pageIndex, false);
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int arg0) {
			pageIndex = arg0;
		}

	}

}
