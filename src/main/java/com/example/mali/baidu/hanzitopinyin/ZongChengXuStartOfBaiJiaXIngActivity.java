/*
 * Serves as a launcher screen that switches between a learning-content panel and a member panel,
 * and sends each content button to its target activity. A button first passes through a splash
 * activity when UtilAdsShow.judgeWhetherShowAds returns true and, for the counted buttons, the
 * per-screen splash counters still allow it. Before most launches it commits the chosen category
 * into the "data" SharedPreferences so the opened screen can read it. On every resume it refreshes
 * the member fragment. Once after a pay flow sets WXPayEntryActivity.wheher_enter_weixin_pay, it
 * also extends the stored VIP expiry, updates the matching Bmob User and saves a ConsumeRecord.
 * Dialogs built from custom layouts offer extra entry points, an exit confirmation and a privacy
 * notice.
 */
package com.example.mali.baidu.hanzitopinyin;

import com.example.shipin.view.MyDialog;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.android.gsc.AppStart;
import com.android.mali.tangshi.songci.R;
import com.android.mali.tangshi.wxapi.WXPayEntryActivity;
import com.example.mali.baidu.bean.ConsumeRecord;
import com.example.mali.baidu.bean.User;
import com.example.mali.baidu.fantizi.StageSelect;
import com.example.mali.baidu.fragment.KiaTongVIPFragment;
import com.example.mali.data.prepare.GuanZhuStringHandle;
import com.example.mali.real.hanzitopinyin.MainActivity;
import com.example.mali.shipin.util.SPUtil;
import com.example.mali.shipin.util.TimeUtil;
import com.example.mali.util.hanzitopinyin.UtilAd;
import com.example.mali.util.UtilAdsShow;
import com.sx.util.UtilAnimation;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.shipin.view.PrivacyDialog;
import com.example.superchengyu.ChengYuStartActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lidynast.customdialog.dialog.Effectstype;
import com.lidynast.customdialog.dialog.effects.BaseEffects;
import com.sx.brainsharp.StartActivity;
import com.sx.util.WeiboDialogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implements OnExpansionUpdateListener so the expandable "more functions" panel reports its
 * animation progress back here, where it drives the rotation of expand_button.
 */
public class ZongChengXuStartOfBaiJiaXIngActivity extends AppCompatActivity implements ExpandableLayout.OnExpansionUpdateListener {
    private static final String TAG = "VerticalSplash";
    /**
     * Key under which the "data" preferences keep a running count of onCreate calls; each time the
     * screen is created the count is read, incremented by one and committed.
     */
    public final static String ZONG_CHENG_XU_START_OPEN_NUMBER = "zong_cheng_xu_start_open_number";

    /**
     * Passed to Bmob.initialize in onCreate; it must hold the application's real id before
     * searchUser, updateUser or saveUserSonsumeRecord can reach the backend.
     */
    public static String BOMB_APPID = "YOUR_BMOB_APP_ID";
    /**
     * Int key in the "data" preferences; the video buttons write 1 here, except the Tang poem
     * video button, which writes 3.
     */
    public static String SHI_PIN_MODEL = "ShiPinModel";
    /**
     * Int key written by several video buttons with a per-category number (5, 6, 7, 8, 12 or 1).
     * The Lun Yu, safety and thirty-six buttons write their kind under
     * ErTongLeYuanNew.WHICH_KIND_SHI_PIN instead.
     */
    public static String WHICH_KIND_SHI_PIN = "WhichKindShiPin";
    /**
     * Int flag in the "data" preferences. The value 0, which is also the default when the key is
     * absent, makes onCreate seed the attention strings; the flag is then set to 1 so the seeding
     * happens only once for the stored data.
     */
    public static String WHETHER_SHOW_SHENG_MING = "whetheShowShengMing";
    private ExpandableLayout expandableLayout;
    private ImageButton expand_button;

    /**
     * Boolean preference key written by showPrivacy: false when the user leaves through the exit
     * button, true when they accept.
     */
    private String SAN_ZI_JING_PRIVACY = "san_zi_jing_privacy";

    /**
     * The splash counters live only in this instance: they start at 0 each time the activity is
     * created and are never saved. Each feature counter lets a single splash through, because the
     * next tap sees a nonzero value and opens the target directly. shipin_splash_ad_show_number
     * allows two, since its test is "> 1", and zong_splash_ad_show_number caps all of them at
     * three splashes. Some counters are shared: ftz by both traditional-character buttons and a
     * dialog entry, and dzg, szj and hztpy each by one main button and one moreSoftware entry.
     */
    public int chengyujl_splash_ad_show_number = 0;
    public int szj_splash_ad_show_number = 0;
    public int dzg_splash_ad_show_number = 0;
    public int bjx_splash_ad_show_number = 0;
    public int qzw_splash_ad_show_number = 0;
    public int ftz_splash_ad_show_number = 0;
    public int hztpy_splash_ad_show_number = 0;
    public int tangshi_splash_ad_show_number = 0;
    public int shipin_splash_ad_show_number = 0;
    /**
     * Total of the splashes shown through counted buttons. Once it reaches 3, every counted button
     * goes straight to its target, even if its own counter is still 0. Buttons that ignore the
     * counters do not add to it.
     */
    public int zong_splash_ad_show_number = 0;

    /**
     * Loading dialog opened in onResume before the asynchronous user lookup. It is closed by
     * searchUser when no user is found, or by updateUser when the update finishes, whether or not
     * the update failed.
     */
    private Dialog mWeiboDialog;

    /**
     * The tab listener, exit_app and onKeyDown all map index 0 to content_layout and index 1 to
     * user_layout, so reordering these titles would swap which panel each tab reveals.
     */
    private String[] mTitles = {"学习内容","会员信息"};
    public SegmentTabLayout tab_view;
    private boolean isCheckPrivacy = false;

    @SuppressLint("ShowToast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before any findViewById below; without it every lookup returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zong_cheng_xu_start_baijiaixng);
        //使用BmobSDK前需要先调用Bmob.initialize()进行初始化，参数为Application上下文环境以及你申请的appId,这一步可以放在Application或Activity中进行初始化
        Bmob.initialize(this,BOMB_APPID);
        // Bmob.initialize runs before any view wiring. The Bmob calls in onResume depend on it,
        // and onResume always follows onCreate.
        tab_view = (SegmentTabLayout) findViewById(R.id.tab_view);
        // Declared final so the anonymous listeners below can capture it.
        final View user_layout = findViewById(R.id.user_layout);
        tab_view.setTabData(mTitles);

        findViewById(R.id.wang_xin_pu_fa_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View View01) {
                Intent it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, WangXinPuFaActivity.class);
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Opens the member panel from the floating buy-VIP button: it shows user_layout, hides the
        // button itself and moves the tab strip to index 1 so the selected tab matches the panel.
        findViewById(R.id.button_buy_vip_layout_in_start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View View01) {
                user_layout.setVisibility(View.VISIBLE);
                // clearAnimation stops any animation attached by UtilAnimation.addViewClickEffect.
                // A view with a running animation can keep being drawn, so the animation is
                // cleared before setVisibility(INVISIBLE).
                findViewById(R.id.button_buy_vip_layout_in_start).clearAnimation();
                findViewById(R.id.button_buy_vip_layout_in_start).setVisibility(View.INVISIBLE);
                tab_view.setCurrentTab(1);
            }
        });

        UtilAnimation.addViewClickEffect(findViewById(R.id.button_buy_vip_layout_in_start));

        // Keeps three views in step. Tab 0 shows content_layout and the buy button and restarts
        // the button's effect; tab 1 shows user_layout and hides the content and the button.
        // exit_app and onKeyDown repeat the tab-0 steps by hand, so a change here must be mirrored
        // there.
        tab_view.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(position == 0) {
                    user_layout.setVisibility(View.INVISIBLE);
                    findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.button_buy_vip_layout_in_start).setVisibility(View.VISIBLE);
                    UtilAnimation.addViewClickEffect(findViewById(R.id.button_buy_vip_layout_in_start));
                } else if(position == 1) {
                    user_layout.setVisibility(View.VISIBLE);
                    findViewById(R.id.content_layout).setVisibility(View.INVISIBLE);
                    findViewById(R.id.button_buy_vip_layout_in_start).clearAnimation();
                    findViewById(R.id.button_buy_vip_layout_in_start).setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void onTabReselect(int position) {

            }
        });

        // Registering this activity as the listener routes every expansion frame to
        // onExpansionUpdate, which rotates expand_button. expand_button is looked up right after,
        // before any expansion can start.
        expandableLayout = (ExpandableLayout) findViewById(R.id.expandable_layout);
        expandableLayout.setOnExpansionUpdateListener(this);
        expand_button = (ImageButton)findViewById(R.id.expand_button);

        SharedPreferences preferences01 = getSharedPreferences("data",
                Context.MODE_PRIVATE);
        // A missing key reads as 0, so on the first launch the count becomes 1 after the increment
        // below. Example: stored 2, local 3 after the increment, and 3 written back.
        int zong_cheng_xu_start_open_number = preferences01.getInt(ZONG_CHENG_XU_START_OPEN_NUMBER,0);

        SharedPreferences.Editor editor01 = getSharedPreferences("data",
                Context.MODE_PRIVATE).edit();
        zong_cheng_xu_start_open_number++;
        editor01.putInt(ZONG_CHENG_XU_START_OPEN_NUMBER, zong_cheng_xu_start_open_number);
        // commit writes synchronously, so the new count is stored before the rest of onCreate
        // runs.
        editor01.commit();

        if(zong_cheng_xu_start_open_number >= 3) {
            findViewById(R.id.more_gong_neng_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.more_gong_neng_layout).setVisibility(View.VISIBLE);
        }

        // Writes the category into SHI_PIN_LEI_XING and opens AllShiPinActivity directly, with no
        // splash check and no counter change.
        findViewById(R.id.button_all_shi_pin_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences.Editor editor = getSharedPreferences("data",
                        Context.MODE_PRIVATE).edit();
                editor.putString(AllShiPinActivity.SHI_PIN_LEI_XING,"繁体字");
                // commit, unlike apply, is synchronous, so the value is stored before
                // startActivity and the launched screen reads the new category rather than an
                // earlier one.
                editor.commit();

                Intent it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, AllShiPinActivity.class);
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        findViewById(R.id.button_jian_yi_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, FeedbackActivity.class);
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, LoginActivity.class);
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });


        findViewById(R.id.btn_kai_tong_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, KaiTongVIPActivity.class);
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Uncounted route: whenever judgeWhetherShowAds returns true, every tap goes through
        // SplashCYCDActivity, and no splash counter is touched.
        findViewById(R.id.cheng_yu_ci_dian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    Intent it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, SplashCYCDActivity.class);
                    startActivity(it01);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {

                    Intent it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            ChengYuStartActivity.class);
                    startActivity(it01);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        // Toggles the panel. Both expansion and collapse animate, and the listener registered
        // above turns the arrow in either direction.
        findViewById(R.id.button_more_gong_neng_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableLayout.isExpanded()) {
                    expandableLayout.collapse();
                } else {
                    expandableLayout.expand();
                }
            }
        });

        Button button_lin_shi = (Button) findViewById(R.id.button_lin_shi);

        // Prepending "" turns whatever getGuanZhuMap returns into its string form for the button
        // label. The label is set once here and is not refreshed on resume.
        button_lin_shi.setText("" + GuanZhuStringHandle.getGuanZhuMap(GuanZhuStringHandle.xing_guan_zhu));

        // The four brain-teaser buttons differ only in the value written under
        // StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY: 1 here, then 2, 3 and 4. The value is committed
        // first, so whichever of SplashNaoJinJZWActivity or StartActivity opens can find it. None
        // of these buttons uses the splash counters, so when ads apply a splash shows on every
        // tap.
        findViewById(R.id.nao_jin_ji_zhuan_wan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("data",
                        Context.MODE_PRIVATE).edit();
                editor.putInt(StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY,1);
                editor.commit();

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    Intent intent = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, SplashNaoJinJZWActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent intent = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            StartActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        findViewById(R.id.mi_yu_da_quan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor = getSharedPreferences("data",
                        Context.MODE_PRIVATE).edit();
                editor.putInt(StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY,2);
                editor.commit();

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    Intent intent = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, SplashNaoJinJZWActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent intent = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            StartActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });


        findViewById(R.id.li_wen_dui_yun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("data",
                        Context.MODE_PRIVATE).edit();
                editor.putInt(StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY,3);
                editor.commit();

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    Intent intent = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, SplashNaoJinJZWActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent intent = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            StartActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        findViewById(R.id.cang_tou_shi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("data",
                        Context.MODE_PRIVATE).edit();
                editor.putInt(StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY,4);
                editor.commit();
                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    Intent intent = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, SplashNaoJinJZWActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent intent = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            StartActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        // The view id is taken from com.example.mali.dizigui.R rather than this package's R. The
        // rest follows the uncounted pattern, with the category 笠翁对韵.
        findViewById(com.example.mali.dizigui.R.id.li_weng_dui_yun_shi_pin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("data",
                        Context.MODE_PRIVATE).edit();
                editor.putString(AllShiPinActivity.SHI_PIN_LEI_XING,"笠翁对韵");
                editor.commit();

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    Intent intent = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            SplashAllShiPinActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent intent = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            AllShiPinActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });



        // Writes both the ErTongLeYuanNew video kind (4) and the category name in one commit, then
        // picks a route using the shared video counter.
        findViewById(R.id.bao_bao_xue_lun_yu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("data",
                        Context.MODE_PRIVATE).edit();
                editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 4);
                editor.putString(AllShiPinActivity.SHI_PIN_LEI_XING,"论语视频");
                editor.commit();

                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    // Shared video rule: with ads on, a splash shows while
                    // shipin_splash_ad_show_number is 0 or 1 and the total is below 3. Example in
                    // a fresh instance: the first video tap shows a splash (shipin 1, zong 1), and
                    // the second shows another (2, 2). The third opens AllShiPinActivity directly,
                    // because 2 > 1.
                    if(shipin_splash_ad_show_number > 1 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                AllShiPinActivity.class);
                    } else {
                        shipin_splash_ad_show_number++;
                        zong_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashAllShiPinActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            AllShiPinActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // The safety button and the thirty-six button below write their kind and category but skip
        // the counters. With ads on, they show SplashAllShiPinActivity on every tap.
        findViewById(R.id.an_quan_zhi_shi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("data",
                        Context.MODE_PRIVATE).edit();
                editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 11);
                editor.putString(AllShiPinActivity.SHI_PIN_LEI_XING,"安全知识");
                editor.commit();
                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    Intent it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            SplashAllShiPinActivity.class);
                    startActivity(it01);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            AllShiPinActivity.class);
                    startActivity(it01);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        findViewById(R.id.san_shi_liu_ji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("data",
                        Context.MODE_PRIVATE).edit();
                editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 1);
                editor.putString(AllShiPinActivity.SHI_PIN_LEI_XING,"三十六计");
                editor.commit();
                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    Intent it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            SplashAllShiPinActivity.class);
                    startActivity(it01);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            AllShiPinActivity.class);
                    startActivity(it01);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        findViewById(R.id.tang_shi_san_bai_shou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    // Feature rule: "!= 0" lets only the first tap per activity instance go
                    // through SplashTangShiActivity. Example: if zong is already 3 from other
                    // screens, AppStart opens directly even though tangshi_splash_ad_show_number
                    // is still 0.
                    if(tangshi_splash_ad_show_number != 0 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, AppStart.class);
                    } else {
                        // Both counters are raised only in the branch that actually shows the
                        // splash, so direct launches never use up the allowance.
                        tangshi_splash_ad_show_number++;
                        zong_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashTangShiActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, AppStart.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        findViewById(R.id.tang_shi_shi_pin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences.Editor editor = getSharedPreferences("data",
                        Context.MODE_PRIVATE).edit();
                // The Tang poem video is the only button here that writes 3 under SHI_PIN_MODEL;
                // the other video buttons write 1.
                editor.putInt(SHI_PIN_MODEL, 3);
                editor.putInt(WHICH_KIND_SHI_PIN, 12);
                editor.putString(AllShiPinActivity.SHI_PIN_LEI_XING,"宝宝唐诗");
                editor.commit();

                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(shipin_splash_ad_show_number > 1 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                AllShiPinActivity.class);
                    } else {
                        shipin_splash_ad_show_number++;
                        zong_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashAllShiPinActivity.class);

                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                AllShiPinActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Same single-splash feature rule as the Tang poem button, using
        // chengyujl_splash_ad_show_number, with the chengyu jielong WelcomeActivity as the target.
        findViewById(R.id.cheng_yu_jie_long).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(chengyujl_splash_ad_show_number != 0 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                com.mali.chengyu.jielong.ui.WelcomeActivity.class);
                    } else {
                        chengyujl_splash_ad_show_number++;
                        zong_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashChengYuJLActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            com.mali.chengyu.jielong.ui.WelcomeActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Same single-splash feature rule using bjx_splash_ad_show_number; SplashBJXActivity is
        // the splash and BaiJiaXingStartActivity the direct target.
        findViewById(R.id.bai_jia_xing_quan_wen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(bjx_splash_ad_show_number != 0 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                BaiJiaXingStartActivity.class);
                    } else {
                        bjx_splash_ad_show_number++;
                        zong_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashBJXActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            BaiJiaXingStartActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Category 百家姓 with model 1 and kind 7. The splash choice uses the shared video counter,
        // so this button and every other counted video button draw from the same two splashes.
        findViewById(R.id.bai_jia_xing_shi_pin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences.Editor editor = getSharedPreferences("data",
                        Context.MODE_PRIVATE).edit();
                editor.putInt(SHI_PIN_MODEL, 1);
                editor.putInt(WHICH_KIND_SHI_PIN, 7);
                editor.putString(AllShiPinActivity.SHI_PIN_LEI_XING,"百家姓");
                editor.commit();

                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(shipin_splash_ad_show_number > 1 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                AllShiPinActivity.class);
                    } else {
                        shipin_splash_ad_show_number++;
                        zong_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashAllShiPinActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            AllShiPinActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Shares szj_splash_ad_show_number with the about_us button in moreSoftware, so a splash
        // shown from either place makes the other go direct.
        findViewById(R.id.san_zi_jing_quan_wen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(szj_splash_ad_show_number != 0 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                com.example.mali.baidu.hanzitopinyin.sanzijing.StartActivity.class);
                    } else {
                        szj_splash_ad_show_number++;
                        zong_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashSZJActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            com.example.mali.baidu.hanzitopinyin.sanzijing.StartActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        findViewById(R.id.san_zi_jing_shi_pin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences.Editor editor = getSharedPreferences("data",
                        Context.MODE_PRIVATE).edit();
                editor.putInt(SHI_PIN_MODEL, 1);
                editor.putInt(WHICH_KIND_SHI_PIN, 5);
                editor.putString(AllShiPinActivity.SHI_PIN_LEI_XING,"三字经");
                editor.commit();
                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(shipin_splash_ad_show_number > 1 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                AllShiPinActivity.class);
                    } else {
                        // The two increments come in the opposite order here from some other
                        // buttons. The order has no effect, since both are plain field updates on
                        // the UI thread.
                        zong_splash_ad_show_number++;
                        shipin_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashAllShiPinActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            AllShiPinActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Shares dzg_splash_ad_show_number with the dizigui entry in moreSoftware.
        findViewById(R.id.di_zi_gui_quan_wen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(dzg_splash_ad_show_number != 0 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                com.example.mali.baidu.dizigui.StartActivity.class);
                    } else {
                        zong_splash_ad_show_number++;
                        dzg_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashDZGActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            com.example.mali.baidu.dizigui.StartActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        findViewById(R.id.di_zi_gui_shi_pin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences.Editor editor = getSharedPreferences("data",
                        Context.MODE_PRIVATE).edit();
                editor.putInt(SHI_PIN_MODEL, 1);
                editor.putInt(WHICH_KIND_SHI_PIN, 6);
                editor.putString(AllShiPinActivity.SHI_PIN_LEI_XING,"弟子规");
                editor.commit();

                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(shipin_splash_ad_show_number > 1 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                AllShiPinActivity.class);
                    } else {
                        zong_splash_ad_show_number++;
                        shipin_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashAllShiPinActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            AllShiPinActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Single-splash feature rule with qzw_splash_ad_show_number, SplashQZWActivity and the
        // qianziwen StartActivity.
        findViewById(R.id.qia_zi_wen_quan_wen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(qzw_splash_ad_show_number != 0 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                com.example.mali.baidu.hanzitopinyin.qianziwen.StartActivity.class);
                    } else {
                        zong_splash_ad_show_number++;
                        qzw_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashQZWActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            com.example.mali.baidu.hanzitopinyin.qianziwen.StartActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        findViewById(R.id.qia_zi_wen_shi_pin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences.Editor editor = getSharedPreferences("data",
                        Context.MODE_PRIVATE).edit();
                editor.putInt(SHI_PIN_MODEL, 1);
                editor.putInt(WHICH_KIND_SHI_PIN, 8);
                editor.putString(AllShiPinActivity.SHI_PIN_LEI_XING,"千字文");
                editor.commit();

                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(shipin_splash_ad_show_number > 1 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                AllShiPinActivity.class);
                    } else {
                        zong_splash_ad_show_number++;
                        shipin_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashAllShiPinActivity.class);

                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            AllShiPinActivity.class);

                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // fan_ti_zi and fan_ti_zi_tiao_zhan both read and raise ftz_splash_ad_show_number, and so
        // does fantizi_layout in moreSoftware.
        findViewById(R.id.fan_ti_zi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(ftz_splash_ad_show_number != 0 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                com.example.mali.baidu.fantizi.StartActivity.class);
                    } else {
                        zong_splash_ad_show_number++;
                        ftz_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashFTZActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            com.example.mali.baidu.fantizi.StartActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Example: after fan_ti_zi has shown a splash (ftz 1), tapping this button opens
        // StageSelect directly instead of SplashFTZTZActivity.
        findViewById(R.id.fan_ti_zi_tiao_zhan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(ftz_splash_ad_show_number != 0 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, StageSelect.class);
                    } else {
                        zong_splash_ad_show_number++;
                        ftz_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashFTZTZActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, StageSelect.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Shares hztpy_splash_ad_show_number with pinyin_layout in moreSoftware; both lead to
        // MainActivity from the real.hanzitopinyin package.
        findViewById(R.id.han_zi_to_pin_yin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(hztpy_splash_ad_show_number != 0 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                MainActivity.class);
                    } else {
                        zong_splash_ad_show_number++;
                        hztpy_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashHZTPYActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            MainActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Pinyin video: model 1 and kind 1 under this class's keys, plus the category 学拼音, then
        // the shared video counter rule.
        findViewById(R.id.xue_pin_yin_shi_pin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences.Editor editor = getSharedPreferences("data",
                        Context.MODE_PRIVATE).edit();
                editor.putInt(SHI_PIN_MODEL, 1);
                editor.putInt(WHICH_KIND_SHI_PIN, 1);
                editor.putString(AllShiPinActivity.SHI_PIN_LEI_XING,"学拼音");
                editor.commit();

                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(shipin_splash_ad_show_number > 1 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                AllShiPinActivity.class);
                    } else {
                        zong_splash_ad_show_number++;
                        shipin_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashAllShiPinActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            AllShiPinActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // This button doubles as "back". With the member panel open, it returns to tab 0 using the
        // same steps as the tab listener; otherwise it hands off to UtilAd.showBackAd.
        ImageButton exit_app = (ImageButton) findViewById(com.android.mali.tangshi.R.id.exit_app);
        exit_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if((findViewById(R.id.user_layout).getVisibility()) == View.VISIBLE) {
                    findViewById(R.id.user_layout).setVisibility(View.INVISIBLE);
                    findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.button_buy_vip_layout_in_start).setVisibility(View.VISIBLE);
                    UtilAnimation.addViewClickEffect(findViewById(R.id.button_buy_vip_layout_in_start));
                    tab_view.setCurrentTab(0);
                } else {
                    UtilAd.showBackAd(ZongChengXuStartOfBaiJiaXIngActivity.this);
                }
            }
        });

        // Each click builds and shows a fresh dialog through moreSoftware.
        ImageButton about_us = (ImageButton) findViewById(com.android.mali.tangshi.R.id.about_us);
        about_us.setVisibility(View.VISIBLE);
        about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                moreSoftware();
            }
        });

        SharedPreferences preferences = getSharedPreferences("data",
                Context.MODE_PRIVATE);
        int whether_first_open = preferences.getInt(WHETHER_SHOW_SHENG_MING,0);
        // First-run seeding: when the flag is 0, it stores
        // GuanZhuStringHandle.getStartAttentionString() and an empty followed-surname string. The
        // flag is set to 1 in the same commit, so the flag and the seed are written together.
        if(whether_first_open == 0) {
            SharedPreferences.Editor editor = getSharedPreferences("data",
                    Context.MODE_PRIVATE).edit();
            editor.putString(GuanZhuStringHandle.WHETHER_ATTENTION_NUMBER_STRING_BJX,GuanZhuStringHandle.getStartAttentionString());
            editor.putString(GuanZhuStringHandle.GUAN_ZHU_XING_STRING_BJX,"");
            editor.putInt(WHETHER_SHOW_SHENG_MING,1);
            editor.commit();
        }
    }

    /**
     * Runs after onCreate and again after every return from another screen, including the pay
     * flow. The fragment with id user_and_lai_tong_vip_fragment must be present in the layout,
     * because it is dereferenced directly.
     */
    @Override
    protected void onResume() {
        super.onResume();
        KiaTongVIPFragment kiaTongVIPFragment = (KiaTongVIPFragment)getSupportFragmentManager()
                .findFragmentById(R.id.user_and_lai_tong_vip_fragment);
        // A non-empty phone number in SPUtil means a member is logged in; in that case any dialog
        // of the fragment that is still open is dismissed.
        String mobile_phone_str = (String)SPUtil.get(this,"hui_yuan_mobile_phone_number","");
        kiaTongVIPFragment.updateMemberInformation(mobile_phone_str);

        if(mobile_phone_str != null && !mobile_phone_str.equals("")) {
            if (kiaTongVIPFragment.dialog != null && kiaTongVIPFragment.dialog.isShowing()) {
                kiaTongVIPFragment.dialog.dismiss();
            }
        }

        // Result code left by the pay screen, where 0 means success. The default 1 and the -1
        // written at the end of this method both count as failure, so a stale success cannot be
        // replayed.
        int pay_errCode = (int)SPUtil.get(this, "wei_xin_pay_errcode", 1);

        // Index into the fragment's parallel arrays vip_kind_description_arrray,
        // vip_valid_date_number_arrray and vip_kind_money_amount_arrray; it must be within their
        // bounds.
        int kai_tong_vip_kind = (int)SPUtil.get(this, "kai_tong_vip_kind", 1);

        // The static flag is cleared before anything else, so a later resume does not process the
        // same payment a second time, even if code below throws.
        if(WXPayEntryActivity.wheher_enter_weixin_pay) {
            WXPayEntryActivity.wheher_enter_weixin_pay = false;
            if(pay_errCode == 0) {
                String toast_show_text = "开通 " +
                        kiaTongVIPFragment.vip_kind_description_arrray[kai_tong_vip_kind] + " 成功";
                ShowToast(toast_show_text);
                // The new expiry is counted from the stored expiry when one exists and parses, and
                // otherwise from now. Example: a stored expiry ten days ahead and a kind granting
                // 30 days give a new expiry 40 days ahead; with no stored value it is 30 days from
                // now. A parse failure is printed and leaves date01 at the current time.
                Date date01 = new Date();
                String vip_expire_date_str = (String)SPUtil.get(this,"hui_yuan_vip_expire_date","");

                if(vip_expire_date_str != null && !vip_expire_date_str.equals("")) {
                    try {
                        date01 = TimeUtil.StringToDate(vip_expire_date_str);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // TimeUtil.getNextDay adds the number of days listed for this VIP kind.
                Date date02 = TimeUtil.getNextDay(date01, kiaTongVIPFragment.
                        vip_valid_date_number_arrray[kai_tong_vip_kind]);
                // The same pattern formats the new expiry for the Bmob User and for the local
                // "hui_yuan_vip_expire_date" value, which StringToDate is given on the next
                // purchase.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                System.out.println(df.format(date02));
                // Shown before the lookup starts; mWeiboDialog is closed either by the searchUser
                // failure branch or by the updateUser callback.
                mWeiboDialog = WeiboDialogUtils.createLoadingDialog(
                        ZongChengXuStartOfBaiJiaXIngActivity.this, "数据存储中...");
                // The remote update and the consume record run asynchronously and independently of
                // each other. The local expiry below is written straight away, whatever the server
                // later answers.
                searchUser(mobile_phone_str,df.format(date02));

                saveUserSonsumeRecord(mobile_phone_str, kiaTongVIPFragment
                                .vip_kind_money_amount_arrray[kai_tong_vip_kind],
                        kiaTongVIPFragment.vip_kind_description_arrray[kai_tong_vip_kind]);
                SPUtil.put(this, "hui_yuan_vip_expire_date", df.format(date02));
            } else {
                String toast_show_text = "开通 " +
                        kiaTongVIPFragment.vip_kind_description_arrray[kai_tong_vip_kind] + " 失败";
                ShowToast(toast_show_text);
            }
        }
        // Refreshes after the local expiry write, so the panel shows the new date on this same
        // resume.
        kiaTongVIPFragment.updateVipExpireDate(mobile_phone_str);
        SPUtil.put(this, "wei_xin_pay_errcode", -1);
    }

    /**
     * Looks up users whose mobilePhoneNumber column equals mobile_phone and takes the first match.
     * The value returned by setVipExpireTime is handed to updateUser as the object to upload,
     * keyed by the found objectId. An error or an empty result closes the loading dialog and asks
     * the user to register. With several matches, only the first is updated.
     */
    private  void searchUser(String mobile_phone, final String vipExpireTime){
        BmobQuery<User> categoryBmobQuery = new BmobQuery<User>();
        categoryBmobQuery.addWhereEqualTo("mobilePhoneNumber",mobile_phone);
        categoryBmobQuery.findObjects(new FindListener<User>() {
            @Override
            public void done(List<User> object, BmobException e) {
                if(e==null && object != null && !object.isEmpty()){
                    User user = object.get(0);
                    updateUser(user.getObjectId(),  user.setVipExpireTime(vipExpireTime));
                } else {
                    WeiboDialogUtils.closeDialog(mWeiboDialog);
                    ShowToast("当前手机号没有注册，请先注册账号");
                }
            }
        });
    }

    /**
     * Stores one ConsumeRecord with the phone number, amount and product name. Success is only
     * logged; on failure nothing is shown and the save is not retried.
     */
    private void saveUserSonsumeRecord(String mobile_phone, String consumptionAmount, String productName) {
        ConsumeRecord consumeRecord = new ConsumeRecord();

        consumeRecord.setMobilePhoneNumber(mobile_phone);
	 	consumeRecord.setConsumptionAmount(consumptionAmount);
	 	consumeRecord.setProductName(productName);
	 	consumeRecord.save(new SaveListener<String>() {
            @Override
            public void done(String objectId,BmobException e) {
                if(e==null){
                    Log.e("BMOB   =====   ","账号注册成功");
                }
            }
        });
    }

    /**
     * Uploads the changed fields of user to the row userId. The dialog is closed on both success
     * and failure, and failures are only logged.
     */
    private void updateUser(String userId,final User user){
        user.update(userId, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if(e!=null){
                    Log.e("BMOB",e.toString());
                }
                WeiboDialogUtils.closeDialog(mWeiboDialog);
            }
        });

    }

    /**
     * A single Toast is reused across calls, so a new message replaces the text of the current
     * toast instead of queuing another one.
     */
    Toast mToast;
    /**
     * Null or empty text is ignored. The work goes through runOnUiThread because searchUser's Bmob
     * callback calls this method. makeText uses the application context, so the cached Toast does
     * not reference this activity.
     */
    public void ShowToast(final String text) {
        if (!TextUtils.isEmpty(text)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mToast == null) {
                        mToast = Toast.makeText(getApplicationContext(), text,
                                Toast.LENGTH_LONG);
                    } else {
                        mToast.setText(text);
                    }
                    mToast.show();
                }
            });
        }
    }

    /**
     * expansionFraction runs from 0 (collapsed) to 1 (expanded), so the arrow turns from 0 to 180
     * degrees; for example, 0.5 gives 90.
     */
    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        Log.d("ExpandableLayout", "State: " + state);
        expand_button.setRotation(expansionFraction * 180);
    }

    /**
     * Builds a new dialog from more_software on each call, sized to 80% of the display width and
     * slid in over 700 ms. Its entries reuse the splash counters of the main buttons, so a splash
     * seen in one place counts against the other. The dialog stays open when an entry launches a
     * screen.
     */
    public void moreSoftware() {
        // 自定义的dialog布局
        View view = LayoutInflater.from(ZongChengXuStartOfBaiJiaXIngActivity.this).
                inflate(R.layout.more_software, null);
        final MyDialog dialog = new MyDialog(ZongChengXuStartOfBaiJiaXIngActivity.this, view,
                com.sx.brainsharp.R.style.dialog);
        // 获取dialog的Window
        Window dialogWindow = dialog.getWindow();
        // 获取窗口的管理者
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        // 获取窗口对话框当前的参数值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // 宽度设置为屏幕的0.8
        p.width = (int) (d.getWidth() * 0.8);
        // Example: a display 1080 pixels wide gives an 864-pixel dialog; the int cast drops any
        // fraction.
        dialogWindow.setAttributes(p);

        Effectstype ffect = Effectstype.Slideleft;
        // 效果
        BaseEffects animator = ffect.getAnimator();
        // The animation runs on the content view and is started just before show, so it plays as
        // the dialog appears.
        animator.setDuration(700);
        animator.start(view);
        dialog.show();

        view.findViewById(R.id.dizigui_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;

                // Same rule as di_zi_gui_quan_wen: at most one splash per instance through
                // dzg_splash_ad_show_number, and none once the total reaches 3.
                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                        if (dzg_splash_ad_show_number != 0 || zong_splash_ad_show_number >= 3) {
                            it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                    com.example.mali.baidu.dizigui.StartActivity.class);
                        } else {
                            zong_splash_ad_show_number++;
                            dzg_splash_ad_show_number++;
                            it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                    SplashDZGActivity.class);
                        }
                    } else {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                com.example.mali.baidu.dizigui.StartActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            com.example.mali.baidu.dizigui.StartActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Same routing and counter as the fan_ti_zi button.
        view.findViewById(R.id.fantizi_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(ftz_splash_ad_show_number != 0 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                com.example.mali.baidu.fantizi.StartActivity.class);
                    } else {
                        zong_splash_ad_show_number++;
                        ftz_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashFTZActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            com.example.mali.baidu.fantizi.StartActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Same routing and counter as han_zi_to_pin_yin.
        view.findViewById(R.id.pinyin_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(hztpy_splash_ad_show_number != 0 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, MainActivity.class);
                    } else {
                        zong_splash_ad_show_number++;
                        hztpy_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                SplashHZTPYActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, MainActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });


        ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        // Despite its id, about_us opens the sanzijing screen, following the same szj counter rule
        // as san_zi_jing_quan_wen.
        Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
        Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
        about_us.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent it01;

                if(UtilAdsShow.judgeWhetherShowAds(ZongChengXuStartOfBaiJiaXIngActivity.this)) {
                    if(szj_splash_ad_show_number != 0 || zong_splash_ad_show_number >= 3) {
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                                com.example.mali.baidu.hanzitopinyin.sanzijing.StartActivity.class);
                    } else {
                        zong_splash_ad_show_number++;
                        szj_splash_ad_show_number++;
                        it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, SplashSZJActivity.class);
                    }
                } else {
                    it01 = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this,
                            com.example.mali.baidu.hanzitopinyin.sanzijing.StartActivity.class);
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Both close_image and close_button only dismiss the dialog; nothing is written.
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Reuses the how_to_use_di_zi_gui layout as an exit confirmation. It relabels the first line
     * and the two buttons, and hides the second line and the star. Only the confirm button calls
     * finish, after dismissing; cancel and the close image just dismiss.
     */
    public void showExitAppDialog() {
        // 自定义的dialog布局
        View view = LayoutInflater.from(ZongChengXuStartOfBaiJiaXIngActivity.this).
                inflate(R.layout.how_to_use_di_zi_gui, null);
        final MyDialog dialog = new MyDialog(ZongChengXuStartOfBaiJiaXIngActivity.this, view,
                com.sx.brainsharp.R.style.dialog);
        // 获取dialog的Window
        Window dialogWindow = dialog.getWindow();
        // 获取窗口的管理者
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        // 获取窗口对话框当前的参数值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // 宽度设置为屏幕的0.8
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);

        // Slides in from the right, where moreSoftware slides from the left, with the same 700 ms
        // duration and 80% width.
        Effectstype ffect = Effectstype.Slideright;
        // 效果
        BaseEffects animator = ffect.getAnimator();
        animator.setDuration(700);
        animator.start(view);
        dialog.show();

        Button shuo_ming_first = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
        shuo_ming_first.setText("  " + "确定退出程序.");

        Button shuo_ming_secong = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
        shuo_ming_secong.setVisibility(View.GONE);

        Button secong_star = (Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star);
        secong_star.setVisibility(View.GONE);

        ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
        about_us.setText("确  定");
        Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);

        about_us.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                finish();
            }
        });

        close_button.setText("取  消");
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * With the member panel visible, any back event, down or up, returns to tab 0 and is consumed.
     * Otherwise a back ACTION_DOWN is consumed after UtilAd.showBackAd, so the default back
     * behaviour does not finish the activity here. Every other key goes to the superclass, and its
     * result is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean whetherEnterFather = true;
        if(keyCode == KeyEvent.KEYCODE_BACK && (findViewById(R.id.user_layout).getVisibility()) == View.VISIBLE) {
            findViewById(R.id.user_layout).setVisibility(View.INVISIBLE);
            findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.button_buy_vip_layout_in_start).setVisibility(View.VISIBLE);
            UtilAnimation.addViewClickEffect(findViewById(R.id.button_buy_vip_layout_in_start));
            tab_view.setCurrentTab(0);
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            UtilAd.showBackAd(this);
        } else{
            whetherEnterFather = super.onKeyDown(keyCode, event);
        }
        return whetherEnterFather;
    }

    /**
     * Shows the privacy notice with two clickable phrases: privacy_tips_key1 opens
     * UserAgreementActivity and privacy_tips_key2 opens PrivacyActivity.
     */
    private void showPrivacy() {
        final PrivacyDialog dialog = new PrivacyDialog(this, R.layout.dialog_privacy);
        TextView tv_privacy_tips = (TextView) dialog.findViewById(R.id.tv_privacy_tips);
        TextView btn_exit = (TextView) dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = (TextView) dialog.findViewById(R.id.btn_enter);
        dialog.show();

        //整个SpannableString拼接字符串的内容
        String string = getResources().getString(R.string.privacy_tips);
        //找出关键字的字符串位置
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        // Precondition: privacy_tips must contain both key strings. If either is missing, indexOf
        // returns -1 and the setSpan calls below throw because of the negative start. Only the
        // first occurrence of each key is styled.
        int index1 = string.indexOf(key1);
        int index2 = string.indexOf(key2);
        //创建一个SpannableString对象
        SpannableString spannedString = new SpannableString(string);
        //设置关键字一颜色
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right after a key take on its style. The
        // text is not edited after setText here, so this only matters if that changes.
        spannedString.setSpan(colorSpan1, index1, index1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置关键字二颜色
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        spannedString.setSpan(colorSpan2, index2, index2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置关键字一字体大小
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(18, true);
        // The true argument makes 18 a size in dip rather than in pixels.
        spannedString.setSpan(sizeSpan1, index1, index1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置关键字二字体大小
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(18, true);
        spannedString.setSpan(sizeSpan2, index2, index2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置关键字一点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, UserAgreementActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super skips the default link colour and underline, so the blue comes
                // only from the ForegroundColorSpan set above.
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(clickableSpan1, index1, index1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置关键字二点击事件
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZongChengXuStartOfBaiJiaXIngActivity.this, PrivacyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(clickableSpan2, index2, index2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Colour 0 is fully transparent, which removes the highlight a tap on a link would
        // otherwise leave. LinkMovementMethod must be set for the ClickableSpans to receive taps.
        tv_privacy_tips.setHighlightColor(0);
        //开始响应点击事件
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_tips.setText(spannedString);

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Same 80% width rule as the other dialogs, applied after show.
        params.width = (int)(defaultDisplay.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);

        // Declining stores false under SAN_ZI_JING_PRIVACY and finishes this activity; accepting
        // stores true and only dismisses the dialog.
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SPUtil.put(ZongChengXuStartOfBaiJiaXIngActivity.this, SAN_ZI_JING_PRIVACY, false);
                finish();
            }
        });
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SPUtil.put(ZongChengXuStartOfBaiJiaXIngActivity.this, SAN_ZI_JING_PRIVACY, true);
            }
        });
    }
}
