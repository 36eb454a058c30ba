/*
 * Shows the explanation pages in a swipeable JazzyViewPager that wraps around at both ends. The
 * adapter adds an extra page at each end: page 0 repeats the last entry of
 * StartActivity.result_of_show, and page size+1 repeats the first. When a swipe settles on one of
 * those copies, MyListener jumps to the matching real page without animation. onCreate wires up
 * the pager, picks a random transition and restores the page saved under WHICH_HANG_SHOW in the
 * "data" preferences; on the first launch only, it also shows the usage dialog and records that it
 * was shown. Each real page is filled by GetShowData and then gets an ad area, a chapter title in
 * the toolbar, exit and more buttons, and video links; the links that open video dialogs check the
 * network first.
 */
package com.example.mali.baidu.hanzitopinyin.sanzijing;

import com.example.shipin.view.MyDialog;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dada.SanZiJingNewData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.mali.data.prepare.sanzijing.DiZiGuiData;
import com.example.mali.data.prepare.sanzijing.GetShowData;
import com.example.mali.data.dizigui.TiaoZhuanSHiPinData;
import com.example.mali.sanzijing.quanwen01.R;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.util.UtilDialog;
import com.example.mali.shipin.util.Util;
import com.example.mali.util.hanzitopinyin.UtilAd;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.JazzyViewPager.TransitionEffect;
import com.jfeinstein.jazzyviewpager.OutlineContainer;
import com.lidynast.customdialog.dialog.effects.BaseEffects;
import com.lidynast.customdialog.dialog.Effectstype;

import java.util.Map;

public class ShowJieShiOfSanZiJing extends Activity {

	private JazzyViewPager viewPager;
	private LocalActivityManager manager;
	LayoutInflater myLayoutInflater;
	static final String YUan_WEN_SHANG = "yuanWenShang";
	static final String YUan_WEN_XIA = "yuanWenXia";
	String str_shang,str_xia;
	
	/**
	 * Preferences key for the pager index to open on. onCreate reads it with a default of 0, which
	 * is the leading copy page.
	 */
	static final String WHICH_HANG_SHOW = "whicHangShow";
	/**
	 * Preferences key for the first-launch flag. 0, also the default when the key is absent, means
	 * the usage dialog has not been shown yet; onCreate writes 1 after showing it.
	 */
	static final String WHETHER_FIRST_OPEN_DZG_JIE_SHI = "whetherFirstOpen_szj_jieshi";
	Map<String, Object> xin_jing_yuan_wen = new DiZiGuiData().getAllZhangJie();
	/**
	 * Index last reported by onPageSelected. It starts at 1, the first real page, and is checked
	 * when scrolling goes idle to detect a landing on a copy page.
	 */
	int pageIndex = 1;

	/**
	 * Toolbar title; every real page that gets built overwrites it with its chapter name. It
	 * starts hidden.
	 */
	TextView head_zhang_jie;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showjieshiofsanzijing);
		LinearLayout layout1 = (LinearLayout)findViewById(R.id.topbar_layout);
		
		head_zhang_jie = (TextView)findViewById(R.id.toolbar_head_title);
		head_zhang_jie.setVisibility(View.INVISIBLE);
		
		myLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		Resources resources = getResources();
		String[] effectsArray = resources.getStringArray(R.array.jazzy_effects);

		viewPager = (JazzyViewPager) findViewById(R.id.viewPager);

		TransitionEffect effect = TransitionEffect.valueOf("CubeOut");
		// The transition is picked at random on every creation. The adapter is set before the
		// saved index is applied below, because setCurrentItem only takes effect on a pager that
		// has an adapter.
		setupViewPagerAnimation(viewPager);
		viewPager.setAdapter(new MainAdapter());
		// The listener keeps pageIndex current and performs the wrap-around jump.
		viewPager.setOnPageChangeListener(new MyListener());

		{
			// 获取原文的显示行

			SharedPreferences mySharedPreferences = getSharedPreferences("data",
					Activity.MODE_PRIVATE);

			// Reopens the saved page. With no saved value this is page 1, the first entry.
			viewPager.setCurrentItem(mySharedPreferences.getInt(WHICH_HANG_SHOW, 1));

		}
		{
			// 默认隐藏标题栏上的"退出"按钮
			findViewById(R.id.exit_app).setVisibility(View.INVISIBLE);

			// The listener is attached even though the button starts hidden; clicking it closes
			// the screen with a slide-left transition.
			findViewById(R.id.exit_app).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							finish();
							overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						}
					});
		}
		{
			// 默认隐藏标题栏上的"更多软件"按钮
			findViewById(R.id.about_us).setVisibility(View.INVISIBLE);

			findViewById(R.id.about_us).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Util.addViewClickEffect(arg0);
							moreSoftware();
						}
					});
		}
		
		//获取是否第一次打开“弟子规解释”
		int whether_first_open = getSharedPreferences("data",
				Activity.MODE_PRIVATE).getInt(
						WHETHER_FIRST_OPEN_DZG_JIE_SHI, 0);
		// Runs only while the stored flag is still 0. commit writes synchronously, so later
		// launches read 1 and skip the dialog, although the help entry of the more dialog can
		// still open it.
		if(whether_first_open==0){
			showHowToUse();
			//保存已经不是第一次打开了
			SharedPreferences.Editor edit = getSharedPreferences("data",
					Context.MODE_PRIVATE).edit();
			edit.putInt(WHETHER_FIRST_OPEN_DZG_JIE_SHI, 1);
			edit.commit();
		}

	}
	
	/**
	 * Builds the usage dialog from how_to_use_di_zi_gui inside MyDialog. Nothing here checks the
	 * first-launch flag, so any caller can show it again.
	 */
	public void showHowToUse() {
		final View view = LayoutInflater.from(this).inflate(
				R.layout.how_to_use_di_zi_gui, null);

		final MyDialog dialog2 = new MyDialog(this, view, R.style.dialog);
		
		//设置Dialog宽度占屏幕的百分比
		Window dialogWindow = dialog2.getWindow(); 
	    WindowManager m = getWindowManager();
	    Display d = m.getDefaultDisplay();  //为获取屏幕宽、高 
	    WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值 
	    // Example: on a display 1080 px wide, the dialog becomes (int)(1080 * 0.8) = 864 px wide;
	    // its height keeps the window's current value.
	    p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
	    dialogWindow.setAttributes(p); 	

	    Effectstype ffect = Effectstype.Slideleft;
	    BaseEffects animator = ffect.getAnimator();
	    animator.setDuration(700);
	    // The slide-left animation runs on the content view for 700 ms and starts just before the
	    // dialog is shown.
	    animator.start(view);
	    dialog2.show();

	    Button shuo_ming_first = (Button)view.findViewById(R.id.shuo_ming_first);
		// The first button serves as a text label telling the reader to swipe right for the
		// previous explanation and left for the next.
		shuo_ming_first.setText("向右滑动查看上一条解释 \n向左滑动查看下一条解释");
		ImageButton close_image = (ImageButton) view
				.findViewById(R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
			}
		});
		{
			Button about_us = (Button) view.findViewById(R.id.about_us);
			Button close_button = (Button) view.findViewById(R.id.close_button);

			// Opens AboutUs without dismissing the dialog, so the dialog is still there on return.
			about_us.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent it01 = new Intent(ShowJieShiOfSanZiJing.this,
							AboutUs.class);
					startActivity(it01);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

				}
			});
			close_button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog2.dismiss();

				}
			});
		}

	}
	

	/**
	 * Static, so any JazzyViewPager can use it. Math.random() is below 1, so (int)(12 *
	 * Math.random() + 1) gives 1 to 12, and every case assigns an effect, so the initial CubeOut
	 * is always replaced. CubeOut, ZoomIn and Accordion each have two cases, giving them 2/12 odds
	 * each, while the other six effects get 1/12.
	 */
	public static void setupViewPagerAnimation(JazzyViewPager viewPagerMiddle) {
		TransitionEffect effect = TransitionEffect.valueOf("CubeOut");
		int arg0 = (int) ((12) * Math.random() + 1);
		System.out.println("此次运行的    arg0 = " + arg0);
		switch (arg0) {
		case 1:
			effect = TransitionEffect.valueOf("Standard");
			break;
		case 2:
			effect = TransitionEffect.valueOf("Tablet");
			break;
		case 3:
			effect = TransitionEffect.valueOf("CubeOut");
			break;
		case 4:
			effect = TransitionEffect.valueOf("CubeOut");
			break;
		case 5:
			effect = TransitionEffect.valueOf("FlipVertical");
			break;
		case 6:
			effect = TransitionEffect.valueOf("FlipHorizontal");
			break;
		case 7:
			effect = TransitionEffect.valueOf("Accordion");
			break;
		case 8:
			effect = TransitionEffect.valueOf("ZoomIn");
			break;
		case 9:
			effect = TransitionEffect.valueOf("ZoomIn");
			break;
		case 10:
			effect = TransitionEffect.valueOf("RotateUp");
			break;
		case 11:
			effect = TransitionEffect.valueOf("RotateDown");
			break;
		case 12:
			effect = TransitionEffect.valueOf("Accordion");
			break;

		}

		viewPagerMiddle.setTransitionEffect(effect);
		// Zero margin keeps neighbouring pages flush against each other during the transition.
		viewPagerMiddle.setPageMargin(0);
	}

	/**
	 * Shows str_show in a short, screen-centred toast. The text goes on the button of the
	 * toast_show layout instead of the default toast text.
	 */
	public void showToast(String str_show) {
		final View view = LayoutInflater.from(this).inflate(
				R.layout.toast_show, null);

		Toast toast = new Toast(this);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);

		Button button_str_show = (Button) view
				.findViewById(R.id.button_str_show);
		button_str_show.setText(str_show);

		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * With N = result_of_show.size(), there are N + 2 pages: page 0 shows entry N-1, page N+1
	 * shows entry 0, and each page p in between shows entry p-1. Only the pages in between get
	 * ads, a toolbar title, buttons and video links.
	 */
	private class MainAdapter extends PagerAdapter {


		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			System.out.println("本次的 position = " + position);
			View view = null;
			if(position==0){
				System.out.println("position==00000000000000000    运行了");
				// Leading copy page, which mirrors the last entry. With N = 0 the location would
				// be -1, so the data list must not be empty.
				int location = StartActivity.result_of_show.size()-1;
				
				view = myLayoutInflater.inflate(R.layout.jie_shi_single_pager_sanzijing, null);
				view = GetShowData.getSinglePager(view, location);
				
				container.addView(view, LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				// Registers the view so that destroyItem can find and remove it for this position.
				viewPager.setObjectForPosition(view, position);
			}
			else if(position==StartActivity.result_of_show.size()+1){
				// Trailing copy page at N + 1, which mirrors the first entry.
				int location = 0;
				
				view = myLayoutInflater.inflate(R.layout.jie_shi_single_pager_sanzijing, null);
				view = GetShowData.getSinglePager(view, location);
				
				container.addView(view, LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				viewPager.setObjectForPosition(view, position);
					
			}
			else{
				System.out.println("现在的 position"+position);
				// Example: position 1 shows entry 0, and position N shows entry N-1.
				int location = position - 1;
				
				view = myLayoutInflater.inflate(R.layout.jie_shi_single_pager_sanzijing, null);
				view = GetShowData.getSinglePager(view, location);
				
				//二、先展示广告
				RelativeLayout ads_layout = (RelativeLayout)view.findViewById(R.id.ads_layout);
				// Each real page gets its own small custom ad in its ads_layout.
				UtilAd.showSmallCustomAd(ads_layout, ShowJieShiOfSanZiJing.this);
				
				//一、修改标题栏上的显示(根据当前的position)
				int now_position = location-2;
				System.out.println("现在的 now_position = "+now_position);
				
				if(0<=now_position&&now_position<=3){
					head_zhang_jie.setText("总   叙");
				}
				if(3<now_position&&now_position<=31){
					head_zhang_jie.setText("第一章  入则孝");
				}
				if(31<now_position&&now_position<=53){
					head_zhang_jie.setText("第二章  出则弟");
				}
				if(53<now_position&&now_position<=87){
					head_zhang_jie.setText("第三章  谨");
				}
				if(87<now_position&&now_position<=117){
					head_zhang_jie.setText("第四章  信");
				}
				if(117<now_position&&now_position<=147){
					head_zhang_jie.setText("第五章  泛爱众");
				}
				if(147<now_position&&now_position<=155){
					head_zhang_jie.setText("第六章  亲  仁");
				}
				if(155<now_position&&now_position<=177){
					head_zhang_jie.setText("第七章  余力学文");
				}
				
				//四、第一页的标题栏上的退出按钮
					view.findViewById(R.id.exit_app).setOnClickListener(
				new OnClickListener() {

					@Override
						public void onClick(View arg0) {
								// This page's own exit button closes the activity with the same
								// slide-left transition as the toolbar button.
								finish();
								overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						}
					});
					
					// 五、管理当前界面的"更多"按钮
					view.findViewById(R.id.about_us).setOnClickListener(
						new OnClickListener() {

								@Override
						public void onClick(View arg0) {
								Util.addViewClickEffect(arg0);
								moreSoftware();
						}
					});
				
				//七、给视频区域添加视频资源
					{
						//其他视频
					LinearLayout qi_ta_shi_pin_layout = (LinearLayout)view.findViewById(R.id.qi_ta_shi_pin_layout);
					View qi_ta_shi_pin_view = myLayoutInflater.inflate(R.layout.cycd_fragment_headview_layout, null);
					// Picks one of nine link pairs by position. position % 9 is 0..8, so left is
					// 0..16 and right is 1..17, which means the three TiaoZhuanSHiPinData arrays
					// need at least 18 entries. Example: position 11 gives 2, so entries 4 and 5
					// are used.
					int yu_shu_number = position%9;
											
					final int left_number = 2*yu_shu_number;
					final int right_number = 2*yu_shu_number+1;
					TextView left_textview = (TextView)qi_ta_shi_pin_view.findViewById(R.id.left_textview);
					TextView right_textview = (TextView)qi_ta_shi_pin_view.findViewById(R.id.right_textview);
					
					left_textview.setText(TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[left_number]);
					right_textview.setText(TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[right_number]);
					
					// The ids here and the transitions below come from the
					// com.mali.corporation.superchengyucidian R class, not from this package's R.
					qi_ta_shi_pin_view.findViewById(com.mali.corporation.superchengyucidian.R.id.left_layout).setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							//保存用户点击的是哪一类视频
							SharedPreferences.Editor edit = getSharedPreferences("data",
									Context.MODE_PRIVATE).edit();
							// The category is written with commit before startActivity, so the
							// target screen can read WHICH_KIND_SHI_PIN from the "data"
							// preferences as soon as it starts.
							edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[left_number]);
							edit.commit();
							
							Intent it01 = new Intent(ShowJieShiOfSanZiJing.this,TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[left_number]);
							startActivity(it01);
							overridePendingTransition(com.mali.corporation.superchengyucidian.R.anim.push_left_in,
									com.mali.corporation.superchengyucidian.R.anim.push_left_out);
						}
					});
					
					qi_ta_shi_pin_view.findViewById(com.mali.corporation.superchengyucidian.R.id.right_layout).setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							//保存用户点击的是哪一类视频
							SharedPreferences.Editor edit = getSharedPreferences("data",
									Context.MODE_PRIVATE).edit();
							edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[right_number]);
							edit.commit();
							
							Intent it01 = new Intent(ShowJieShiOfSanZiJing.this,TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[right_number]);
							startActivity(it01);
							overridePendingTransition(com.mali.corporation.superchengyucidian.R.anim.push_left_in,
									com.mali.corporation.superchengyucidian.R.anim.push_left_out);
						}
					});
					
					qi_ta_shi_pin_layout.addView(qi_ta_shi_pin_view);
					}
										
					// Plays the video for this page. No dialog is shown without a network
					// connection, and the adapter position itself is passed to the dialog as the
					// video number.
					view.findViewById(R.id.lwdy_shi_pin_play_layout).setOnClickListener(
					new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								boolean flag2 = JudgeNewworkCanUse
										.checkNetworkAvailable(ShowJieShiOfSanZiJing.this);
								if (!flag2) {
									com.example.mali.shipin.util.Util.showToast("手机没有网路，请先连接网络",
											ShowJieShiOfSanZiJing.this);

								} else {
									UtilDialog.showConfirmGoOnToShowShiPinDialog01(ShowJieShiOfSanZiJing.this,"兔小贝三字经", position);
								}
							}
						});
					
					//末尾的视频
							SanZiJingNewData.getGuShiNameData();
							
							// getGuShiNameData runs on every page build, just before pinyin_name
							// is read.
							LinearLayout geng_duo_shi_pin_layout = (LinearLayout)view.findViewById(R.id.geng_duo_shi_pin_layout);
							// Each row holds two episodes: row i shows episodes i+1 and i+2, found
							// in pinyin_name under their number as a string key. Example: with 6
							// names, the rows are 1-2, 3-4 and 5-6.
							for(int i = 0; i< SanZiJingNewData.pinyin_name.size();i+=2){
								// A final copy of i, so the click listeners can capture it.
								final int current_position = i;
								
								final View geng_duo_shi_pin_view = myLayoutInflater.inflate(R.layout.adapter_image_shipin_szj, null);
								
								TextView text_number_01 = (TextView)geng_duo_shi_pin_view.findViewById(R.id.text_number_01);
								TextView name_gushi_01 = (TextView)geng_duo_shi_pin_view.findViewById(R.id.name_gushi_01);
								name_gushi_01.setText(""+SanZiJingNewData.pinyin_name.get(""+(current_position+1)));
								text_number_01.setText("第 "+(current_position+1)+" 集");
								
								final TextView text_number_02 = (TextView)geng_duo_shi_pin_view.findViewById(R.id.text_number_02);
								TextView name_gushi_02 = (TextView)geng_duo_shi_pin_view.findViewById(R.id.name_gushi_02);
								name_gushi_02.setText(""+SanZiJingNewData.pinyin_name.get(""+(current_position+2)));
								text_number_02.setText("第 "+(current_position+2)+" 集");
								
								geng_duo_shi_pin_view.findViewById(R.id.image01_layout).setOnClickListener(
										new OnClickListener() {

									@Override
									public void onClick(View arg0) {
										// Both buttons check the network first and, if it is
										// available, open the confirm dialog with a 1-based
										// episode number: current_position+1 here and
										// current_position+2 on the right.
										boolean flag2 = JudgeNewworkCanUse
												.checkNetworkAvailable(ShowJieShiOfSanZiJing.this);
										if (!flag2) {
											com.example.mali.shipin.util.Util.showToast("您的手机没有网路，请先连接网络",
													ShowJieShiOfSanZiJing.this);
										} else {
											// 在线模式
											UtilDialog.showConfirmGoOnToShowShiPinDialog(ShowJieShiOfSanZiJing.this,"兔小贝三字经", current_position+1);
										}
									}
								});
								
								geng_duo_shi_pin_view.findViewById(R.id.image02_layout).setOnClickListener(
										new OnClickListener() {

									@Override
									public void onClick(View arg0) {
										boolean flag2 = JudgeNewworkCanUse
												.checkNetworkAvailable(ShowJieShiOfSanZiJing.this);
										if (!flag2) {
											com.example.mali.shipin.util.Util.showToast("您的手机没有网路，请先连接网络",
													ShowJieShiOfSanZiJing.this);
										} else {
											// 在线模式
											UtilDialog.showConfirmGoOnToShowShiPinDialog(ShowJieShiOfSanZiJing.this,"兔小贝三字经", current_position+2);
										}
									}
								});
								
								geng_duo_shi_pin_layout.addView(geng_duo_shi_pin_view);
							}
									
					// Real pages are added to the container only after all their content is filled
					// in.
					container.addView(view, LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT);
					viewPager.setObjectForPosition(view, position);
				}

			
				return view;
			}

		@Override
		public void destroyItem(ViewGroup container, int position, Object obj) {
			// Removes the view registered for this position through setObjectForPosition, not the
			// obj argument.
			container.removeView(viewPager.findViewFromObject(position));
		}

		@Override
		public int getCount() {
			// N entries plus the two wrap-around copies.
			return StartActivity.result_of_show.size()+2;
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// JazzyViewPager can wrap a page in an OutlineContainer; in that case its first child
			// is the object returned by instantiateItem.
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == obj;
			} else {
				return view == obj;
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen directly and consumes the event, without the slide transitions
		// the exit buttons use.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();// 返回键直接关闭当前界面
					return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Opens the more dialog, sized and animated like the usage dialog, with entries for help,
	 * read-aloud, about and close.
	 */
	public void moreSoftware() {
		final View view = LayoutInflater.from(ShowJieShiOfSanZiJing.this)
				.inflate(R.layout.more_software00, null);

		final MyDialog dialog2 = new MyDialog(ShowJieShiOfSanZiJing.this, view,
				R.style.dialog);
		
		//设置Dialog宽度占屏幕的百分比
		Window dialogWindow = dialog2.getWindow(); 
	    WindowManager m = getWindowManager();
	    Display d = m.getDefaultDisplay();  //为获取屏幕宽、高 
	    WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值 
	    p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
	    dialogWindow.setAttributes(p); 
	    
	    Effectstype ffect = Effectstype.Slideleft;
	    BaseEffects animator = ffect.getAnimator();
	    animator.setDuration(700);
	    animator.start(view);
	    dialog2.show();

	    
	    view.findViewById(R.id.help_layout).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// 如何使用本应用
				Util.addViewClickEffect(arg0);
				// Opens the usage dialog first and then dismisses this one, so only the usage
				// dialog stays on screen.
				showHowToUse();
				dialog2.dismiss();
			}
		});
	    
	    view.findViewById(R.id.langdu_layout).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// 跳转到“三字经朗读”界面
				Util.addViewClickEffect(arg0);
				// The read-aloud screen opens with the top-translate transitions instead of
				// slide-left.
				Intent it01 = new Intent(ShowJieShiOfSanZiJing.this, SanZiJingLangDu.class);
				startActivity(it01);
				overridePendingTransition(R.anim.in_translate_top, R.anim.out_translate_top);
				
			}
		});
	    
		ImageButton close_image = (ImageButton) view
				.findViewById(R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog2.dismiss();
			}
		});

		{
			Button about_us = (Button) view.findViewById(R.id.about_us);
			Button close_button = (Button) view.findViewById(R.id.close_button);

			about_us.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent it01 = new Intent(ShowJieShiOfSanZiJing.this,
							AboutUs.class);
					startActivity(it01);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

				}
			});
			close_button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog2.dismiss();

				}
			});
		}
		
	}

	

	/**
	 * Turns the two copy pages into a seamless loop. onPageSelected records the index, and when
	 * the scroll state becomes idle, a copy page is swapped for its real page without animation.
	 */
	class MyListener implements OnPageChangeListener {

		boolean isScrolled = false;

		@Override
		/**
		 * 当页面状态改变的时候触发
		 * 第一步，当前页面，及左右两个页面都会被置成静止状态。0
		 * 第二步，开始滑动，当前页面与要显示页面都会变成滑动状态1，2
		 * 第三步，当前页面与要显示的页面都滑动到指定界面了，设置成静止状态0
		 */
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {// 表明已经从一个页面滑动到另一个页面了
				if (pageIndex == 0) {// 当前页面就是空页面
					// Example with N = 5: the count is 7. Settling on page 0, the copy of entry 4,
					// jumps to page 5, which shows entry 4; settling on page 6, the copy of entry
					// 0, jumps to page 1.
					pageIndex = StartActivity.result_of_show.size();
				} else if (pageIndex == StartActivity.result_of_show.size() + 1) {// 当前页面就是空页面
					pageIndex = 1;
				}
				// Runs on every idle, also for real pages, where it just re-selects the current
				// page. Passing false skips the transition, so the swap is not visible.
				viewPager.setCurrentItem(pageIndex, false);// 滑动起来之后，更换为一个新的页面
			}
		}

		@Override
		/**
		 * 页面滚动的时候触发，索引是指当前页面
		 */
		public void onPageScrolled(int position, float arg1, int arg2) {

		}

		@Override
		/**
		 * 页面被选中的时候触发,索引为新的位置
		 */
		public void onPageSelected(int position) {// 记录当前选中的页面序号
			// Only stores the index; the jump waits for the idle state, so it happens after the
			// scroll has finished.
			pageIndex = position;
		}

	}

	
}
