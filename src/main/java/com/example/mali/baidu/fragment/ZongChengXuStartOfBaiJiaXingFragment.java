/*
 * Builds the home screen that lists the app's learning modules and launches each one in its own
 * activity, with a slide-in transition. onCreateView inflates the layout and starts Bmob. It then
 * wires a two-tab control that switches between the content panel and the membership panel, an
 * expandable "more features" panel, and one click handler per module. The SharedPreferences file
 * "data" holds the state shared across launches: an open counter, a one-time first-run seed, and
 * selector integers committed just before some activities start. Instance counters cap how many
 * launches are counted while the ad check passes. Private Bmob helpers look up a user by phone
 * number, update that user's VIP expiry and save consumption records, reporting problems through a
 * reused toast.
 */
package com.example.mali.baidu.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.android.gsc.AppStart;
import com.android.mali.tangshi.songci.R;
import com.example.mali.baidu.bean.ConsumeRecord;
import com.example.mali.baidu.bean.User;
import com.example.mali.baidu.fantizi.StageSelect;
import com.example.mali.baidu.hanzitopinyin.AllShiPinActivity;
import com.example.mali.baidu.hanzitopinyin.BaiJiaXingStartActivity;
import com.example.mali.baidu.hanzitopinyin.FeedbackActivity;
import com.example.mali.baidu.hanzitopinyin.KaiTongVIPActivity;
import com.example.mali.baidu.hanzitopinyin.LoginActivity;
import com.example.mali.data.prepare.GuanZhuStringHandle;
import com.example.mali.util.hanzitopinyin.UtilAd;
import com.example.mali.util.UtilAdsShow;
import com.sx.util.UtilAnimation;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuan;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.superchengyu.ChengYuStartActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mali.chengyu.jielong.ui.WelcomeActivity;
import com.sx.brainsharp.StartActivity;
import com.sx.util.WeiboDialogUtils;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Also registered as the ExpandableLayout's update listener, so onExpansionUpdate receives every
 * animation frame of the "more features" panel and keeps the arrow button's rotation in step with
 * it.
 */
public class ZongChengXuStartOfBaiJiaXingFragment extends Fragment implements ExpandableLayout.OnExpansionUpdateListener{
    private static final String TAG = "VerticalSplash";
    /**
     * Cached from getActivity() at the start of onCreateView; every click handler and Bmob
     * callback uses it as the Context, so none of them may run before onCreateView.
     */
    Activity activity;
    private ExpandableLayout expandableLayout;
    private ImageButton expand_button;
    private String SAN_ZI_JING_PRIVACY = "san_zi_jing_privacy";
    Toast mToast;
    /**
     * Key in the "data" preferences file under which the number of times this screen's view was
     * created is stored.
     */
    public static final String ZONG_CHENG_XU_START_OPEN_NUMBER = "zong_cheng_xu_start_open_number";


    /**
     * Per-module launch counters, one per module family. They are plain instance fields and
     * onCreateView never resets them, so they keep counting while this fragment instance lives and
     * start at zero only in a new instance.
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
     * Total of all module counters above. Every counting branch requires it to be below 3, so at
     * most three launches are counted per fragment instance, whichever modules they come from.
     */
    public int zong_splash_ad_show_number = 0;


    /**
     * Application id handed to Bmob.initialize in onCreateView; the Bmob queries, saves and
     * updates further down depend on that call having run.
     */
    public static String BOMB_APPID = "YOUR_BMOB_APP_ID";
    /**
     * Closed by updateUser when a Bmob update finishes; no code here assigns it.
     */
    private Dialog mWeiboDialog;

    /**
     * Preference keys written by the video buttons before they start ErTongLeYuan; each button
     * stores its own pair of integers under SHI_PIN_MODEL and WHICH_KIND_SHI_PIN.
     */
    public static String SHI_PIN_MODEL = "ShiPinModel";
    public static String WHICH_KIND_SHI_PIN = "WhichKindShiPin";
    /**
     * Preference key for the first-run flag: 0 (the default when absent) means the attention
     * strings have not yet been seeded, and 1 means they have.
     */
    public static String WHETHER_SHOW_SHENG_MING = "whetheShowShengMing";
    public SegmentTabLayout tab_view;
    /**
     * Tab titles in index order: position 0 shows the learning content panel and position 1 shows
     * the membership panel, matching the branches in the tab listener.
     */
    private String[] mTitles = {"学习内容", "会员信息"};


    /**
     * Inflates the layout and binds every control. It has side effects on each call: it
     * initializes Bmob, increments the persisted open counter and may seed the attention strings.
     * The view is inflated without a parent, and the inner listeners capture the final view and
     * user_layout references so they can look up siblings later.
     */
    @SuppressLint("ShowToast")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = getActivity();

        final View view = inflater.inflate(R.layout.zong_cheng_xu_start_baijiaixng_fragment, null);

        // Must run before any BmobQuery or save in this class, since they all use the id
        // registered here.
        Bmob.initialize(activity, BOMB_APPID);
        tab_view = (SegmentTabLayout) view.findViewById(R.id.tab_view);
        final View user_layout =(View) view.findViewById(R.id.user_layout);

        tab_view.setTabData(mTitles);

        // The buy-VIP shortcut opens the membership panel directly and selects tab 1. It also
        // stops and hides its own pulsing animation so it does not keep drawing attention while
        // the membership panel is showing.
        view.findViewById(R.id.button_buy_vip_layout_in_start).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                user_layout.setVisibility(View.VISIBLE);
                view.findViewById(R.id.button_buy_vip_layout_in_start).clearAnimation();
                view.findViewById(R.id.button_buy_vip_layout_in_start).setVisibility(View.INVISIBLE);
                tab_view.setCurrentTab(1);
            }

        });

        // Starts the attention effect on the buy-VIP shortcut as soon as the view is built; tab 0
        // and the exit button restart it each time the content panel returns.
        UtilAnimation.addViewClickEffect(view.findViewById(R.id.button_buy_vip_layout_in_start));


        // Keeps the two panels mutually exclusive. Tab 0 shows content_layout and hides
        // user_layout, and tab 1 does the reverse. Tab 0 only restarts the shortcut's effect and
        // does not change its visibility, which the exit button restores.
        tab_view.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    user_layout.setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
                    UtilAnimation.addViewClickEffect(view.findViewById(R.id.button_buy_vip_layout_in_start));

                } else if (position == 1) {
                    user_layout.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.content_layout).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.button_buy_vip_layout_in_start).clearAnimation();
                    view.findViewById(R.id.button_buy_vip_layout_in_start).setVisibility(View.INVISIBLE);

                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        /*获得扩展布局*/
        expandableLayout = (ExpandableLayout) view.findViewById(R.id.expandable_layout);
        // Registers this fragment so onExpansionUpdate can rotate expand_button; expand_button is
        // only assigned a few lines later, which is fine because the listener is called only when
        // the layout animates.
        expandableLayout.setOnExpansionUpdateListener(this);
        /*获得扩展布局*/

        expand_button = (ImageButton) view.findViewById(R.id.expand_button);

        // Reads the stored count (0 when absent), adds one and commits it synchronously, so it
        // counts every view creation. For example, a stored 2 becomes 3 on this call and the
        // comparison below sees 3.
        int zong_cheng_xu_start_open_number = activity.getSharedPreferences("data", Context.MODE_PRIVATE).getInt(ZONG_CHENG_XU_START_OPEN_NUMBER, 0);

        SharedPreferences.Editor edit01 = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        zong_cheng_xu_start_open_number++;
        edit01.putInt(ZONG_CHENG_XU_START_OPEN_NUMBER, zong_cheng_xu_start_open_number);
        edit01.commit();

        if (zong_cheng_xu_start_open_number >= 3) {
            view.findViewById(R.id.more_gong_neng_layout).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.more_gong_neng_layout).setVisibility(View.VISIBLE);
        }



        // Opens the full video list with the same slide-in-from-left transition used by every
        // launcher on this screen; overridePendingTransition is called right after startActivity
        // so it applies to that launch.
        view.findViewById(R.id.button_all_shi_pin_layout).setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View arg0) {
                Intent it01 = new Intent(activity, AllShiPinActivity.class);
                startActivity(it01);

                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });



        view.findViewById(R.id.button_jian_yi_layout).setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View arg0) {
                Intent it01 = new Intent(activity, FeedbackActivity.class);
                startActivity(it01);

                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });


        view.findViewById(R.id.btn_login).setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View arg0) {
                Intent it01 = new Intent(activity, LoginActivity.class);
                startActivity(it01);

                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        view.findViewById(R.id.btn_kai_tong_vip).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01 = new Intent(activity, KaiTongVIPActivity.class);
                startActivity(it01);

                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });


        // The ad check decides nothing here: both branches start ChengYuStartActivity with the
        // same transition.
        view.findViewById(R.id.cheng_yu_ci_dian).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    Intent it01 = new Intent(activity, ChengYuStartActivity.class);
                    startActivity(it01);

                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                } else {
                    Intent it01 = new Intent(activity, ChengYuStartActivity.class);
                    startActivity(it01);

                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

            }
        });


        /*点击跳转到更多的功能列表*/
        view.findViewById(R.id.button_more_gong_neng_layout).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (expandableLayout.isExpanded()) {
                    expandableLayout.collapse();
                } else {
                    expandableLayout.expand();
                }
            }
        });
        /*点击跳转到更多的功能列表*/

        Button button_lin_shi = (Button) view.findViewById(R.id.button_lin_shi);
        // String concatenation turns whatever getGuanZhuMap returns into text, including a null
        // result, which shows as "null".
        button_lin_shi.setText("" + GuanZhuStringHandle.getGuanZhuMap(GuanZhuStringHandle.xing_guan_zhu));


        // The four puzzle buttons below all start the same StartActivity; the only difference is
        // the integer 1 to 4 committed under StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY. commit()
        // writes synchronously, so the value is stored before startActivity is called.
        view.findViewById(R.id.nao_jin_ji_zhuan_wan).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                edit.putInt(StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY, 1);
                edit.commit();

                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    Intent intent = new Intent(activity, StartActivity.class);
                    startActivity(intent);

                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent intent = new Intent(activity, StartActivity.class);
                    startActivity(intent);

                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });
        // Same as the handler above, with selector value 2.
        view.findViewById(R.id.mi_yu_da_quan).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                edit.putInt(StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY, 2);
                edit.commit();

                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    Intent intent = new Intent(activity, StartActivity.class);
                    startActivity(intent);

                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent intent = new Intent(activity, StartActivity.class);
                    startActivity(intent);

                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        // Same pattern with selector value 3.
        view.findViewById(R.id.li_wen_dui_yun).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                edit.putInt(StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY, 3);
                edit.commit();


                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    Intent intent = new Intent(activity, StartActivity.class);
                    startActivity(intent);

                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent intent = new Intent(activity, StartActivity.class);
                    startActivity(intent);

                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        // Same pattern with selector value 4.
        view.findViewById(R.id.cang_tou_shi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                edit.putInt(StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY, 4);
                edit.commit();

                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    Intent intent = new Intent(activity, StartActivity.class);
                    startActivity(intent);

                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent intent = new Intent(activity, StartActivity.class);
                    startActivity(intent);

                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }


            }
        });


        // The view id comes from a different generated R class than the surrounding ids; the
        // lookup works only if that id exists in this layout. Both branches open
        // AllShiPinActivity.
        view.findViewById(com.example.mali.dizigui.R.id.li_weng_dui_yun_shi_pin).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    Intent intent = new Intent(activity, AllShiPinActivity.class);
                    startActivity(intent);

                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent intent = new Intent(activity, AllShiPinActivity.class);
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        // Commits selector 4 under ErTongLeYuanNew's own WHICH_KIND_SHI_PIN key, not this class's
        // key, and then starts ErTongLeYuanNew.
        view.findViewById(R.id.bao_bao_xue_lun_yu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 4);
                edit.commit();

                Intent it01 = null;
                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    // The video counter test is <= 1, so it accepts 0 and 1, giving two counted
                    // launches. Trace: the first click goes 0→1, the second 1→2, and a third sees
                    // 2 and skips counting. The zong total below 3 still limits it, and every
                    // branch opens the same activity.
                    if (shipin_splash_ad_show_number <= 1 && zong_splash_ad_show_number < 3) {
                        shipin_splash_ad_show_number++;
                        zong_splash_ad_show_number++;
                        it01 = new Intent(activity, ErTongLeYuanNew.class);
                    }else {
                        it01 = new Intent(activity, ErTongLeYuanNew.class);
                    }
                }else {
                    it01 = new Intent(activity, ErTongLeYuanNew.class);
                }

                startActivity(it01);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Commits selector 11 under ErTongLeYuanNew's key and opens ErTongLeYuanNew; the ad check
        // does not change the destination.
        view.findViewById(R.id.an_quan_zhi_shi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 11);
                edit.commit();

                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    Intent it01 = new Intent(activity, ErTongLeYuanNew.class);
                    startActivity(it01);
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent it01 = new Intent(activity, ErTongLeYuanNew.class);
                    startActivity(it01);
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        // Same as the handler above, with selector 1.
        view.findViewById(R.id.san_shi_liu_ji).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 1);
                edit.commit();

                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    Intent it01 = new Intent(activity, ErTongLeYuanNew.class);
                    startActivity(it01);
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent it01 = new Intent(activity, ErTongLeYuanNew.class);
                    startActivity(it01);
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

            }
        });

        // Module counters test == 0, so each module is counted once per fragment instance. For
        // example, with zong at 2, the first tang-shi click makes both counters advance (zong
        // becomes 3), and every later counted branch anywhere then fails the zong < 3 test.
        view.findViewById(R.id.tang_shi_san_bai_shou).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent it01;
                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    if (tangshi_splash_ad_show_number == 0 && zong_splash_ad_show_number < 3) {
                        tangshi_splash_ad_show_number++;
                        zong_splash_ad_show_number++;
                        it01 = new Intent(activity, AppStart.class);
                    }else {
                        it01 = new Intent(activity, AppStart.class);
                    }
                } else {
                    it01 = new Intent(activity, AppStart.class);
                }
                startActivity(it01);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Stores the pair (3, 12) under SHI_PIN_MODEL and WHICH_KIND_SHI_PIN before starting
        // ErTongLeYuan. The video counting follows the <= 1 rule described above.
        view.findViewById(R.id.tang_shi_shi_pin).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                edit.putInt(SHI_PIN_MODEL, 3);
                edit.putInt(WHICH_KIND_SHI_PIN, 12);
                edit.commit();

                Intent it01;
                if (UtilAdsShow.judgeWhetherShowAds(activity)) {

                    if (shipin_splash_ad_show_number <= 1 && zong_splash_ad_show_number < 3) {
                        shipin_splash_ad_show_number++;
                        zong_splash_ad_show_number++;
                        it01 = new Intent(activity, ErTongLeYuan.class);
                    } else {
                        it01 = new Intent(activity, ErTongLeYuan.class);
                    }

                } else {
                    it01 = new Intent(activity, ErTongLeYuan.class);
                }
                startActivity(it01);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });


        // Counts the first idiom-chain launch under chengyujl_splash_ad_show_number when the ad
        // check passes and the total is below 3, then opens WelcomeActivity.
        view.findViewById(R.id.cheng_yu_jie_long).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;
                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    if (chengyujl_splash_ad_show_number == 0 && zong_splash_ad_show_number < 3) {
                        chengyujl_splash_ad_show_number++;
                        zong_splash_ad_show_number++;
                        it01 = new Intent(activity, WelcomeActivity.class);
                    }else {
                        it01 = new Intent(activity, WelcomeActivity.class);
                    }
                } else {
                    it01 = new Intent(activity, WelcomeActivity.class);
                }
                startActivity(it01);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Counted once per instance under bjx_splash_ad_show_number, then opens
        // BaiJiaXingStartActivity.
        view.findViewById(R.id.bai_jia_xing_quan_wen).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent it01;
                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    if (bjx_splash_ad_show_number == 0 && zong_splash_ad_show_number < 3) {
                        bjx_splash_ad_show_number++;
                        zong_splash_ad_show_number++;
                        it01 = new Intent(activity, BaiJiaXingStartActivity.class);
                    }else {
                        it01 = new Intent(activity, BaiJiaXingStartActivity.class);
                    }
                } else {
                    it01 = new Intent(activity, BaiJiaXingStartActivity.class);
                }
                startActivity(it01);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Stores the pair (1, 7) and opens ErTongLeYuan, sharing shipin_splash_ad_show_number with
        // every other video button, so all video buttons together get at most two counted
        // launches.
        view.findViewById(R.id.bai_jia_xing_shi_pin).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                edit.putInt(SHI_PIN_MODEL, 1);
                edit.putInt(WHICH_KIND_SHI_PIN, 7);
                edit.commit();


                Intent it01;
                if (UtilAdsShow.judgeWhetherShowAds(activity)) {

                    if (shipin_splash_ad_show_number <= 1 && zong_splash_ad_show_number < 3) {
                        shipin_splash_ad_show_number++;
                        zong_splash_ad_show_number++;
                        it01 = new Intent(activity, ErTongLeYuan.class);
                    } else {
                        it01 = new Intent(activity, ErTongLeYuan.class);
                    }

                } else {
                    it01 = new Intent(activity, ErTongLeYuan.class);
                }
                startActivity(it01);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Uses a fully qualified StartActivity from another package, because the imported
        // StartActivity name already refers to a different class. Counted once under
        // szj_splash_ad_show_number.
        view.findViewById(R.id.san_zi_jing_quan_wen).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent it01;
                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    if (szj_splash_ad_show_number == 0 && zong_splash_ad_show_number < 3) {
                        szj_splash_ad_show_number++;
                        zong_splash_ad_show_number++;
                        it01 = new Intent(activity, com.example.mali.baidu.hanzitopinyin.sanzijing.StartActivity.class);
                    }else {
                        it01 = new Intent(activity, com.example.mali.baidu.hanzitopinyin.sanzijing.StartActivity.class);
                    }
                } else {
                    it01 = new Intent(activity, com.example.mali.baidu.hanzitopinyin.sanzijing.StartActivity.class);
                }

                startActivity(it01);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Stores the pair (1, 5) and opens ErTongLeYuan; the two counter increments happen in the
        // reverse order from other handlers, which makes no difference.
        view.findViewById(R.id.san_zi_jing_shi_pin).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                edit.putInt(SHI_PIN_MODEL, 1);
                edit.putInt(WHICH_KIND_SHI_PIN, 5);
                edit.commit();

                Intent it01;
                if (UtilAdsShow.judgeWhetherShowAds(activity)) {

                    if (shipin_splash_ad_show_number <= 1 && zong_splash_ad_show_number < 3) {
                        zong_splash_ad_show_number++;
                        shipin_splash_ad_show_number++;
                        it01 = new Intent(activity, ErTongLeYuan.class);
                    } else {
                        it01 = new Intent(activity, ErTongLeYuan.class);
                    }

                } else {
                    it01 = new Intent(activity, ErTongLeYuan.class);
                }

                startActivity(it01);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Counted once under dzg_splash_ad_show_number, then opens the fully qualified dizigui
        // StartActivity.
        view.findViewById(R.id.di_zi_gui_quan_wen).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;
                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    if (dzg_splash_ad_show_number == 0 && zong_splash_ad_show_number < 3) {
                        zong_splash_ad_show_number++;
                        dzg_splash_ad_show_number++;
                        it01 = new Intent(activity, com.example.mali.baidu.dizigui.StartActivity.class);
                    }else {
                        it01 = new Intent(activity, com.example.mali.baidu.dizigui.StartActivity.class);
                    }
                } else {
                    it01 = new Intent(activity, com.example.mali.baidu.dizigui.StartActivity.class);
                }


                startActivity(it01);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Stores the pair (1, 6) for ErTongLeYuan under the shared video counter rule.
        view.findViewById(R.id.di_zi_gui_shi_pin).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                edit.putInt(SHI_PIN_MODEL, 1);
                edit.putInt(WHICH_KIND_SHI_PIN, 6);
                edit.commit();

                Intent it01;

                if (UtilAdsShow.judgeWhetherShowAds(activity)) {

                    if (shipin_splash_ad_show_number <= 1 && zong_splash_ad_show_number < 3) {
                        zong_splash_ad_show_number++;
                        shipin_splash_ad_show_number++;
                        it01 = new Intent(activity, ErTongLeYuan.class);
                    } else {
                        it01 = new Intent(activity, ErTongLeYuan.class);
                    }

                } else {
                    it01 = new Intent(activity, ErTongLeYuan.class);
                }
                startActivity(it01);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Counted once under qzw_splash_ad_show_number, then opens the qianziwen StartActivity.
        view.findViewById(R.id.qia_zi_wen_quan_wen).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;
                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    if (qzw_splash_ad_show_number == 0 && zong_splash_ad_show_number < 3) {
                        zong_splash_ad_show_number++;
                        qzw_splash_ad_show_number++;
                        it01 = new Intent(activity, com.example.mali.baidu.hanzitopinyin.qianziwen.StartActivity.class);
                    }else {
                        it01 = new Intent(activity, com.example.mali.baidu.hanzitopinyin.qianziwen.StartActivity.class);
                    }
                } else {
                    it01 = new Intent(activity, com.example.mali.baidu.hanzitopinyin.qianziwen.StartActivity.class);
                }


                startActivity(it01);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Stores the pair (1, 8) before opening ErTongLeYuan.
        view.findViewById(R.id.qia_zi_wen_shi_pin).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                edit.putInt(SHI_PIN_MODEL, 1);
                edit.putInt(WHICH_KIND_SHI_PIN, 8);
                edit.commit();


                Intent it01;
                if (UtilAdsShow.judgeWhetherShowAds(activity)) {

                    if (shipin_splash_ad_show_number <= 1 && zong_splash_ad_show_number < 3) {
                        zong_splash_ad_show_number++;
                        shipin_splash_ad_show_number++;
                        it01 = new Intent(activity, ErTongLeYuan.class);
                    } else {
                        it01 = new Intent(activity, ErTongLeYuan.class);
                    }

                } else {
                    it01 = new Intent(activity, ErTongLeYuan.class);
                }
                startActivity(it01);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Shares ftz_splash_ad_show_number with the challenge button below, so whichever of the
        // two is clicked first uses the single counted launch for both.
        view.findViewById(R.id.fan_ti_zi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;
                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    if (ftz_splash_ad_show_number == 0 && zong_splash_ad_show_number < 3) {
                        zong_splash_ad_show_number++;
                        ftz_splash_ad_show_number++;
                        it01 = new Intent(activity, com.example.mali.baidu.fantizi.StartActivity.class);
                    }else {
                        it01 = new Intent(activity, com.example.mali.baidu.fantizi.StartActivity.class);
                    }
                } else {
                    it01 = new Intent(activity, com.example.mali.baidu.fantizi.StartActivity.class);
                }


                startActivity(it01);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Opens StageSelect and checks the same ftz counter as the button above; after either one
        // has counted, this one is never counted.
        view.findViewById(R.id.fan_ti_zi_tiao_zhan).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01;
                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    if (ftz_splash_ad_show_number == 0 && zong_splash_ad_show_number < 3) {
                        zong_splash_ad_show_number++;
                        ftz_splash_ad_show_number++;
                        it01 = new Intent(activity, StageSelect.class);
                    }else {
                        it01 = new Intent(activity, StageSelect.class);
                    }
                } else {
                    it01 = new Intent(activity, StageSelect.class);
                }
                startActivity(it01);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Counted once under hztpy_splash_ad_show_number, then opens the fully qualified
        // hanzitopinyin MainActivity.
        view.findViewById(R.id.han_zi_to_pin_yin).setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View arg0) {
                Intent it01;
                if (UtilAdsShow.judgeWhetherShowAds(activity)) {
                    if (hztpy_splash_ad_show_number == 0 && zong_splash_ad_show_number < 3) {
                        zong_splash_ad_show_number++;
                        hztpy_splash_ad_show_number++;
                        it01 = new Intent(activity, com.example.mali.real.hanzitopinyin.MainActivity.class);
                    }else {
                        it01 = new Intent(activity, com.example.mali.real.hanzitopinyin.MainActivity.class);
                    }
                } else {
                    it01 = new Intent(activity, com.example.mali.real.hanzitopinyin.MainActivity.class);
                }

                startActivity(it01);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Stores the pair (1, 1) under this class's keys. ErTongLeYuanNew's key above is a
        // different constant, so equal numbers here and there need not mean the same selection.
        view.findViewById(R.id.xue_pin_yin_shi_pin).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {


                SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                edit.putInt(SHI_PIN_MODEL, 1);
                edit.putInt(WHICH_KIND_SHI_PIN, 1);
                edit.commit();

                Intent it01;
                if (UtilAdsShow.judgeWhetherShowAds(activity)) {

                    if (shipin_splash_ad_show_number <= 1 && zong_splash_ad_show_number < 3) {
                        zong_splash_ad_show_number++;
                        shipin_splash_ad_show_number++;
                        it01 = new Intent(activity, ErTongLeYuan.class);
                    } else {
                        it01 = new Intent(activity, ErTongLeYuan.class);
                    }

                } else {
                    it01 = new Intent(activity, ErTongLeYuan.class);
                }
                startActivity(it01);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // The exit button works in two steps. When the membership panel is showing, it restores
        // the content panel, the shortcut and its effect, and selects tab 0. Only when the content
        // panel is already showing does it hand off to UtilAd.showBackAd.
        ImageButton exit_app = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.exit_app);
        exit_app.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (view.findViewById(R.id.user_layout).getVisibility() == View.VISIBLE) {
                    view.findViewById(R.id.user_layout).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.button_buy_vip_layout_in_start).setVisibility(View.VISIBLE);

                    UtilAnimation.addViewClickEffect(view.findViewById(R.id.button_buy_vip_layout_in_start));
                    tab_view.setCurrentTab(0);
                } else {
                    UtilAd.showBackAd(activity);
                }

            }
        });

        // The about button is bound to a listener that takes no action when clicked.
        ImageButton about_us = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.about_us);
        about_us.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });

        // One-time seeding keyed on WHETHER_SHOW_SHENG_MING. While the stored flag is 0, it writes
        // the starting attention string and an empty surname string, then sets the flag to 1 in
        // the same commit. Later views therefore skip this block and keep the user's data.
        int whether_first_open = activity.getSharedPreferences("data", Context.MODE_PRIVATE).getInt(WHETHER_SHOW_SHENG_MING, 0);

        if (whether_first_open == 0) {

            SharedPreferences.Editor edit = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            edit.putString(GuanZhuStringHandle.WHETHER_ATTENTION_NUMBER_STRING_BJX, GuanZhuStringHandle.getStartAttentionString());
            edit.putString(GuanZhuStringHandle.GUAN_ZHU_XING_STRING_BJX, "");
            edit.putInt(WHETHER_SHOW_SHENG_MING, 1);
            edit.commit();

        }

        return view;
    }


    /**
     * Asynchronous lookup on the "mobilePhoneNumber" column. When the query succeeds with at least
     * one match, only the first User is used. It applies the new expiry through setVipExpireTime,
     * whose return value is passed on as the User to update. An error, a null list or an empty
     * list all produce the same "not registered" toast.
     */
    private void searchUser(String mobile_phone, final String vipExpireTime) {
        BmobQuery<User> categoryBmobQuery = new BmobQuery<User>();
        categoryBmobQuery.addWhereEqualTo("mobilePhoneNumber", mobile_phone);
        categoryBmobQuery.findObjects(new FindListener<User>() {

            @Override
            public void done(List<User> object, BmobException e) {
                if (e == null && object != null && !object.isEmpty()) {

                    User user = object.get(0);

                    //更改用户的基本信息
                    updateUser(user.getObjectId(), user.setVipExpireTime(vipExpireTime));

                } else {
                    ShowToast("当前手机号没有注册，请先注册账号");
                }
            }
        });
    }

    /**
     * Builds a ConsumeRecord from the three strings and saves it asynchronously; only success is
     * logged, and a failed save produces no message or retry.
     */
    private void saveUserSonsumeRecord(String mobile_phone, String consumptionAmount, String productName) {
        ConsumeRecord consumeRecord = new ConsumeRecord();
        consumeRecord.setMobilePhoneNumber(mobile_phone);
        consumeRecord.setConsumptionAmount(consumptionAmount);
        consumeRecord.setProductName(productName);
        consumeRecord.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    Log.e("BMOB   =====   ", "账号注册成功");

                }
            }
        });
    }

    /**
     * Pushes the changed fields of user to the row with the given objectId. The dialog is closed
     * in the callback whether the update succeeded or failed, and a failure is only logged.
     */
    private void updateUser(String userId, User user) {

        user.update(userId, new UpdateListener() {

            @Override
            public void done(BmobException e) {
                if (e != null) {
                    Log.e("BMOB", e.toString());
                }

                WeiboDialogUtils.closeDialog(mWeiboDialog);
            }

        });

    }


    /**
     * Shows text on the UI thread, so callers on any thread can use it; null or empty text is
     * ignored. One Toast instance is created lazily and then reused with new text, so a new
     * message replaces the one showing instead of queueing behind it.
     */
    public void ShowToast(final String text) {
        if (!TextUtils.isEmpty(text)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mToast == null) {
                        mToast = Toast.makeText(activity.getApplicationContext(), text,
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
     * Called on every frame while the panel expands or collapses; the arrow turns in proportion to
     * the open fraction. For example, 0.0 gives 0°, 0.5 gives 90° and 1.0 gives 180°, so a fully
     * open panel shows the arrow flipped.
     */
    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        Log.d("ExpandableLayout", "State: " + state);
        expand_button.setRotation(180 * expansionFraction);
    }
}
