/*
 * Shows one writer's details. onCreate loads the Writer whose id arrives in the "writer_id" extra,
 * then initView fills in the name with its dynasty, the HTML summary, a grid of info titles with
 * the first info's content, and buttons to go back or list all of the writer's poems. An ad
 * container is shown only when the network is available at creation. The lower part builds a video
 * section: a random pair of recommended videos, whose clicks store a kind number in the "data"
 * preferences before starting an activity, then episode tiles two per row.
 */
package com.android.gsc.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.gsc.AppContext;
import com.android.gsc.AppManager;
import com.android.gsc.adapter.LvInfoTitleAdapter;
import com.android.gsc.bean.Info;
import com.android.gsc.bean.Writer;
import com.android.gsc.common.MyGridView;
import com.android.gsc.common.UIHelper;
import com.android.gsc.common.URLs;
import com.android.gsc.dao.WriterDao;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.data.dizigui.TiaoZhuanSHiPinData;
import com.example.mali.util.hanzitopinyin.UtilAd;
import com.android.mali.tangshi.R;
import com.example.shipin.dada.TangShiData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.mali.shipin.util.Util;
import com.example.mali.util.UtilDialog;

import java.util.List;

public class WriterDetail extends BaseActivity  {
	TextView tvWriterName;

	TextView tvWriterSummary;

	Button bt_return_writer, btn_all_poetry_writer;

	MyGridView gvInfos;

	LvInfoTitleAdapter lvinfosAdapter;

	private WriterDao wDao;// WriterDAO对象

	/**
	 * Loaded in onCreate before initView, which reads it without a null check.
	 */
	Writer writer;

	/**
	 * Info entries for the writer; null when the DAO returned none, in which case the grid is
	 * hidden.
	 */
	List<Info> infos;

	TextView writer_info_content;

	private AppContext appContext;
	
	private AppManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.writerdetail_tangshi);
		// Ad visibility is decided once, at creation. With no network the container is emptied and
		// set to GONE so it takes no space.
		if(JudgeNewworkCanUse.checkNetworkAvailable(AppContext.getContext())){
			RelativeLayout container = (RelativeLayout) findViewById(R.id.ad_container);
			container.setVisibility(View.VISIBLE);
			UtilAd.showSmallCustomAd(container,WriterDetail.this);
		}else{
			RelativeLayout container = (RelativeLayout) findViewById(R.id.ad_container);
			container.removeAllViews();
			container.setVisibility(View.GONE);
		}
		appContext = (AppContext) this.getApplication();
		manager = new AppManager();
		Intent myintent = getIntent();
		// A missing extra yields 0, which is passed to the DAO as is.
		int writerId = myintent.getIntExtra("writer_id", 0);
		wDao = new WriterDao(appContext);
		writer = wDao.getWriterById(writerId);
		// Logging the name dereferences writer, so getWriterById must return a writer here or
		// onCreate throws.
		Log.v("detailw", writer.getWritername());
		initView();
	}

	private void initView() {
		tvWriterName = (TextView) findViewById(R.id.tv_detail_writername);
		tvWriterSummary = (TextView) findViewById(R.id.tv_writersummary);
		tvWriterSummary.setTypeface(Main.tf);
		// getDynastyid is used as an index into URLs.DYNASTYS, so it must lie within that array.
		tvWriterName.setText(writer.getWritername() + "--"
				+ URLs.DYNASTYS[writer.getDynastyid()]);
		// The summary is stored as HTML and rendered through Html.fromHtml.
		tvWriterSummary.setText(Html.fromHtml(writer.getSummary()));
		bt_return_writer = (Button) findViewById(R.id.btn_return_writer);
		btn_all_poetry_writer = (Button) findViewById(R.id.btn_all_poetry_writer);
		bt_return_writer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				manager.finishActivity();
			}
		});

		btn_all_poetry_writer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UIHelper
						.showAllPoemByWid(appContext, writer.getWriterid());
			}
		});

		gvInfos = (MyGridView) findViewById(R.id.gv_writer_title);
		infos = wDao.getInfosById(writer.getWriterid());
		writer_info_content = (TextView) findViewById(R.id.writer_info_content);
		writer_info_content.setTypeface(Main.tf);
		// A non-null list must hold at least one entry, because the first item's content fills the
		// text view right away; the adapter is also given that text view.
		if (infos != null) {
			lvinfosAdapter = new LvInfoTitleAdapter(appContext, infos,
					writer_info_content);
			gvInfos.setAdapter(lvinfosAdapter);
			writer_info_content
					.setText(Html.fromHtml(infos.get(0).getContent()));
		}
		else{
			Log.v("infos","无数据");
			// INVISIBLE keeps the grid's space in the layout.
			gvInfos.setVisibility(View.INVISIBLE);
		}
		
		/**
		 * 诗词视频
		 */
		TangShiData
				.getGuShiNameData();
		// getGuShiNameData runs before pinyin_name is read. Here the tiles go straight into this
		// activity's own layout, not into a list footer.
		LinearLayout tang_shi_shi_pin_layout = (LinearLayout) findViewById(R.id.tang_shi_shi_pin_layout);
		LayoutInflater myLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View qi_ta_shi_pin_view = myLayoutInflater.inflate(
				R.layout.cycd_fragment_headview_layout, null);
		// 随机选取一对推荐视频
		int rand_number = (int) (9 * (Math.random()));
		if (rand_number > 8) {
			rand_number = 0;
		}
		// rand_number is 0 to 8, so the pair runs from indices 0 and 1 up to 16 and 17; for
		// example 5 gives 10 and 11.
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
						SharedPreferences.Editor mEditor = mSharedPreferences.edit();
						mEditor.putInt(
								ErTongLeYuanNew.WHICH_KIND_SHI_PIN,
								TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[left_number]);
						// commit writes synchronously, so the stored kind number is in place
						// before startActivity is called.
						mEditor.commit();
						// 跳转到显示界面
						Intent it01 = new Intent(
								WriterDetail.this,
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
								WriterDetail.this,
								TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[right_number]);
						startActivity(it01);
						overridePendingTransition(com.mali.corporation.superchengyucidian.R.anim.push_left_in,
								com.mali.corporation.superchengyucidian.R.anim.push_left_out);
					}
				});
		tang_shi_shi_pin_layout.addView(qi_ta_shi_pin_view);
		// 每行显示两集视频
		for (int i = 0; i < TangShiData.pinyin_name.size(); i += 2) {
			// One row per pass. The first slot shows episode i + 1 and the second i + 2, and names
			// are looked up by that number as a string key. For example, i = 4 reads keys "5" and
			// "6".
			final int current_position = i;
			View single_shi_pin_layout = myLayoutInflater.inflate(
					R.layout.adapter_image_shipin_tssbs, null);
			TextView text_number_01 = (TextView) single_shi_pin_layout
					.findViewById(R.id.text_number_01);
			TextView name_gushi_01 = (TextView) single_shi_pin_layout
					.findViewById(R.id.name_gushi_01);
			name_gushi_01.setText(""
					+ TangShiData.pinyin_name.get(""
							+ (current_position + 1)));
			text_number_01.setText("第 " + (current_position + 1)
					+ " 集");
			TextView text_number_02 = (TextView) single_shi_pin_layout
					.findViewById(R.id.text_number_02);
			TextView name_gushi_02 = (TextView) single_shi_pin_layout
					.findViewById(R.id.name_gushi_02);
			name_gushi_02.setText(""
					+ TangShiData.pinyin_name.get(""
							+ (current_position + 2)));
			text_number_02.setText("第 " + (current_position + 2)
					+ " 集");

			single_shi_pin_layout.findViewById(R.id.image01_layout)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// Fully qualified because the simple name JudgeNewworkCanUse is
							// imported from com.android.gsc.util for the ad check; these tile
							// clicks use the com.example.mali.util version.
							if (!com.example.mali.util.JudgeNewworkCanUse
									.checkNetworkAvailable(WriterDetail.this)) {
								Util.showToast("您的手机没有网路，请先连接网络",
										WriterDetail.this);
							} else {
								UtilDialog
										.showConfirmGoOnToShowShiPinDialog(WriterDetail.this, "学唐诗",
												(current_position + 1));
							}
						}
					});
			// The second slot is wired only while current_position + 2 is below the size,
			// otherwise it is made INVISIBLE. With a size of 5, the rows at 0 and 2 keep both
			// slots and the row at 4 hides its second one.
			if ((current_position + 2) < TangShiData.pinyin_name
					.size()) {
				single_shi_pin_layout.findViewById(R.id.image02_layout)
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								if (!com.example.mali.util.JudgeNewworkCanUse
										.checkNetworkAvailable(WriterDetail.this)) {
									Util.showToast("您的手机没有网路，请先连接网络",
											WriterDetail.this);
								} else {
									UtilDialog
											.showConfirmGoOnToShowShiPinDialog(WriterDetail.this, "学唐诗",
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
	}
	
	

}
