/*
 * Lists every poem by one writer and adds a footer of video shortcuts below the list. onCreate
 * reads the writer id from the intent and loads that writer's poems from PoetryDao. It sets the
 * header to the writer's name and poem count. It then builds the footer: a random pair of video
 * kinds, then one row of two episode cells for each pair of entries in TangShiData.pinyin_name.
 * The footer is attached, then the ListviewPoetryAdapter, and tapping a poem opens its detail from
 * the Poem stored on the row's title view.
 */
package com.android.gsc.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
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

/**
 * 具体的诗人的所有作品
 */
public class AllPoemByWid extends BaseActivity {
	private AppContext appContext;
	private AppManager manager;
	private PoetryDao pDao;
	List<Poem> poems;
	ListView lvPoemByWid;
	ListviewPoetryAdapter lvpAdapter;
	String wrintername;		//作家的名字
	Button btn_return_poems;
	TextView tv_all_poems;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allpoembywid_tangshi);
		appContext = (AppContext)getApplication();
		manager = new AppManager();
		// A missing "writer_id" extra falls back to 0.
		int WriterId = getIntent().getIntExtra("writer_id", 0);
		Log.v("wid", WriterId+"");
		pDao=new PoetryDao(appContext);
		poems=pDao.getPoemsByWid(WriterId);
		// The writer name is taken from the first poem. If the list is empty, wrintername stays
		// null, and string concatenation below prints it as "null".
		if (poems!=null && !poems.isEmpty()) {
			wrintername=poems.get(0).getWritername();
		}
		
		tv_all_poems = (TextView) findViewById(R.id.tv_all_poems);
		tv_all_poems.setText(wrintername+"所有作品("+poems.size()+")");
		
		lvPoemByWid=(ListView) findViewById(R.id.lvPoemByWid);

		
		View footview = getLayoutInflater().inflate(R.layout.tang_shi_footview_layout,null);
		//诗歌视频部分
		TangShiData.getGuShiNameData();	 // 获取数据 获取古诗名称
		LinearLayout tang_shi_shi_pin_layout = (LinearLayout) footview.findViewById(R.id.tang_shi_shi_pin_layout);
		LayoutInflater myLayoutInflater = (LayoutInflater) getSystemService(	Context.LAYOUT_INFLATER_SERVICE);
		//其他视频种类部分
		View qi_ta_shi_pin_view = myLayoutInflater.inflate(R.layout.cycd_fragment_headview_layout, null);	// 其他类型视频部分是共用的
		//随机罗列9种视频中的两个种类
		int rand_number = (int) (9 * Math.random());
		// rand_number is in the range 0 to 8, and each kind uses two neighbouring entries. For
		// example, 3 gives left 6 and right 7. This needs at least 18 entries in each
		// TiaoZhuanSHiPinData array.
		if (rand_number > 8) {
			rand_number = 0;
		}
		final int left_number = rand_number * 2;				//每组两个视频，所以要乘以2
		final int right_number = rand_number * 2 + 1;
		//左视频按钮
		TextView left_textview = (TextView) qi_ta_shi_pin_view.findViewById(R.id.left_textview);
		//右视频按钮
		TextView right_textview = (TextView) qi_ta_shi_pin_view.findViewById(R.id.right_textview);
		left_textview.setText(TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[left_number]);
		right_textview.setText(TiaoZhuanSHiPinData.tiao_zhuan_shi_pin_name_array[right_number]);
		//左视频按钮监听
		qi_ta_shi_pin_view.findViewById(com.mali.corporation.superchengyucidian.R.id.left_layout).setOnClickListener(	new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The chosen kind number is stored under
						// ErTongLeYuanNew.WHICH_KIND_SHI_PIN in "data". commit writes
						// synchronously, so the value is saved before the target activity is
						// started.
						SharedPreferences.Editor edit = getSharedPreferences("data",MODE_PRIVATE).edit();		//将选择的视频种类存到“data”中
						edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN,TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[left_number]);
						edit.commit();		//提交保存
						//启动相应的视频浏览界面
						Intent it01 = new Intent(AllPoemByWid.this,TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[left_number]);
						startActivity(it01);
						//增加跳转活动的切换动画
						overridePendingTransition(com.mali.corporation.superchengyucidian.R.anim.push_left_in,com.mali.corporation.superchengyucidian.R.anim.push_left_out);
					}
				});
		// Same as the left handler, but uses right_number for the stored kind and the target
		// class.
		qi_ta_shi_pin_view.findViewById(com.mali.corporation.superchengyucidian.R.id.right_layout).setOnClickListener(	new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SharedPreferences.Editor edit = getSharedPreferences("data",MODE_PRIVATE).edit();		//将选择的视频种类存到“data”中
						edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN,TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[right_number]);
						edit.commit();		//提交保存
						Intent it01 = new Intent(AllPoemByWid.this,TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[right_number]);
						startActivity(it01);
						//增加跳转活动的切换动画
						overridePendingTransition(com.mali.corporation.superchengyucidian.R.anim.push_left_in,com.mali.corporation.superchengyucidian.R.anim.push_left_out);
					}
				});
		tang_shi_shi_pin_layout.addView(qi_ta_shi_pin_view);
		
		
		//下面开始循环添加视频浏览位置
		for (int i = 0; i < TangShiData.pinyin_name.size(); i += 2) {
			// A final copy is needed so the click listeners capture this pass's value of i.
			final int current_position=i;
			View single_shi_pin_layout = myLayoutInflater.	inflate(R.layout.adapter_image_shipin_tssbs, null);	// 每一组的靠左和靠右的布局是相同的
			TextView text_number_01 = (TextView) single_shi_pin_layout	.findViewById(R.id.text_number_01);
			TextView name_gushi_01 = (TextView) single_shi_pin_layout.findViewById(R.id.name_gushi_01);
			name_gushi_01.setText(""+ TangShiData.pinyin_name.get(""+ (i + 1)));
			text_number_01.setText("第 " + (i + 1) + " 集");
			TextView text_number_02 = (TextView) single_shi_pin_layout	.findViewById(R.id.text_number_02);
			TextView name_gushi_02 = (TextView) single_shi_pin_layout.findViewById(R.id.name_gushi_02);
			name_gushi_02.setText(""+ TangShiData.pinyin_name.get(""+ (i + 2)));
			text_number_02.setText("第 " + (i + 2) + " 集");

			//左边的视频
			single_shi_pin_layout.findViewById(R.id.image01_layout)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Offline, a toast is shown. Otherwise the confirm dialog gets the
							// 1-based episode number of this cell.
							if (!JudgeNewworkCanUse	.checkNetworkAvailable(AllPoemByWid.this)) {
								Util.showToast("您的手机没有网路，请先连接网络",AllPoemByWid.this);
							}else{
								UtilDialog.showConfirmGoOnToShowShiPinDialog(AllPoemByWid.this, "学唐诗", current_position + 1);
							}
						}
					});
			
			//最后一个位置没有右边的视频时不显示
			if ((current_position + 2) < TangShiData.pinyin_name.size()) {
				// 右边的视频
				single_shi_pin_layout.findViewById(R.id.image02_layout)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!JudgeNewworkCanUse	.checkNetworkAvailable(AllPoemByWid.this)) {
							Util.showToast("您的手机没有网路，请先连接网络",AllPoemByWid.this);
						}else{
							UtilDialog.showConfirmGoOnToShowShiPinDialog(AllPoemByWid.this, "学唐诗", current_position + 2);
						}
					}
				});
			}else {
				//让右边的layout隐藏
				single_shi_pin_layout.findViewById(R.id.image02_layout).setVisibility(View.INVISIBLE);
			}
			
			tang_shi_shi_pin_layout.addView(single_shi_pin_layout);
		}
		
		// The footer is added before setAdapter, which older ListView versions require.
		lvPoemByWid.addFooterView(footview);				//加视频
		
		lvpAdapter=new ListviewPoetryAdapter(this, poems);
		lvPoemByWid.setAdapter(lvpAdapter);
		lvPoemByWid.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
	        @Override  
	        public void onItemClick(AdapterView<?> parent, View view, int position,  
	        long id) {  
	        	// Clicks on rows without a title view do nothing. For poem rows, the Poem comes
	        	// from the tag that ListviewPoetryAdapter set during binding.
	        	if(view.findViewById(R.id.title)!=null){  
	                //取出存放在标题中的诗歌
	                TextView tv=(TextView) view.findViewById(R.id.title);  
	                Poem poem=(Poem)tv.getTag();
	                UIHelper.showPoemDetail(appContext, poem.getPoetryid(), 1);
	           }  
	        }  
	    });  
		//返回
		btn_return_poems=(Button) findViewById(R.id.btn_return_poems);
		// The return button delegates to manager.finishActivity.
		btn_return_poems.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manager.finishActivity();
			}
		});
	}
}
