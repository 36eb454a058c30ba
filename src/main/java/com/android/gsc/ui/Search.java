/*
 * Runs a poem search screen: the search button reads the query, asks PoetryDao for matching poems
 * and shows them in a ListView whose rows open the poem detail. Under the results, a footer built
 * once in initView holds a random pair of recommended videos and a grid of episode tiles, two per
 * row, numbered from TangShiData.pinyin_name. A click on a recommendation first stores its kind
 * number in the "data" preferences and then starts its activity. A click on an episode checks the
 * network and either shows a toast or opens a confirm dialog for that episode number.
 */
package com.android.gsc.ui;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.gsc.AppContext;
import com.android.gsc.adapter.ListviewPoetryAdapter;
import com.android.gsc.common.StringUtils;
import com.android.gsc.common.UIHelper;
import com.android.gsc.dao.PoetryDao;
import com.android.gsc.model.Poem;
import com.example.mali.data.dizigui.TiaoZhuanSHiPinData;
import com.android.mali.tangshi.R;
import com.example.shipin.dada.TangShiData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.shipin.util.Util;
import com.example.mali.util.UtilDialog;

import java.util.List;

public class Search extends BaseActivity {
	private Button mSearchBtn;
	private EditText mSearchEditer;
	/**
	 * Result of the latest search, replaced on every search; null when the DAO found nothing.
	 */
	private List<Poem> searchPoems;
	private ListView mlvSearch;// 搜索的listview
	private ListviewPoetryAdapter lvpAdapter;
	private String curSearchContent = "";
	private PoetryDao pDao;
	private InputMethodManager imm;
	private AppContext appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_tangshi);
		// The application object must be an AppContext or the cast fails; initView uses it for the
		// DAO and for opening poem details, so it is set first.
		appContext = (AppContext) this.getApplication();
		initView();
	}

	private void initView() {
		mSearchBtn = (Button) findViewById(R.id.search_btn);
		mSearchEditer = (EditText) findViewById(R.id.search_editer);
		mlvSearch = (ListView) findViewById(R.id.lvSearch);
		// Inflated without a parent; it is filled below and attached to the list once all video
		// tiles are added.
		View footview = getLayoutInflater().inflate(
				R.layout.tang_shi_footview_layout, null);
		// Runs before the episode loop below reads TangShiData.pinyin_name.
		TangShiData.getGuShiNameData();
		LinearLayout tang_shi_shi_pin_layout = (LinearLayout) footview
				.findViewById(R.id.tang_shi_shi_pin_layout);
		LayoutInflater myLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View qi_ta_shi_pin_view = myLayoutInflater.inflate(
				R.layout.cycd_fragment_headview_layout, null);
		// 随机选取一对推荐视频
		int rand_number = (int) (9 * (Math.random()));
		if (rand_number > 8) {
			rand_number = 0;
		}
		// rand_number is 0 to 8 here, so the pair is indices 0 and 1 up to 16 and 17 of the
		// TiaoZhuanSHiPinData arrays; for example 3 gives 6 and 7.
		final int left_number = rand_number * 2;
		final int right_number = rand_number * 2 + 1;
		TextView left_textview = (TextView) qi_ta_shi_pin_view
				.findViewById(R.id.left_textview);
		TextView right_textview = (TextView) qi_ta_shi_pin_view
				.findViewById(R.id.right_textview);
		left_textview
				.setText(TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[left_number]);
		right_textview
				.setText(TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[right_number]);
		qi_ta_shi_pin_view.findViewById(com.mali.corporation.superchengyucidian.R.id.left_layout).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						// 保存每个视频的观看数据
						SharedPreferences mSharedPreferences = getSharedPreferences(
								"data",
								Context.MODE_PRIVATE);
						// commit writes synchronously, so the kind number is stored before
						// startActivity is called.
						SharedPreferences.Editor mEditor = mSharedPreferences.edit();
						mEditor.putInt(
								ErTongLeYuanNew.WHICH_KIND_SHI_PIN,
								TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[left_number]);
						mEditor.commit();
						// 跳转到显示界面
						Intent it01 = new Intent(
								Search.this,
								TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[left_number]);
						startActivity(it01);
						// overridePendingTransition only takes effect when called right after
						// startActivity.
						overridePendingTransition(com.mali.corporation.superchengyucidian.R.anim.push_left_in,
								com.mali.corporation.superchengyucidian.R.anim.push_left_out);
					}
				});
		qi_ta_shi_pin_view.findViewById(com.mali.corporation.superchengyucidian.R.id.right_layout).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						// 保存每个视频的观看数据
						SharedPreferences mSharedPreferences = getSharedPreferences(
								"data",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor mEditor = mSharedPreferences.edit();
						mEditor.putInt(
								ErTongLeYuanNew.WHICH_KIND_SHI_PIN,
								TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[right_number]);
						mEditor.commit();
						// 跳转到显示界面
						Intent it01 = new Intent(
								Search.this,
								TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[right_number]);
						startActivity(it01);
						overridePendingTransition(com.mali.corporation.superchengyucidian.R.anim.push_left_in,
								com.mali.corporation.superchengyucidian.R.anim.push_left_out);
					}
				});
		tang_shi_shi_pin_layout.addView(qi_ta_shi_pin_view);
		// 每行显示两集视频
		for (int i = 0; i < TangShiData.pinyin_name.size(); i += 2) {
			// Each pass fills one row with episodes i + 1 and i + 2, looking names up by the
			// episode number as a string key, so key "3" fills the first slot when i is 2.
			// current_position is a final copy of i so the listeners can capture it.
			final int current_position = i;
			View single_shi_pin_layout = myLayoutInflater.inflate(
					R.layout.adapter_image_shipin_tssbs, null);
			TextView text_number_01 = (TextView) single_shi_pin_layout
					.findViewById(R.id.text_number_01);
			TextView name_gushi_01 = (TextView) single_shi_pin_layout
					.findViewById(R.id.name_gushi_01);
			name_gushi_01.setText(""
					+ TangShiData.pinyin_name.get("" + (current_position + 1)));
			text_number_01.setText("第 " + (current_position + 1) + " 集");
			TextView text_number_02 = (TextView) single_shi_pin_layout
					.findViewById(R.id.text_number_02);
			TextView name_gushi_02 = (TextView) single_shi_pin_layout
					.findViewById(R.id.name_gushi_02);
			name_gushi_02
					.setText(""
							+ TangShiData.pinyin_name.get(""
									+ (current_position + 2)));
			text_number_02.setText("第 " + (current_position + 2) + " 集");

			single_shi_pin_layout.findViewById(R.id.image01_layout)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							if (!JudgeNewworkCanUse.checkNetworkAvailable(Search.this)) {
								Util.showToast("您的手机没有网路，请先连接网络",
										Search.this);
							} else {
								UtilDialog
										.showConfirmGoOnToShowShiPinDialog(Search.this, "学唐诗",
												(current_position + 1));
							}
						}
					});
			// The second slot gets a listener only while current_position + 2 is below the size;
			// otherwise it is INVISIBLE and keeps its space. With a size of 5, rows start at 0, 2
			// and 4, and only the last row hides its second slot.
			if ((current_position + 2) < TangShiData.pinyin_name.size()) {
				single_shi_pin_layout.findViewById(R.id.image02_layout)
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								if (!JudgeNewworkCanUse.checkNetworkAvailable(Search.this)) {
									Util.showToast("您的手机没有网路，请先连接网络",
											Search.this);
								} else {
									UtilDialog
											.showConfirmGoOnToShowShiPinDialog(Search.this,
													"学唐诗",
													(current_position + 2));
								}
							}
						});
			} else {
				single_shi_pin_layout.findViewById(R.id.image02_layout)
						.setVisibility(View.INVISIBLE);
			}
			tang_shi_shi_pin_layout.addView(single_shi_pin_layout);
		}
		// The footer is added before any adapter is set; older ListView versions accept footers
		// only before setAdapter, and the adapter is set only when a search runs.
		mlvSearch.addFooterView(footview);

		pDao = new PoetryDao(appContext);
		/*
		 * 返回
		 */
		findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mSearchBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty query only shows a toast and leaves the current list as it is.
				mSearchEditer.clearFocus();
				curSearchContent = mSearchEditer.getText().toString();
				if (StringUtils.isEmpty(curSearchContent)) {
					UIHelper.ToastMessage(Search.this,
							"请输入搜索内容");
				} else {
					// A non-null result replaces both the adapter and the item listener on every
					// search.
					searchPoems = pDao.getPoemBySearch(curSearchContent);
					if (searchPoems != null) {
						lvpAdapter = new ListviewPoetryAdapter(Search.this,
								searchPoems);
						mlvSearch.setAdapter(lvpAdapter);
						mlvSearch
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> parent,
											View view, int position,
											long id) {
										// Rows without a title view are ignored. For other rows,
										// the Poem comes from the title's tag, so the adapter must
										// have set it; its id opens the detail with 0 as the last
										// argument.
										if (view.findViewById(R.id.title) != null) {
											TextView tv = (TextView) view
													.findViewById(R.id.title);
											Poem p = (Poem) tv.getTag();
											UIHelper.showPoemDetail(appContext,
													p.getPoetryid(), 0);
										}
									}
								});
					} else {
						UIHelper.ToastMessage(Search.this,"没有你搜索的内容,请重新输入其他内容!");
					}
				}
			}
		});
	}
	
}
