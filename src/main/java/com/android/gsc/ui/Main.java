/*
 * Builds the app's home screen: a horizontally scrolling set of pages (works, writers, favourites,
 * types, summary) switched by a row of footer radio buttons. onCreate loads a shared typeface and
 * then runs the init methods in a fixed order, because later ones depend on views and counts set
 * by earlier ones. Works, writers and types are filled once from their DAOs at start-up, while
 * favourites are reloaded when the user moves to that page or comes back to it. All list taps open
 * detail screens through UIHelper, using the item object stored in the row view's tag rather than
 * the list position.
 */
package com.android.gsc.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.gsc.AppContext;
import com.android.gsc.adapter.DynastyAdapter;
import com.android.gsc.adapter.ListviewMyAdapter;
import com.android.gsc.adapter.ListviewPoetryAdapter;
import com.android.gsc.adapter.ListviewWriterAdapter;
import com.android.gsc.adapter.TypeAdapter;
import com.android.gsc.bean.Writer;
import com.android.gsc.common.ScrollLayout;
import com.android.gsc.common.UIHelper;
import com.android.gsc.common.WriterComparator;
import com.android.gsc.dao.MyDao;
import com.android.gsc.dao.PoetryDao;
import com.android.gsc.dao.WriterDao;
import com.android.gsc.model.Poem;
import com.example.mali.util.hanzitopinyin.UtilAd;
import com.android.gsc.util.UtilToast;
import com.android.mali.tangshi.R;
import com.custom.vg.list.CustomListView;
import com.custom.vg.list.OnItemClickListener;
import com.example.shipin.dada.TangShiData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuan;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.shipin.util.Util;
import com.example.mali.util.UtilDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 应用程序首页
 */
public class Main extends BaseActivity {

	private CustomListView clv_typelist;
	private ScrollLayout mScrollLayout;
	private RadioButton[] mButtons;
	private String[] mHeadTitles;
	/**
	 * Shared typeface loaded in onCreate; initFootBar reads it, so it must be assigned before the
	 * footer buttons are styled.
	 */
	public static Typeface tf;
	private int mViewCount;
	private int mCurSel;

	private TextView mHeadTitle;
	private Button mHeadLogo;

	private Button mHeadSearch;// 搜索按钮

	private RadioButton fbPoem;
	private RadioButton fbWriter;
	private RadioButton fbMys;
	private RadioButton fbType;
	private RadioButton fbSummary;

	// ********************作者******************************************

	private ListviewWriterAdapter writerAdapter;
	private DynastyAdapter dyAdapter;
	private WriterDao wDao;
	private List<Writer> wList;
	private CustomListView grWriter;
	private ListView lvDynasty;

	/**
	 * Writer counts indexed by dynasty id 0 to 12; the dynasty list position is used directly as
	 * that id.
	 */
	private int[] writersum;
	// ****************作品****************************
	private PoetryDao pDao;
	private List<Poem> pList;
	private ListviewPoetryAdapter lvpAdapter;
	/**
	 * Poem counts from PoetryDao.getSumById: index 0 is shown in the head title, indexes 1 to 5 on
	 * the five kind buttons in the same order as the kind ids used by getListById.
	 */
	private int[] poemsum;
	private Button btn_tang_lastest;
	private Button btn_song_lastest;
	private Button btn_yuan_lastest;
	private Button btn_wen_lastest;
	private Button btn_cifu_lastest;
	private ListView lvPoem;
	// *****************收藏*********************************
	private ListView lvMys;
	private MyDao myDao;
	private int myPids[];
	private ListviewMyAdapter lvmypAdapter;
	private List<Poem> mypList;

	// ******************全局变量**************************
	private AppContext appContext;

	Comparator cmp;

	/**
	 * The back key on key-down only triggers UtilAd.showBackAd and is consumed, so it never reaches
	 * the default finish behaviour; every other key goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			UtilAd.showBackAd(Main.this);
			System.out.println("chaping运行了");
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tangshi);
		
		
		
		// The typeface is created before the init calls because initFootBar applies tf to every
		// footer button.
		tf = Typeface.createFromAsset(this.getAssets(),"font/hanyiquantangshi.ttf");
		TextView text_summary = (TextView) findViewById(R.id.textView1);
		text_summary.setTypeface(tf);
		appContext = (AppContext) getApplication();

		// Order matters: initHeadView and initFrameBtn assign mHeadTitle and the five kind buttons
		// that initPoem writes counts into, and initMys creates myDao before any page change can
		// reach setCurPoint.
		initHeadView();
		initFrameBtn();
		initMys();
		initFootBar();
		initPoem();
		initWriter();
		initType();

	}

	/**
	 * 初始化头部视图
	 */
	private void initHeadView() {
		mHeadTitle = (TextView) findViewById(R.id.main_head_title);
		mHeadLogo = (Button) findViewById(R.id.main_head_logo);
		mHeadSearch = (Button) findViewById(R.id.main_head_search);

		// Both head buttons only delegate; the logo shares the same action as the back key.
		mHeadSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.showSearch(appContext);
			}
		});

		mHeadLogo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				UtilAd.showBackAd(Main.this);
			}
		});
	}

	/**
	 * 作者初始化
	 * 
	 * 
	 */
	private void initWriter() {
		// 排序
		
		cmp = new WriterComparator();

		lvDynasty = (ListView) findViewById(R.id.dynasty_left);
		grWriter = (CustomListView) findViewById(R.id.writer_right);
		wDao = new WriterDao(appContext);
		
		// 各朝代作者数量
		writersum = new int[13];
		wDao = new WriterDao(appContext);
		for (int i = 0; i < 13; i++) {
			writersum[i] = wDao.getWriterSumByDynastyid(i);
		}
		
		
		wList = wDao.getAllWriter(0);
		Collections.sort(wList, cmp);
		
		dyAdapter = new DynastyAdapter(appContext, writersum);
		lvDynasty.setAdapter(dyAdapter);
		// Selecting a dynasty marks it in the adapter, reloads writers for that dynasty id,
		// re-sorts them with the same comparator and swaps the list into the existing adapter
		// instead of creating a new one.
		lvDynasty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				dyAdapter.setSelectedPosition(position);
				dyAdapter.notifyDataSetInvalidated();
				wList = wDao.getAllWriter(position);
				Collections.sort(wList, cmp);
				writerAdapter.wList = wList;
				writerAdapter.notifyDataSetChanged();

			}
		});

		writerAdapter = new ListviewWriterAdapter(appContext, wList);
		grWriter.setAdapter(writerAdapter);

		// The writer is read from the name view's tag, so the adapter must tag each row's
		// w_writename view with its Writer object.
		grWriter.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				TextView tv_writer = (TextView) arg1.findViewById(R.id.w_writename);
				
				Writer ww = (Writer) tv_writer.getTag() ;
				
				UIHelper.showWriterDetail(appContext,ww.getWriterid());

			}
		});

	}

	/**
	 * Fills the works page: counts on the kind buttons, the full poem list, a header with two
	 * story links, and a footer grid of numbered video episodes. It reads btn_*_lastest and
	 * mHeadTitle, so initFrameBtn and initHeadView must have run first.
	 */
	private void initPoem() {
		poemsum = new int[6];
		pDao = new PoetryDao(appContext);

		

		for (int i = 0; i < 6; i++) {
			poemsum[i] = pDao.getSumById(i);
		}


		mHeadTitle.setText("作品(" + poemsum[0] + ")");
		btn_tang_lastest.setText("古诗(" + poemsum[1] + ")");
		btn_song_lastest.setText("古词(" + poemsum[2] + ")");
		btn_yuan_lastest.setText("古曲(" + poemsum[3] + ")");
		btn_wen_lastest.setText("文言文(" + poemsum[4] + ")");
		btn_cifu_lastest.setText("辞赋(" + poemsum[5] + ")");

		// pList keeps the complete poem list; the kind buttons filter from it and never change it.
		pList = pDao.getAllPoem();
		lvPoem = (ListView) findViewById(R.id.lvPoetry);
		
		LayoutInflater myLayoutInflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
			View head_view_layout = myLayoutInflater.inflate(R.layout.cycd_fragment_headview_layout, null);
			TextView left_textview = (TextView) head_view_layout.findViewById(R.id.left_textview);
			TextView right_textview = (TextView) head_view_layout.findViewById(R.id.right_textview);
			left_textview.setText("成语故事");
			right_textview.setText("寓言故事");
			
			// Each header link stores an int under WHICH_KIND_SHI_PIN in the "data" preferences
			// before starting its activity; commit writes synchronously, so the value is stored
			// before startActivity is called. The left link stores 13 and opens ErTongLeYuan, the
			// right one stores 3 and opens ErTongLeYuanNew.
			head_view_layout.findViewById(R.id.left_layout).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					
					
					SharedPreferences.Editor et = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
						et.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 13);
					et.commit();
					
					 
					
					Intent it01 = new Intent(Main.this, ErTongLeYuan.class);
		            startActivity(it01);
		            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					
				}
			});
			
			head_view_layout.findViewById(R.id.right_layout).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					
					
					SharedPreferences.Editor et = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
						et.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 3);
					et.commit();
					
					 
					
					Intent it01 = new Intent(Main.this, ErTongLeYuanNew.class);
		            startActivity(it01);
		            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					
				}
			});
			
			lvPoem.addHeaderView(head_view_layout);
			
			//addfootview
			
			

			View footview = getLayoutInflater().inflate(R.layout.tang_shi_footview_layout, null);

			
			// Loads TangShiData.pinyin_name, whose keys are episode numbers as strings starting at
			// "1"; the loop below depends on that map being filled.
			TangShiData.getGuShiNameData();
			LinearLayout tang_shi_shi_pin_layout = (LinearLayout) footview.findViewById(R.id.tang_shi_shi_pin_layout);
			// 每行显示两集
			for (int i = 0; i < TangShiData.pinyin_name.size(); i += 2){
				// Copied into a final local so the click listeners can capture the row's start
				// index.
				final int current_position = i;
				View single_shi_pin_layout = myLayoutInflater.inflate(R.layout.adapter_image_shipin_tssbs, null);
				
				TextView text_number_01 = (TextView) single_shi_pin_layout.findViewById(R.id.text_number_01);
				
				TextView name_gushi_01 = (TextView) single_shi_pin_layout.findViewById(R.id.name_gushi_01);
				
				name_gushi_01.setText(""+TangShiData.pinyin_name.get(""+(current_position+1)));
				text_number_01.setText("第 "+(current_position+1)+" 集");
				
				TextView text_number_02 = (TextView) single_shi_pin_layout.findViewById(R.id.text_number_02);
				
				
				
				TextView name_gushi_02 = (TextView) single_shi_pin_layout.findViewById(R.id.name_gushi_02);
				
				name_gushi_02.setText(""+TangShiData.pinyin_name.get(""+(current_position+2)));
				
				
				text_number_02.setText("第 "+(current_position+2)+" 集");
				
				
				
				single_shi_pin_layout.findViewById(R.id.image01_layout).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// Without a network only a toast is shown; otherwise a confirm dialog is
						// opened for the 1-based episode number.
						if(!JudgeNewworkCanUse.checkNetworkAvailable(Main.this)){
							Util.showToast("您的手机没有网路，请先连接网络", Main.this);
							
						}else {
							
							UtilDialog.showConfirmGoOnToShowShiPinDialog(Main.this, "学唐诗", current_position+1);
						}
							
					}
				});
				// The second slot is clickable only when current_position + 2 is at most the map
				// size; otherwise it is made INVISIBLE, keeping its space so the row layout stays
				// aligned.
				if((current_position+2)<=TangShiData.pinyin_name.size()) {
					single_shi_pin_layout.findViewById(R.id.image02_layout).setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							if(!JudgeNewworkCanUse.checkNetworkAvailable(Main.this)){
								Util.showToast("您的手机没有网路，请先连接网络", Main.this);
								
							}else {
								UtilDialog.showConfirmGoOnToShowShiPinDialog(Main.this, "学唐诗", current_position+2);
							}
						}
					});
				}else {
					single_shi_pin_layout.findViewById(R.id.image02_layout).setVisibility(View.INVISIBLE);
				}

				tang_shi_shi_pin_layout.addView(single_shi_pin_layout);
			}
				
			

			
			lvPoem.addFooterView(footview);
		lvpAdapter = new ListviewPoetryAdapter(Main.this, pList);
		lvPoem.setAdapter(lvpAdapter);
		// Only rows containing a title view are opened, and the poem comes from that view's tag,
		// so the header and footer rows, which shift positions by one, never map to a wrong poem.
		lvPoem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				System.out.println("当前的  position   ===   "+position)  ;
				
				if (view.findViewById(R.id.title) != null) {
					TextView tv = (TextView) view.findViewById(R.id.title);
					Poem poem = (Poem) tv.getTag();
					UIHelper.showPoemDetail(appContext, poem.getPoetryid(), 0);
				}
			}
		});
		
		final Button bt_show_select_poem = (Button) findViewById(R.id.bt_show_select_poem);
		bt_show_select_poem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				View select_layout = findViewById(R.id.select_layout);
				
				// Toggles the kind selector panel with a slide animation and flips the arrow icon
				// to point the way the panel will move next.
				if(select_layout.getVisibility() == View.VISIBLE){
					com.android.gsc.util.Util.moveOutLeft(select_layout);
					bt_show_select_poem.setBackgroundResource(R.drawable.jiantou_to_right);
				}else {
					com.android.gsc.util.Util.moveInLeft(select_layout);
					bt_show_select_poem.setBackgroundResource(R.drawable.jiantou_to_left);
				}
			}
		});
	}

	/**
	 * 收藏
	 */
	private void initMys() {
		myDao = new MyDao(appContext);
		lvMys = (ListView) findViewById(R.id.lvMys);
	}

	/**
	 * 类型
	 */
	private void initType() {
		// Row position is 0-based while type ids start at 1, so the first row opens type 1.
		clv_typelist = (CustomListView) findViewById(R.id.clv_typelist);
		typeAdapter = new TypeAdapter(appContext);
		clv_typelist.setAdapter(typeAdapter);
		clv_typelist.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				UIHelper.showPoemsByType(appContext, arg2+1);
			}
		});
	}

	/**
	 * 初始化底部按钮ROOM
	 */
	private void initFootBar() {
		fbPoem = (RadioButton) findViewById(R.id.main_footbar_poem);
		fbWriter = (RadioButton) findViewById(R.id.main_footbar_writer);
		fbMys = (RadioButton) findViewById(R.id.main_footbar_mys);
		fbType = (RadioButton) findViewById(R.id.main_footbar_type);
		fbSummary = (RadioButton) findViewById(R.id.main_footbar_summary);

		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.main_linearlayout_footer);
		mScrollLayout = (ScrollLayout) findViewById(R.id.main_scrolllayout);
		mHeadTitles = getResources().getStringArray(R.array.head_titles);
		// One footer button per page: the first mViewCount children of the footer layout must be
		// RadioButtons, matched to pages by index.
		mViewCount = mScrollLayout.getChildCount();
		mButtons = new RadioButton[mViewCount];

		for (int i = 0; i < mViewCount; i++) {
			mButtons[i] = (RadioButton) linearLayout.getChildAt(i);
			mButtons[i].setTag(i);
			mButtons[i].setChecked(false);
			mButtons[i].setTypeface(tf);
			mButtons[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The tag holds the page index; clicking only scrolls, and the check state is
					// updated later by the view-change callback through setCurPoint.
					int pos = (Integer) (v.getTag());
					mScrollLayout.snapToScreen(pos);
				}
			});
		}

		mCurSel = 0;
		mButtons[mCurSel].setChecked(true);

		// Every page change, whether by swipe or by button, goes through setCurPoint, which keeps
		// the checked button and the head title in step with the visible page.
		mScrollLayout.SetOnViewChangeListener(new ScrollLayout.OnViewChangeListener() {
			public void OnViewChange(int viewIndex) {
				setCurPoint(viewIndex);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back on the favourites page: reload it, as a poem's page may have changed the favourites.
		if (mCurSel == 2) {
			mCurSel = 0;
			setCurPoint(2);
		}
	}

	/**
	 * 当前点设置
	 * 
	 * @param index
	 */
	private void setCurPoint(int index) {

		// Out-of-range indexes and the current page are ignored, so returning to the same page
		// does not reload anything.
		if (index < 0 || index > mViewCount - 1 || mCurSel == index)
			return;

		mButtons[mCurSel].setChecked(false);
		mButtons[index].setChecked(true);
		mCurSel = index;
		mHeadTitle.setText(mHeadTitles[index]);
		// Page 0 overrides the title from head_titles with the total work count from poemsum[0].
		if (index == 0) {
			mHeadSearch.setVisibility(View.VISIBLE);
			mHeadTitle.setText("作品(" + poemsum[0] + ")");
		} else if (index == 1) {
		} else if (index == 2) {

			// Favourites are reloaded from myDao every time page 2 is entered; a null id array
			// means nothing is saved, so a toast is shown and the list is hidden. A new adapter
			// and click listener are set on each visit.
			myPids = myDao.getMys();
			if (myPids != null) {
				
				mypList = pDao.getPoemByMy(myPids);
				lvMys.setVisibility(View.VISIBLE);
				lvmypAdapter = new ListviewMyAdapter(appContext, mypList, myDao);
				lvMys.setAdapter(lvmypAdapter);
				lvMys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						TextView tv = (TextView) view.findViewById(R.id.title);
						Poem poem = (Poem) tv.getTag();
						UIHelper.showPoemDetail(appContext, poem.getPoetryid(), 0);
					}
				});
			} else {
				UtilToast.showToast("不好意思，您还没有收藏作品!!");
				lvMys.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 最新方法
	 */
	
	private List<Poem> tList, yList,sList;
	public static int adShow = 0;
	private void initFrameBtn() {
		btn_tang_lastest = (Button) findViewById(R.id.frame_btn_tang_lastest);
		btn_song_lastest = (Button) findViewById(R.id.frame_btn_song_lastest);
		btn_yuan_lastest = (Button) findViewById(R.id.frame_btn_yuan_lastest);
		btn_wen_lastest = (Button) findViewById(R.id.frame_btn_wen_lastest);
		btn_cifu_lastest = (Button) findViewById(R.id.frame_btn_cifu_lastest);
		btn_tang_lastest.setOnClickListener(framePoemBtnClick(btn_tang_lastest));
		btn_song_lastest.setOnClickListener(framePoemBtnClick(btn_song_lastest));
		btn_yuan_lastest.setOnClickListener(framePoemBtnClick(btn_yuan_lastest));
		btn_wen_lastest.setOnClickListener(framePoemBtnClick(btn_wen_lastest));
		btn_cifu_lastest.setOnClickListener(framePoemBtnClick(btn_cifu_lastest));
		
		
	}

	/**
	 * Returns a listener tied to one kind button: the pressed button is disabled and the other
	 * four enabled, so the disabled one marks the current kind. The list is then filtered from
	 * pList by kind id 1 to 5 in button order and swapped into the existing adapter.
	 */
	private View.OnClickListener framePoemBtnClick(final Button btn) {
		return new View.OnClickListener() {
			public void onClick(View v) {
				if (btn == btn_tang_lastest) {
					btn_tang_lastest.setEnabled(false);
				} else {
					btn_tang_lastest.setEnabled(true);
				}
				if (btn == btn_song_lastest) {
					btn_song_lastest.setEnabled(false);
				} else {
					btn_song_lastest.setEnabled(true);
				}
				if (btn == btn_yuan_lastest) {
					btn_yuan_lastest.setEnabled(false);
				} else {
					btn_yuan_lastest.setEnabled(true);
				}
				if (btn == btn_wen_lastest) {
					btn_wen_lastest.setEnabled(false);
				} else {
					btn_wen_lastest.setEnabled(true);
				}
				if (btn == btn_cifu_lastest) {
					btn_cifu_lastest.setEnabled(false);
				} else {
					btn_cifu_lastest.setEnabled(true);
				}

				if (btn == btn_tang_lastest) {
					tList = getListById(pList, 1);
					lvpAdapter.list = tList;
					lvpAdapter.notifyDataSetChanged();
				} else if (btn == btn_song_lastest) {
					sList = getListById(pList, 2);
					lvpAdapter.list = sList;
					lvpAdapter.notifyDataSetChanged();
				} else if (btn == btn_yuan_lastest) {
					yList = getListById(pList, 3);
					lvpAdapter.list = yList;
					lvpAdapter.notifyDataSetChanged();
				}else if (btn == btn_wen_lastest) {
					yList = getListById(pList, 4);
					lvpAdapter.list = yList;
					lvpAdapter.notifyDataSetChanged();
				}
				else if (btn == btn_cifu_lastest) {
					yList = getListById(pList, 5);
					lvpAdapter.list = yList;
					lvpAdapter.notifyDataSetChanged();
				}
			}
		};
	}
	
	
	//**********************************最新方法*****************************
	
	private TypeAdapter typeAdapter;
	
	/**
	 * Builds a new list of the poems whose kind id equals id, keeping their order; the input is
	 * left unchanged and an empty list is returned when nothing matches.
	 */
	private List<Poem> getListById(List<Poem> list, int id) {
		List<Poem> temPoems = new ArrayList<Poem>();

		for (Poem p : list) {
			if (p.getKindid() == id) {
				temPoems.add(p);
			}
		}
		return temPoems;
	}
}
