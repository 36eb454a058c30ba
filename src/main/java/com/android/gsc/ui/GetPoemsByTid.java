/*
 * Shows the poems of one category and adds a footer of video links under the list. onCreate takes
 * the 1-based index from the launching Intent and turns it into a name from URLs.TYPES.
 * getRealTypeID turns that name into its position in URLs.TYPES_YUANSHI, and PoetryDao is queried
 * with that position plus one. When a list comes back, the footer gets one random pair of links to
 * other video sections and a grid of episode tiles, two per row, built from
 * TangShiData.pinyin_name; tapping a poem row opens its detail page. On null, only a header count
 * of zero and a toast appear.
 */
package com.android.gsc.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.gsc.AppContext;
import com.android.gsc.AppManager;
import com.android.gsc.adapter.ListviewPoetryAdapter;
import com.android.gsc.common.UIHelper;
import com.android.gsc.common.URLs;
import com.android.gsc.dao.PoetryDao;
import com.android.gsc.model.Poem;
import com.example.mali.data.dizigui.TiaoZhuanSHiPinData;
import com.android.gsc.util.UtilToast;
import com.android.mali.tangshi.R;
import com.example.shipin.dada.TangShiData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.shipin.util.Util;
import com.example.mali.util.UtilDialog;

import java.util.List;

/**
 * 根据类别id, 获取该类别的诗歌列表
 * 
 * */

public class GetPoemsByTid extends BaseActivity {
	private AppContext appContext;
	private AppManager manager;
	PoetryDao pDao;
	String type;
	/**
	 * Stays null when the DAO returns null, and that null decides whether the list, footer and
	 * click handlers are built at all.
	 */
	private List<Poem> pList;
	ListviewPoetryAdapter lvPoetryAdapter;
	ListView lvPoemsByTid;
	TextView tv_type_poems;
	Button btn_return_type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getpoemsbytid_tangshi);
		appContext = (AppContext) getApplication();
		// 设置控制类
		manager = new AppManager();
		// 初始化UI ：TextView
		tv_type_poems = (TextView) findViewById(R.id.tv_type_poems);

		// 获取启动页面的Intent
		Intent it = getIntent();
		// 获取类别id
		int TypeId = it.getIntExtra("type_id", 0);

		// The extra is 1-based, so a value of 3 reads URLs.TYPES[2].
		type = URLs.TYPES[TypeId - 1];
		// The name is looked up again in TYPES_YUANSHI, so the id sent to the DAO follows that
		// array's order rather than TYPES's; a name missing there gives -1 + 1 = 0.
		TypeId = getRealTypeID(type) + 1;
		pDao = new PoetryDao(appContext);
		pList = pDao.getPoemsByTid(TypeId);
		if (pList == null) {
			tv_type_poems.setText("关于[" + type + "]的作品(" + 0 + ")");
		} else {
			tv_type_poems.setText("关于[" + type + "]的作品(" + pList.size() + ")");
		}

		btn_return_type = (Button) findViewById(R.id.btn_return_poems_type);
		// The back button closes this screen through AppManager.finishActivity rather than calling
		// finish directly.
		btn_return_type.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 返回上一个活动， 同时减少了一个堆栈
				manager.finishActivity();
			}
		});

		if (pList != null) {
			lvPoemsByTid = (ListView) findViewById(R.id.lvPoemsByTid);

			View footview = getLayoutInflater().inflate(
					R.layout.tang_shi_footview_layout, null);

			// 下载视频
			TangShiData.getGuShiNameData();
			final LinearLayout tang_shi_shi_pin_layout = (LinearLayout) footview
					.findViewById(R.id.tang_shi_shi_pin_layout);

			LayoutInflater myLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// 加入其他视频
			View qi_ta_shi_pin_view = myLayoutInflater.inflate(
					R.layout.cycd_fragment_headview_layout, null);

			// Math.random is in [0, 1), so 9 times it truncates to 0..8, and the guard keeps the
			// result at 8 or below.
			double zuidazhi = 9;
			// [Math.random(max-min)+最小值]
			int rand_number = (int) (zuidazhi * Math.random());
			if (rand_number > 8) {
				rand_number = 0;
			}

			// 获取数组数据
			final String[] left_right_array = TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array;

			// Each pair takes two adjacent slots, so rand_number 3 picks indexes 6 and 7 in the
			// name, class and type-number arrays; those arrays must hold at least 18 entries.
			final int left_number = rand_number * 2;
			final int right_number = rand_number * 2 + 1;
			TextView left_textview = (TextView) qi_ta_shi_pin_view
					.findViewById(R.id.left_textview);
			TextView right_textview = (TextView) qi_ta_shi_pin_view
					.findViewById(R.id.right_textview);
			left_textview.setText(left_right_array[left_number]);
			right_textview.setText(left_right_array[right_number]);

			qi_ta_shi_pin_view.findViewById(com.mali.corporation.superchengyucidian.R.id.left_layout)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Before launching, the chosen slot's type number is stored under
							// WHICH_KIND_SHI_PIN in the "data" preferences; commit writes
							// synchronously, so the value is saved before startActivity runs.
							SharedPreferences pref = getSharedPreferences(
									"data", MODE_PRIVATE);
							SharedPreferences.Editor edit = pref.edit();
							edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN,
									TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[left_number]);
							edit.commit();
							Intent it01;
							it01 = new Intent(
									GetPoemsByTid.this,
									TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[left_number]);
							startActivity(it01);
							overridePendingTransition(com.mali.corporation.superchengyucidian.R.anim.push_left_in,
									com.mali.corporation.superchengyucidian.R.anim.push_left_out);
						}
					});
			qi_ta_shi_pin_view.findViewById(com.mali.corporation.superchengyucidian.R.id.right_layout)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Mirrors the left handler, using right_number for the stored type,
							// the target class and the same slide animation.
							SharedPreferences pref = getSharedPreferences(
									"data", MODE_PRIVATE);
							SharedPreferences.Editor edit = pref.edit();
							edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN,
									TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[right_number]);
							edit.commit();

							Intent it01;
							it01 = new Intent(
									GetPoemsByTid.this,
									TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[right_number]);
							startActivity(it01);
							overridePendingTransition(com.mali.corporation.superchengyucidian.R.anim.push_left_in,
									com.mali.corporation.superchengyucidian.R.anim.push_left_out);

						}
					});

			tang_shi_shi_pin_layout.addView(qi_ta_shi_pin_view);

			// 图标
			for (int i = 0; i < TangShiData.pinyin_name.size(); i = i + 2) {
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
				name_gushi_02.setText(""
						+ TangShiData.pinyin_name.get("" + (current_position + 2)));
				text_number_02.setText("第 " + (current_position + 2) + " 集");

				single_shi_pin_layout.findViewById(R.id.image01_layout)
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Both tile handlers check the network first; without one they
								// only show a toast, otherwise a confirm dialog opens for that
								// episode number.
								boolean flag = JudgeNewworkCanUse
										.checkNetworkAvailable(GetPoemsByTid.this);
								if (!flag) {
									Util.showToast("您的手机没有网路，请先连接网络",
											GetPoemsByTid.this);
								} else {
									// 视频提示是否需要下载！！！
									UtilDialog.showConfirmGoOnToShowShiPinDialog(
											GetPoemsByTid.this, "学唐诗",
											(current_position + 1));
								}

							}
						});
				// The second tile gets a handler only when i+2 is below the map size; with 5
				// entries and i=4, 6 < 5 fails and that tile is hidden.
				if (current_position + 2 < TangShiData.pinyin_name.size()) {
					single_shi_pin_layout.findViewById(R.id.image02_layout)
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									boolean flag = JudgeNewworkCanUse
											.checkNetworkAvailable(GetPoemsByTid.this);
									if (!flag) {
										Util.showToast("您的手机没有网路，请先连接网络",
												GetPoemsByTid.this);
									} else {
										// 视频提示是否需要下载
										UtilDialog.showConfirmGoOnToShowShiPinDialog(
												GetPoemsByTid.this, "学唐诗",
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

			// 添加底部
			lvPoemsByTid.addFooterView(footview);

			lvPoetryAdapter = new ListviewPoetryAdapter(this, pList);
			lvPoemsByTid.setAdapter(lvPoetryAdapter);

			lvPoemsByTid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// 底部视图没有标题，只处理诗歌项
					if (view.findViewById(R.id.title) != null) {
						TextView tv = (TextView) view.findViewById(R.id.title);
						// 标题上的tag保存了对应的诗歌
						Poem poem = (Poem) tv.getTag();
						UIHelper.showPoemDetail(appContext,
								poem.getPoetryid(), 0);
					}
				}

			});

		} else {
			UtilToast.showToast("不好意思，没有此类型的作品!!");
		}
	}

	/**
	 * Scans TYPES_YUANSHI by string equality, keeps the last matching index if a name appears
	 * twice, and returns -1 when nothing matches.
	 */
	public int getRealTypeID(String type) {
		int type_id = -1;
		for (int i = 0; i < URLs.TYPES_YUANSHI.length; i++) {
			if (type.equals(URLs.TYPES_YUANSHI[i])) {
				type_id = i;
			}
		}
		return type_id;
	}

}
