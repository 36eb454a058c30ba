/*
 * Shows one poem chosen by the "poetry_id" intent extra. onCreate loads the poem and its info
 * entries through PoetryDao, fills the title, the dynasty-and-writer line and the HTML content,
 * and wires a slide-in "more" panel whose buttons open the writer's poems or the writer's detail,
 * or toggle the poem in MyDao's favourites. It then matches the poem title against
 * TangShiData.pinyin_name to decide whether to offer a matching video. It also adds a header with
 * two randomly picked entries from TiaoZhuanSHiPinData and lists every TangShiData entry two per
 * row. All setup runs once in onCreate, and the click listeners share the poem, myDao and
 * current_tang_shi_position fields.
 */
package com.android.gsc.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.gsc.AppContext;
import com.android.gsc.AppManager;
import com.android.gsc.adapter.LvInfoTitleAdapter;
import com.android.gsc.bean.Info;
import com.android.gsc.common.MyGridView;
import com.android.gsc.common.UIHelper;
import com.android.gsc.common.URLs;
import com.android.gsc.dao.MyDao;
import com.android.gsc.dao.PoetryDao;
import com.android.gsc.model.Poem;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.data.dizigui.TiaoZhuanSHiPinData;
import com.android.gsc.util.Util;
import com.example.mali.util.hanzitopinyin.UtilAd;
import com.android.mali.tangshi.R;
import com.example.shipin.dada.TangShiData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.mali.util.UtilDialog;

import java.util.List;

/**
 * Every view and DAO field below is assigned inside onCreate after setContentView, so none of them
 * is usable before that call.
 */
public class PoetryDetail extends BaseActivity {
    ScrollView scrollView;

    TextView tv_title;

    TextView tv_writername;

    TextView tv_conent;

    TextView tv_info_content;

    /**
     * The same DAO supplies both the poem and its info entries for one id.
     */
    private PoetryDao pDao;

    MyGridView gvInfos;

    /**
     * Loaded once in onCreate; every listener reads its id, title and writer id from here.
     */
    Poem poem;

    Button btn_all_poetry;

    Button btn_writer_summary;

    Button btn_my_poetry;

    Button btn_return;

    private MyDao myDao;

    /**
     * Set true when the poem is already stored at creation time; the favourite click handler
     * queries myDao again instead of reading this flag.
     */
    boolean myFlag;

    private AppContext appContext;

    private AppManager manager;

    LvInfoTitleAdapter lvinfotitleAdapter;

    /**
     * Entries shown as titles in gvInfos; the first entry's content is shown in tv_info_content at
     * start.
     */
    List<Info> infoList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poetrydetail_tangshi);


        // The ad header is filled only when a network is available at creation; it is not
        // rechecked later.
        if (JudgeNewworkCanUse.checkNetworkAvailable(AppContext.getContext())) {
            RelativeLayout containerHeader = (RelativeLayout) findViewById(R.id.ad_container);
            containerHeader.setVisibility(View.VISIBLE);
            UtilAd.showSmallCustomAd(containerHeader, PoetryDetail.this);
        } else {
            RelativeLayout containerHeader = (RelativeLayout) findViewById(R.id.ad_container);
            // Clears any views already in the container before hiding it, and GONE makes it take
            // no layout space.
            containerHeader.removeAllViews();
            containerHeader.setVisibility(View.GONE);
        }


        appContext = (AppContext) getApplication();
        manager = new AppManager();
        // Both extras default to 0 when the caller does not supply them.
        int PoetryId = getIntent().getIntExtra("poetry_id", 0);
        int flag = getIntent().getIntExtra("flag", 0);
        pDao = new PoetryDao(appContext);
        poem = pDao.findPoemById(PoetryId);
        myDao = new MyDao(appContext);
        infoList = pDao.findInfoById(PoetryId);
        scrollView = (ScrollView) findViewById(R.id.sv_poem);
        gvInfos = (MyGridView) findViewById(R.id.gv_info_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_writername = (TextView) findViewById(R.id.tv_writername);
        tv_conent = (TextView) findViewById(R.id.tv_content);
        tv_info_content = (TextView) findViewById(R.id.tv_info_content);
        tv_info_content.setTypeface(Main.tf);
        // Poems of kind 1 get centred text; every other kind keeps the gravity from the layout.
        if (poem.getKindid() == 1) {
            tv_conent.setGravity(Gravity.CENTER_HORIZONTAL
                    | Gravity.CENTER_VERTICAL);
        }
        tv_title.setText(poem.getTitle());
        // dynastyid is used directly as an index into URLs.DYNASTYS, so it must be within that
        // array; for example, dynastyid 2 with writer X prints DYNASTYS[2] + " · " + X.
        tv_writername.setText(URLs.DYNASTYS[poem.getDynastyid()] + " · "
                + poem.getWritername());
        tv_writername.setTypeface(Main.tf);
        // The content is stored as HTML markup and rendered through Html.fromHtml rather than
        // shown as raw text.
        tv_conent.setText(Html.fromHtml(poem.getContent()));
        tv_conent.setTypeface(Main.tf);
        btn_all_poetry = (Button) findViewById(R.id.btn_all_poetry);
        // Callers pass flag 1 to hide the all-poems button; any other value, including the default
        // 0, keeps it clickable.
        if (flag == 1) {
            btn_all_poetry.setVisibility(View.GONE);
        } else {
            btn_all_poetry.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    UIHelper.showAllPoemByWid(appContext, poem.getWriterid());
                    // Each panel action also slides the more panel out, so it is not left open
                    // over the poem.
                    View view_more = findViewById(R.id.more_layout);
                    Util.moveOutRight(view_more);
                }
            });
        }
        btn_writer_summary = (Button) findViewById(R.id.btn_writer_summary);
        btn_writer_summary.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UIHelper.showWriterDetail(appContext, poem.getWriterid());
                View view_more = findViewById(R.id.more_layout);
                Util.moveOutRight(view_more);
            }
        });
        myFlag = false;
        btn_my_poetry = (Button) findViewById(R.id.btn_my_poetry);
        myDao = new MyDao(appContext);
        // The initial label reflects what is already stored for this poem id.
        if (myDao.isExist(poem.getPoetryid())) {
            Log.v("myFlag", "已收藏");
            btn_my_poetry.setText("已收藏");
            myFlag = true;
        }

        btn_my_poetry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Existence is queried again on every tap, so repeated taps alternate between
                // delete and insert based on the stored state, not on the button label.
                if (myDao.isExist(poem.getPoetryid())) {
                    myDao.deleteMy(poem.getPoetryid());
                    UIHelper.ToastMessage(appContext, "取消收藏" + poem.getTitle()
                            + "成功!");
                    btn_my_poetry.setText("收藏");
                    View view_more = findViewById(R.id.more_layout);
                    Util.moveOutRight(view_more);
                } else {
                    myDao.InsertMy(poem.getPoetryid());
                    UIHelper.ToastMessage(appContext, "收藏" + poem.getTitle()
                            + "成功!");
                    btn_my_poetry.setText("取消收藏");
                    View view_more = findViewById(R.id.more_layout);
                    Util.moveOutRight(view_more);
                }
            }
        });

        // Toggles the panel by its current visibility: visible slides out, anything else slides
        // in.
        findViewById(R.id.bt_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View view_more = findViewById(R.id.more_layout);
                if (view_more.getVisibility() == View.VISIBLE) {
                    Util.moveOutRight(view_more);
                } else {
                    Util.moveInRight(view_more);
                }
            }
        });
        findViewById(R.id.bt_return).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PoetryDetail.this.finish();
                    }
                });
        // Tapping the content area only closes the panel when it is open; otherwise the tap does
        // nothing.
        findViewById(R.id.rl_content_info).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View view_more = findViewById(R.id.more_layout);
                        if (view_more.getVisibility() == View.VISIBLE) {
                            Util.moveOutRight(view_more);
                        }

                    }
                });
        // Same close-if-open behaviour for the scrolling poem area.
        findViewById(R.id.sv_poem_layout).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View view_more = findViewById(R.id.more_layout);
                        if (view_more.getVisibility() == View.VISIBLE) {
                            Util.moveOutRight(view_more);
                        }
                    }
                });
        // 去对应的视频
        TangShiData.getGuShiNameData();
        // pinyin_name is read with decimal string keys "0", "1" and so on, and a hit only needs
        // the title to appear as a substring. Every hit overwrites the position, so the last
        // matching index wins; if keys "3" and "7" both contain the title, the position ends as 7.
        for (int i = 0; i < TangShiData.pinyin_name.size(); i++) {
            String current_jie_shi_yuan_wen_str = ""
                    + TangShiData.pinyin_name.get(i + "");
            if (current_jie_shi_yuan_wen_str.indexOf(poem.getTitle()) != -1) {
                // 保存好当前的词的位置
                current_tang_shi_position = i;
            }
        }
        // A position of -1 means no entry matched, so the whole video block is hidden; otherwise
        // the matched position is passed to the dialog.
        if (current_tang_shi_position == -1) {
            findViewById(R.id.shi_pin_play_layout_zong).setVisibility(View.GONE);
        } else {
            findViewById(R.id.lwdy_shi_pin_play_layout).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Network availability is checked at click time, so a connection made
                            // after the screen opened is seen.
                            if (!JudgeNewworkCanUse
                                    .checkNetworkAvailable(PoetryDetail.this)) {
                                com.example.mali.util.Util.showToast("手机没有网路，请先连接网络",
                                        PoetryDetail.this);
                            } else {
                                UtilDialog.showConfirmGoOnToShowShiPinDialog(
                                        PoetryDetail.this, "学唐诗",
                                        current_tang_shi_position);
                            }
                        }
                    });
        }
        // A null list hides the grid with INVISIBLE, which keeps its space in the layout.
        if (infoList != null) {
            lvinfotitleAdapter = new LvInfoTitleAdapter(appContext, infoList,
                    tv_info_content);
            gvInfos.setAdapter(lvinfotitleAdapter);
            // The adapter is handed the same TextView, and the first entry's content is shown
            // before any title is chosen.
            tv_info_content.setText(Html.fromHtml(infoList.get(0).getContent()));
        } else {
            Log.v("infos", "无数据");
            gvInfos.setVisibility(View.INVISIBLE);
        }

        // 添加唐诗视频
        TangShiData.getGuShiNameData();
        // Header row of two jump-to-video entries, inflated without a parent and added to this
        // layout below.
        final LinearLayout tang_shi_shi_pin_layout = (LinearLayout) findViewById(R.id.tang_shi_shi_pin_layout);
        final LayoutInflater myLayoutInflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View qi_ta_shi_pin_view = myLayoutInflater.inflate(
                R.layout.cycd_fragment_headview_layout, null);
        // Math.random() * 9 lies in [0, 9), so the cast gives 0 to 8.
        int rand_number = (int) (Math.random() * 9);
        if (rand_number > 8) {
            rand_number = 0;
        }
        // Each random number picks an adjacent pair; for example, 4 gives indices 8 and 9. The
        // TiaoZhuanSHiPinData arrays therefore need at least 18 entries, with names, kind numbers
        // and classes kept at matching indices.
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
                        // The kind number for the chosen entry is written under WHICH_KIND_SHI_PIN
                        // in the private "data" preferences before its activity starts.
                        SharedPreferences sp05 = getSharedPreferences("data",
                                MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp05.edit();
                        editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN,
                                TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[left_number]);
                        // commit writes synchronously, so the value is stored before startActivity
                        // runs.
                        editor.commit();
                        Intent it01 = new Intent(PoetryDetail.this,
                                TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[left_number]);
                        // 启动Activity
                        startActivity(it01);
                        // The slide animation replaces the default transition for this start only.
                        overridePendingTransition(com.mali.corporation.superchengyucidian.R.anim.push_left_in,
                                com.mali.corporation.superchengyucidian.R.anim.push_left_out);
                    }
                });
        qi_ta_shi_pin_view.findViewById(com.mali.corporation.superchengyucidian.R.id.right_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPreferences sp05 = getSharedPreferences("data",
                                MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp05.edit();
                        // Mirrors the left handler, using the odd index of the pair.
                        editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN,
                                TiaoZhuanSHiPinData.tiao_zhuan_lei_xing_number_array[right_number]);
                        editor.commit();
                        Intent it01 = new Intent(PoetryDetail.this,
                                TiaoZhuanSHiPinData.tiao_zhuan_class_name_array[right_number]);
                        // 启动Activity
                        startActivity(it01);
                        overridePendingTransition(com.mali.corporation.superchengyucidian.R.anim.push_left_in,
                                com.mali.corporation.superchengyucidian.R.anim.push_left_out);

                    }
                });
        // The header is added first, so it sits above the episode rows.
        tang_shi_shi_pin_layout.addView(qi_ta_shi_pin_view);
        // Each row shows two entries, and i steps by 2. With 5 entries the rows cover episodes
        // 1–2, 3–4 and 5–6, and the last row's second cell is hidden by the check below.
        for (int i = 0; i < TangShiData.pinyin_name.size(); i += 2) {
            // A final copy of i lets the click listener capture this row's index.
            final int current_position = i;
            final View single_shi_pin_layout = myLayoutInflater.inflate(
                    R.layout.adapter_image_shipin_tssbs, null);
            TextView text_number_01 = (TextView) single_shi_pin_layout
                    .findViewById(R.id.text_number_01);
            TextView name_gushi_01 = (TextView) single_shi_pin_layout
                    .findViewById(R.id.name_gushi_01);
            // Display keys are offset by one from the loop index; at i = 2 the row shows keys "3"
            // and "4" labelled as episodes 3 and 4.
            name_gushi_01
                    .setText("" + TangShiData.pinyin_name.get("" + (i + 1)));
            text_number_01.setText("第 " + (i + 1) + " 集");

            TextView text_number_02 = (TextView) single_shi_pin_layout
                    .findViewById(R.id.text_number_02);
            TextView name_gushi_02 = (TextView) single_shi_pin_layout
                    .findViewById(R.id.name_gushi_02);
            name_gushi_02
                    .setText("" + TangShiData.pinyin_name.get("" + (i + 2)));
            text_number_02.setText("第 " + (i + 2) + " 集");
            // The first cell of every row is always clickable.
            single_shi_pin_layout.findViewById(R.id.image01_layout)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!com.example.mali.util.JudgeNewworkCanUse
                                    .checkNetworkAvailable(PoetryDetail.this)) {
                                com.example.mali.util.Util.showToast("您的手机没有网路，请先连接网络",
                                        PoetryDetail.this);
                            } else {
                                // Passes current_position + 1, the same number shown in the first
                                // cell's episode label.
                                UtilDialog.showConfirmGoOnToShowShiPinDialog(
                                        PoetryDetail.this, "学唐诗",
                                        current_position + 1);
                            }
                        }
                    });
            // With 5 entries: at i = 0, 2 < 5 and at i = 2, 4 < 5, so those second cells get
            // listeners; at i = 4, 6 < 5 fails and the second cell is hidden.
            if (i + 2 < TangShiData.pinyin_name.size()) {
                single_shi_pin_layout.findViewById(R.id.image02_layout)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!com.example.mali.util.JudgeNewworkCanUse
                                        .checkNetworkAvailable(PoetryDetail.this)) {
                                    com.example.mali.util.Util.showToast("您的手机没有网路，请先连接网络",
                                            PoetryDetail.this);
                                } else {
                                    UtilDialog
                                            .showConfirmGoOnToShowShiPinDialog(
                                                    PoetryDetail.this, "学唐诗",
                                                    current_position + 2);
                                }
                            }
                        });
            } else {
                // INVISIBLE rather than GONE keeps the empty cell's space, so the first cell stays
                // where it sits in full rows.
                single_shi_pin_layout.findViewById(R.id.image02_layout)
                        .setVisibility(View.INVISIBLE);
            }
            // Rows are appended in loop order, so episodes appear in ascending order under the
            // header.
            tang_shi_shi_pin_layout.addView(single_shi_pin_layout);
        }
    }

    // 当前要播放的视频的位置
    int current_tang_shi_position = -1;
}
