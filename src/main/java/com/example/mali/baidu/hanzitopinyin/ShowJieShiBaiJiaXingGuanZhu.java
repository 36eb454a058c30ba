/*
 * Shows the surnames the user follows as swipeable pages. Each page has an unfollow button, two
 * small ads, two links to other video sections and a grid of numbered video episodes. onCreate
 * fills the static filter array, loads explanation data, builds the JazzyViewPager in
 * getViewPagerMiddle and wires the filter box and help dialog. The followed-surname map and filter
 * adapter are static fields of GuanZhuLieBiao, shared with that screen. MainAdapter and MyListener
 * read the map's size on every call, so the map must be replaced before a new adapter is set. With
 * more than two followed surnames, the pager adds one extra page at each end and MyListener jumps
 * silently between them so swiping wraps around.
 */
package com.example.mali.baidu.hanzitopinyin;

import com.example.shipin.view.MyDialog;
import com.example.mali.baidu.dizigui.AboutUs;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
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

import com.android.mali.tangshi.songci.R;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.mali.data.prepare.BaiJiaXingData;
import com.example.mali.data.prepare.BaiJiaXingJieShiData00;
import com.example.mali.data.prepare.GetBaiJiaXingShowData;
import com.example.mali.data.prepare.GuanZhuStringHandle;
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

public class ShowJieShiBaiJiaXingGuanZhu extends Activity {
	
	private LocalActivityManager manager;
	Button head_zhang_jie;
	
	String str_shang;
	String str_xia;
	
	/*是否首次打开本页面（首次打开时显示使用说明）*/
	static final String WHETHER_FIRST_OPEN_DZG_JIE_SHI = "whetherFirstOpen_dzg_jieshi";
	/*玩过了本页面，下次打开页面要显示的当前的图片*/
	static final String WHICH_XING_SELECT_GUAN_ZHU = "whichXingSelectGuanZhu";
	
	/**
	 * Static, so every instance shares one array sized to the character count of
	 * BaiJiaXingData.xingShiPaiXu, and each onCreate refills the same slots.
	 */
	public static String[] auto_complete_array_of_pai_xu = new String[BaiJiaXingData.xingShiPaiXu.length()];
	LinearLayout auto_layout;
	MultiAutoCompleteTextView auto_complete;
	ArrayAdapter<String> auto_complete_adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showjieshiofbaijiaxing);
				
		// Fills the shared array one character per slot before anything reads it.
		getAutoCompleteAdapterDate(); //筛选条件数组
		BaiJiaXingJieShiData00.addXingShiJieShiData();
		
		head_zhang_jie = (Button) findViewById(R.id.head_zhang_jie); //标题
		
		myLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Needs myLayoutInflater set on the line above, because MainAdapter.instantiateItem
		// inflates every page with it.
		getViewPagerMiddle();
		
		/*返回按钮*/
		ImageButton close_activity = (ImageButton) findViewById(R.id.close_activity);
		close_activity.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish(); //销毁当前页面
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		final ImageButton helper = (ImageButton) findViewById(R.id.button_help);
		helper.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util01.addViewClickEffect(helper); //给当前点击的控件添加点击特效
				showHowToUse();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		/*筛选*/
		auto_layout = (LinearLayout) findViewById(R.id.auto_layout);
		
		auto_complete = (MultiAutoCompleteTextView) findViewById(R.id.auto_complete);
		auto_complete_adapter = new ArrayAdapter<String>(this, 
				android.R.layout.simple_dropdown_item_1line, auto_complete_array_of_pai_xu);
		/*关注列表筛选页面适配器*/
		auto_complete.setAdapter(GuanZhuLieBiao.auto_complete_adapter);
		auto_complete.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
		// Dropdown rows are TextViews holding a surname. Its text is looked up in
		// GuanZhuLieBiao.xint_to_number_guan_zhu and parsed as a data index. For example, "4"
		// opens page 5.
		auto_complete.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							
				parent.getItemAtPosition(position);
				TextView text = (TextView) view;
				
				String xing = text.getText().toString();
				String number_string = (String) GuanZhuLieBiao.xint_to_number_guan_zhu.get(xing);
				int xing_number = Integer.parseInt(number_string);
				viewPager.setCurrentItem(xing_number+(GuanZhuLieBiao.map_xing_guan_zhu.size()>2 ? 1 : 0)); //+1：第0页是首尾循环用的附加页（关注多于两个时才有）
			}
		});
		/*筛选按钮*/
		ImageButton button_search = (ImageButton) findViewById(R.id.button_search);
		button_search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				auto_layout.setVisibility(View.VISIBLE);
							
				// Slides the filter bar in from one full width to the left (fromX -1 of its own
				// width) to its resting place over 1000 ms.
				Animation mTranslateAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, -1,
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0); 
				mTranslateAnimation.setDuration(1000);
				auto_layout.startAnimation(mTranslateAnimation);
			}
		});
		
		/*筛选文本框  关闭按钮*/
		ImageButton auto_layout_close = (ImageButton) findViewById(R.id.auto_layout_close);
		auto_layout_close.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				auto_layout.setVisibility(View.GONE); //隐藏筛选栏
			}
		});
		
		/*显示使用说明*/
		int whether_first_open = getSharedPreferences("data", Context.MODE_PRIVATE).getInt(WHETHER_FIRST_OPEN_DZG_JIE_SHI, 0);
		// The key defaults to 0, so help appears only on the very first open. Writing 1 with
		// commit stores the flag synchronously, so it is not shown again.
		if (whether_first_open == 0) {
			showHowToUse();
			Editor edit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
			edit.putInt(WHETHER_FIRST_OPEN_DZG_JIE_SHI, 1);
			edit.commit();
		}
				
	}
	/*在筛选条件数组中加入下拉菜单筛选条件：item item*/
	public void getAutoCompleteAdapterDate() {
		// Splits the string into one-character strings, since substring(i, i+1) takes a single
		// UTF-16 unit. For example, "ABC" gives {"A", "B", "C"}.
		for (int i = 0; i < BaiJiaXingData.xingShiPaiXu.length(); i++) {
			auto_complete_array_of_pai_xu[i] = BaiJiaXingData.xingShiPaiXu.substring(i, i+1);
		}
	}
	/*
	 * 弹出自定义对话框，显示操作界面的使用方法
	 */
	public void showHowToUse() {
		
		// Inflated with no parent and handed to MyDialog, which owns the view from here on.
		View view = LayoutInflater.from(this).inflate(R.layout.how_to_use_di_zi_gui, null);
		final MyDialog dialog01 = new MyDialog(this, view, R.style.dialog);
		
		Window dialogWindow = dialog01.getWindow();
		/*获取手机屏幕属性*/
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		/*获取对话框当前的参数值*/
		LayoutParams p = dialogWindow.getAttributes();
		// Dialog width is 80% of the display width, truncated to int. A 1080 px wide display gives
		// 864.
		p.width = (int) (d.getWidth() * 0.8);
		dialogWindow.setAttributes(p);
		
		Effectstype effectstype = Effectstype.Slideleft;
		BaseEffects animator = effectstype.getAnimator();
		animator.setDuration(700);
		// Starts the slide-in on the content view just before the dialog is shown.
		animator.start(view);

		dialog01.show();
		
		// The help layout is shared with other screens. Here only the first tip is rewritten with
		// swipe instructions, and the second tip and the star button are hidden.
		TextView shuo_ming_first = (Button) view.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("向右滑动查看上一个姓氏解释,\n" +
				"向左滑动查看下一个姓氏解释.");
		
		TextView shuo_ming_second = (Button) view.findViewById(R.id.shuo_ming_second);
		shuo_ming_second.setVisibility(View.GONE);
		
		Button secong_star = (Button) view.findViewById(R.id.secong_star);
		secong_star.setVisibility(View.GONE);
		
		ImageButton close_image = (ImageButton) view.findViewById(R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				dialog01.dismiss();
			}
		});
		
		// About-us opens AboutUs on top while the dialog stays open. The two close controls only
		// dismiss the dialog.
		Button about_us = (Button) view.findViewById(R.id.about_us);
		Button close_button = (Button) view.findViewById(R.id.close_button);
		about_us.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				Intent it01 = new Intent(ShowJieShiBaiJiaXingGuanZhu.this, AboutUs.class);
				startActivity(it01);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		close_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog01.dismiss();
			}
		});
	}
	
	/**
	 * Set once in getViewPagerMiddle, then used by the filter listener, MyListener and the
	 * adapter's unfollow handler.
	 */
	private JazzyViewPager viewPager;
	LayoutInflater myLayoutInflater;
	
	/**
	 * Finds the pager, gives it a random transition and a fresh adapter, and attaches MyListener
	 * only when wraparound pages exist. It then restores the saved index: a stored 0 opens page 1, or page 0 when there are no wrap
	 * pages.
	 */
	private void getViewPagerMiddle(){
		getResources().getStringArray(R.array.jazzy_effects);
		viewPager = (JazzyViewPager) findViewById(R.id.viewPager);
		TransitionEffect.valueOf("CubeOut");
		setupViewPagerAnimation(viewPager);
			
		viewPager.setAdapter(new MainAdapter());
		// The threshold must match MainAdapter.getCount, which adds the two wrap pages only above
		// two surnames.
		if (GuanZhuLieBiao.map_xing_guan_zhu.size()>2) {
			viewPager.setOnPageChangeListener(new MyListener());
		} else {
			viewPager.setOnPageChangeListener(null);
		}
	
		int current_xing = getSharedPreferences("data", Context.MODE_PRIVATE).getInt(WHICH_XING_SELECT_GUAN_ZHU, 0);
		viewPager.setCurrentItem(current_xing+(GuanZhuLieBiao.map_xing_guan_zhu.size()>2 ? 1 : 0));
	}
	
	/*viewPager的左右滑动效果设置*/
	public static void setupViewPagerAnimation(JazzyViewPager viewPagerMiddle){
		TransitionEffect effect = TransitionEffect.valueOf("CubeOut");
		 // Math.random is in [0, 1), so 1 + 12r lies in [1, 13) and truncating gives 1 to 12 with
		 // equal chance. For example, r = 0.5 gives 7.0, which is Accordion. CubeOut, ZoomIn and
		 // Accordion each cover two values, so they are twice as likely as the rest.
		 double arg3 = 1 + 12 * Math.random();
		 int arg0 =  (int)arg3;
		 System.out.println("此次运行的    arg0 = "+arg0);
		 // All twelve results have a case, so the CubeOut default from the first line is always
		 // replaced.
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
		// Zero margin lets neighbouring pages touch during the transition.
		viewPagerMiddle.setPageMargin(0);
	}
	
	/**
	 * Makes the pager wrap around, using the extra page added at each end when more than two
	 * surnames are followed.
	 */
	class MyListener implements OnPageChangeListener{
		
		boolean isScrolled = false;

		@Override
		public void onPageScrollStateChanged(int state) {
			// Acts only once a swipe settles. Page 0 shows the last surname, so it jumps to the
			// real last page, size. Page size+1 shows the first, so it jumps to page 1. With 5
			// surnames the pages are 0 to 6: landing on 0 jumps to 5, and landing on 6 jumps to 1.
			// setCurrentItem with false skips the animation so the jump is not seen.
			if(state==ViewPager.SCROLL_STATE_IDLE){
				if(pageIndex==0){
					pageIndex = GuanZhuLieBiao.map_xing_guan_zhu.size();
				}else if (pageIndex == (GuanZhuLieBiao.map_xing_guan_zhu.size()+1)) {
					pageIndex = 1;
				}
				viewPager.setCurrentItem(pageIndex, false);
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			/*首尾各多加一页用于循环滑动：
			 * 第0页显示最后一个关注姓氏，最后一页显示第一个关注姓氏，
			 * 所以页码比数据位置多1
			 */
			pageIndex = arg0;
		}
		
	}
	
	/**
	 * Last selected page, shared by every MyListener because it belongs to the activity. It starts
	 * at page 1, the first real surname.
	 */
	int pageIndex = 1;

	/**
	 * 说明： 适配器
	 */
	private class MainAdapter extends PagerAdapter {

		
		@Override
		public int getCount() {
			// More than two surnames gives size + 2 pages, so 5 gives 7. Otherwise there is
			// exactly one page per surname with no wrap copies, and zero surnames gives no pages.
			if (GuanZhuLieBiao.map_xing_guan_zhu.size()>2) {
				return GuanZhuLieBiao.map_xing_guan_zhu.size()+2;
			} else {
				return GuanZhuLieBiao.map_xing_guan_zhu.size();
			}
			
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			boolean result=false;
			// JazzyViewPager may wrap a page in an OutlineContainer. In that case its first child
			// is compared with the object instantiateItem returned.
			if(arg0 instanceof OutlineContainer){
				result = ((OutlineContainer) arg0).getChildAt(0) == arg1;
			}else{
				result = arg0 == arg1;
			}
			return result;
		}

		/*viewpager*/
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			
			System.out.println("现在的 position"+position);
		
			View view = myLayoutInflater.inflate(R.layout.baijiaxing_single_xing_jieshi, null);
			
			int current_location = 0;
			// Turns a page position into a data index: position 0 gives size-1, position size+1
			// gives 0, and any other position gives position-1 (with two or fewer surnames there are no wrap pages
			// and the page is the index). With 5 surnames, page 0 shows
			// index 4, page 6 shows index 0 and page 3 shows index 2.
			if(GuanZhuLieBiao.map_xing_guan_zhu.size()<=2){ // no wrap pages: page = index
				current_location = position;
				view = GetBaiJiaXingShowData.getGuanZhuSinglePager(view,position, ShowJieShiBaiJiaXingGuanZhu.this);
			}else if(position==0){
				current_location = GuanZhuLieBiao.map_xing_guan_zhu.size()-1;
				view = GetBaiJiaXingShowData.getGuanZhuSinglePager(view,current_location, ShowJieShiBaiJiaXingGuanZhu.this);
			}else if(position == (GuanZhuLieBiao.map_xing_guan_zhu.size()+1)){
				current_location = 0;
				view = GetBaiJiaXingShowData.getGuanZhuSinglePager(view,0, ShowJieShiBaiJiaXingGuanZhu.this);
			}else{
				current_location = position-1;
				view = GetBaiJiaXingShowData.getGuanZhuSinglePager(view,position-1, ShowJieShiBaiJiaXingGuanZhu.this);
			}
			
			view.findViewById(R.id.button_play).setVisibility(View.GONE);
			
			Button guan_zhu_button = (Button) view.findViewById(R.id.guan_zhu_button);
			// Every page here is a followed surname, so the button always shows the followed state
			// and a click always unfollows.
			guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_pressed);
			/*关注   取消关注 按钮*/
			final int i = current_location;
			guan_zhu_button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					/*获取当前姓氏的中文*/
					String xing = (String) GuanZhuLieBiao.map_xing_guan_zhu.get(i+"");
					String number_string = (String) XingShiLieBiao.xint_to_number.get(xing);
					int xing_number = Integer.parseInt(number_string);
					
					GetBaiJiaXingShowData.showToast("你取消了姓氏:  "+xing+"  的关注", ShowJieShiBaiJiaXingGuanZhu.this);
					/**首先判断这个   某号页面的姓氏  是不是关注的姓氏
					   如果已经是关注的姓氏  ***************         我想要的结果就是
					 *  这个姓氏在关注标识符中已经被替换成了 1    并且这个数字   已经存储在了关注字符串中
					 *  需要获取关注字符串，并且讲这个数字移除，重新存储
					 *           如果不是关注的姓氏。不处理
					 *  */
					if (BaiJiaXingStartActivity.guanZhuStringHandle.getXingWhwtherAttention(xing_number)==1) {
						/*在关注状态字串中将相应位取消关注   ----这里值设为1，表示取消关注  */
						BaiJiaXingStartActivity.guanZhuStringHandle.saveAttentionOperate(xing_number, 1);
						/*在关注字符串中去除相应姓氏  --拿到修改后的关注字符串*/
						String guan_zhu_xing_current = GuanZhuStringHandle.
								cancelAttention(BaiJiaXingStartActivity.guanZhuStringHandle.getGuanZhuXingString(), xing);
						/*重新保存关注字符串*/
						BaiJiaXingStartActivity.guanZhuStringHandle.saveGuanZhuXingString(guan_zhu_xing_current);
						
						System.out.println("保存后的姓氏列表是      =  "+BaiJiaXingStartActivity.guanZhuStringHandle.getGuanZhuXingString());
					}
					
					/*关注列表标识*/
					GuanZhuLieBiao.map_xing_guan_zhu = GuanZhuStringHandle.getGuanZhuMap(BaiJiaXingStartActivity.guanZhuStringHandle.getGuanZhuXingString());
					
					// An empty list hides the pager instead of giving it an adapter with no pages.
					if (GuanZhuLieBiao.map_xing_guan_zhu.size() == 0) {
						viewPager.setVisibility(View.INVISIBLE);
					} else {
						// A new adapter rebuilds every page, because removing one surname shifts
						// the data index of every later page.
						viewPager.setAdapter(new MainAdapter());
						
						// Same rule as getViewPagerMiddle: wrapping needs more than two surnames
						// and starts on page 1, the first real one. Otherwise the pager starts on
						// page 0.
						if (GuanZhuLieBiao.map_xing_guan_zhu.size()>2) {
							viewPager.setOnPageChangeListener(new MyListener());
							viewPager.setCurrentItem(1);
						} else {
							viewPager.setOnPageChangeListener(null);
							viewPager.setCurrentItem(0);
						}
						
						/*筛选条件  及筛选适配器*/
						GuanZhuLieBiao.guanZhuLieBiao.getAutoCompleteAdapterDate();
						GuanZhuLieBiao.guanZhuLieBiao.getData();
						GuanZhuLieBiao.auto_complete_adapter = new ArrayAdapter<String>(GuanZhuLieBiao.guanZhuLieBiao, 
								android.R.layout.simple_dropdown_item_1line, GuanZhuLieBiao.auto_complete_array);
						
						
						/*跟新筛选文本框*/
						auto_complete.setAdapter(GuanZhuLieBiao.auto_complete_adapter);
						auto_complete.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
					}
				}
			});
			
			/*小广告*/
			RelativeLayout ads_layout = (RelativeLayout) view.findViewById(R.id.ads_layout);
			// Each page carries two small ad slots, each filled by UtilAd.showSmallCustomAd.
			UtilAd.showSmallCustomAd(ads_layout, ShowJieShiBaiJiaXingGuanZhu.this);
			
			RelativeLayout ads_layout01 = (RelativeLayout) view.findViewById(R.id.ads_layout01);
			UtilAd.showSmallCustomAd(ads_layout01, ShowJieShiBaiJiaXingGuanZhu.this);
			
			/*其他视频*/
			final LinearLayout qi_ta_shi_pin_layout = (LinearLayout) view.findViewById(R.id.qi_ta_shi_pin_layout);
			View qi_ta_shi_pin_view = myLayoutInflater.inflate(R.layout.cycd_fragment_headview_layout, null);
			
			// Picks a pair of other-video links from the page position: entries 2k and 2k+1 with k
			// = position % 9, so the arrays need at least 18 entries. Page 11 gives k = 2, which
			// uses entries 4 and 5.
			final int yu_shu_number = position%9;
			final int left_number = yu_shu_number*2;
			final int right_number = yu_shu_number*2+1;
			
			TextView left_textview = (TextView) qi_ta_shi_pin_view.findViewById(R.id.left_textview);
			TextView right_textview = (TextView) qi_ta_shi_pin_view.findViewById(R.id.right_textview);
			
			left_textview.setText(TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[left_number]);
			right_textview.setText(TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[right_number]);
			
			qi_ta_shi_pin_view.findViewById(R.id.left_layout).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The video kind is committed under ErTongLeYuanNew.WHICH_KIND_SHI_PIN before
					// startActivity, so it is stored before the chosen activity starts.
					Editor edit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
					edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[left_number]);
					edit.commit();
					
					Intent it01 = new Intent(ShowJieShiBaiJiaXingGuanZhu.this, TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[left_number]);
					startActivity(it01);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});
			qi_ta_shi_pin_view.findViewById(R.id.right_layout).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Editor edit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
					edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[right_number]);
					edit.commit();
					
					Intent it01 = new Intent(ShowJieShiBaiJiaXingGuanZhu.this, TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[right_number]);
					startActivity(it01);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});
			
			qi_ta_shi_pin_layout.addView(qi_ta_shi_pin_view);
			
			/*分页更多视频*/
			com.example.shipin.dada.BaiJiaXingData.getGuShiNameData();
			final LinearLayout geng_duo_shi_pin_layout = (LinearLayout) view.findViewById(R.id.geng_duo_shi_pin_layout);
			
			// Steps by two because each row holds two episodes. The row for video_i shows 1-based
			// episodes video_i+1 and video_i+2, read from pinyin_name by their number as a string.
			// For example, video_i = 4 shows keys "5" and "6".
			for (int video_i = 0; video_i < com.example.shipin.dada.BaiJiaXingData.pinyin_name.size(); video_i+=2) {
				
				final int current_position = video_i;
				View single_shi_pin_layout = myLayoutInflater.inflate(R.layout.adapter_image_shipin_szj, null);
				
				TextView text_number_01 = (TextView) single_shi_pin_layout.findViewById(R.id.text_number_01);
				TextView name_gushi_01 = (TextView) single_shi_pin_layout.findViewById(R.id.name_gushi_01);
				name_gushi_01.setText("" + com.example.shipin.dada.BaiJiaXingData.pinyin_name.get("" + (current_position+1)));
				text_number_01.setText("第 "+(current_position+1)+" 集");
				
				TextView text_number_02 = (TextView) single_shi_pin_layout.findViewById(R.id.text_number_02);
				TextView name_gushi_02 = (TextView) single_shi_pin_layout.findViewById(R.id.name_gushi_02);
				name_gushi_02.setText("" + com.example.shipin.dada.BaiJiaXingData.pinyin_name.get("" + (current_position+2)));
				text_number_02.setText("第 "+(current_position+2)+" 集");
				
				
				/*播放第偶数个视频*/
				single_shi_pin_layout.findViewById(R.id.image01_layout).setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Without a network only a toast appears. Otherwise the confirm dialog
						// gets the series name and the 1-based episode number.
						if (!JudgeNewworkCanUse.checkNetworkAvailable(ShowJieShiBaiJiaXingGuanZhu.this)) {
							Util.showToast("您的手机没有网路，请先连接网络", ShowJieShiBaiJiaXingGuanZhu.this);
						} else {
							UtilDialog.showConfirmGoOnToShowShiPinDialog(ShowJieShiBaiJiaXingGuanZhu.this, "百家姓", current_position+1);
						}
					}
				});
				/*播放第奇数个视频*/
                    //有B视频就添加监听
				if ((current_position+2) <= com.example.shipin.dada.BaiJiaXingData.pinyin_name.size()) {
					
					// The right cell becomes clickable only when current_position + 2 is at most the
					// list size. With 7 entries, rows 0, 2 and 4 get a listener and row 6 hides
					// its right cell. INVISIBLE keeps the cell's space so the row layout stays the
					// same.
					single_shi_pin_layout.findViewById(R.id.image02_layout).setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (!JudgeNewworkCanUse.checkNetworkAvailable(ShowJieShiBaiJiaXingGuanZhu.this)) {
								Util.showToast("您的手机没有网路，请先连接网络", ShowJieShiBaiJiaXingGuanZhu.this);
							} else {
								UtilDialog.showConfirmGoOnToShowShiPinDialog(ShowJieShiBaiJiaXingGuanZhu.this, "百家姓", current_position + 2);
							}
						}
					});
				} else {
					//没有B视频就隐藏显示区域
					single_shi_pin_layout.findViewById(R.id.image02_layout).setVisibility(View.INVISIBLE);
				}
				
				
				
				// Rows are added in order, so episodes appear in ascending pairs.
				geng_duo_shi_pin_layout.addView(single_shi_pin_layout);
			}
			
			// Index -1 appends the page, and width and height -1 equal MATCH_PARENT, so the page
			// fills the pager.
			container.addView(view, -1, -1);
			// Records the page under its position so destroyItem can find it again with
			// findViewFromObject.
			viewPager.setObjectForPosition(view, position);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view registered for this position rather than the object passed in.
			container.removeView(viewPager.findViewFromObject(position));
		}
	}

	/** 监听返回键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean iSet = false;
		// Back on key-down closes the screen without the slide animation the buttons use. Every
		// other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		} else {
			iSet = super.onKeyDown(keyCode, event);
		}

		return iSet;
	}

}
