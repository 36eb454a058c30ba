/*
 * Start screen that, on each creation, may show the dialog from UtilDialog.showTanKuangAdsDialog
 * based on counters kept through SPUtil, then wires buttons to open other screens and to slide a
 * bottom panel in and out. The dialog logic reads the stored timestamp and daily count, compares
 * dates with TimeUtil, and writes the counters back so the next launch sees them. Every slide of
 * the panel first checks that no animation is running on it. A key press closes the panel if it is
 * open; otherwise Back shows the exit confirmation built by showExitAppDialog.
 */
package com.example.mali.baidu.hanzitopinyin;

import com.example.shipin.view.MyDialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.gsc.AppStart;
import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.SPUtil;
import com.example.mali.shipin.util.TimeUtil;
import com.example.mali.util.hanzitopinyin.UtilAd;
import com.example.mali.util.UtilAdsShow;
import com.example.mali.shipin.util.UtilDialog;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuan;
import com.sx.util.UtilAnimation;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DuiLianStartActivity extends AppCompatActivity {
    /**
     * Preference keys used with SPUtil: total launch count, the timestamp written each time the
     * dialog is shown, and how many times it was shown on that day.
     */
    public static String SOFTWARE_OPEN_NUMBERS="software_open_numbers";
    public static String LAST_TIME_OPEN_SOFTWARE_DATE="last_time_open_software_date";
    public static String TODAY_TAN_KUANG_ADS_SHOW_TIMES="today_tan_kuang_ads_show_times";
    /**
     * Keys the second button writes into the "data" preference file before opening ErTongLeYuan.
     */
    public static String SHI_PIN_MODEL = "ShiPinModel";
    public static String WHICH_KIND_SHI_PIN="WhichKindShiPin";

    String duan_luo_qian_mian_kong_ge = "          ";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dui_lian_start_activity);


        Date date = new Date();
        // The empty default means no timestamp has been stored yet, which is handled as its own
        // case below.
        String last_time_open_software_date_str = (String) SPUtil.get(DuiLianStartActivity.this, LAST_TIME_OPEN_SOFTWARE_DATE, "");
        int today_tan_kuang_ads_show_times_num = (int) SPUtil.get(DuiLianStartActivity.this, TODAY_TAN_KUANG_ADS_SHOW_TIMES, 0);


        SimpleDateFormat  df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now_date = new Date();
        // Both dates use the same format pattern; only whether the result is zero or not is used
        // below, with zero taken as the same day.
        long date_diatance_number = TimeUtil.getTwoDayNumber(df.format(now_date), last_time_open_software_date_str);
        System.out.println("date_diatance_number   =====    "+date_diatance_number);
        System.out.println("today_tan_kuang_ads_show_times_num   =====    "+today_tan_kuang_ads_show_times_num);

        // When UtilAdsShow says no, none of the counters are read or changed further.
        if (UtilAdsShow.judgeWhetherShowAds(DuiLianStartActivity.this)) {
            int software_open_numbers = (int) SPUtil.get(DuiLianStartActivity.this, SOFTWARE_OPEN_NUMBERS, 0);

            // The first two launches (stored 0 and 1) only increase the counter. From stored 2 on,
            // 3 is written and the dialog rules apply.
            if (software_open_numbers >= 2) {
                SPUtil.put(DuiLianStartActivity.this, SOFTWARE_OPEN_NUMBERS, software_open_numbers+1);
                // With no stored timestamp, the dialog is shown and today's count starts at 1.
                if (last_time_open_software_date_str == null || last_time_open_software_date_str.equals("")) {
                    SPUtil.put(DuiLianStartActivity.this, LAST_TIME_OPEN_SOFTWARE_DATE, df.format(date));
                    SPUtil.put(DuiLianStartActivity.this, TODAY_TAN_KUANG_ADS_SHOW_TIMES, 1);
                    UtilDialog.showTanKuangAdsDialog(DuiLianStartActivity.this);
                }else{
                    // Same day: the dialog shows at most twice. With a stored count of 1 it shows
                    // and 2 is written, so later launches that day skip it.
                    if (date_diatance_number == 0)
                    {
                        if (today_tan_kuang_ads_show_times_num < 2)
                        {
                            //同一天
                            UtilDialog.showTanKuangAdsDialog(DuiLianStartActivity.this);
                            // The timestamp is refreshed so the next same-day check compares
                            // against this launch.
                            SPUtil.put(DuiLianStartActivity.this, LAST_TIME_OPEN_SOFTWARE_DATE, df.format(date));
                            SPUtil.put(DuiLianStartActivity.this, TODAY_TAN_KUANG_ADS_SHOW_TIMES, today_tan_kuang_ads_show_times_num + 1);
                        }
                    }
                    else{
                        // On a different day the dialog is shown and the daily count is reset to
                        // 1.
                        UtilDialog.showTanKuangAdsDialog(DuiLianStartActivity.this);
                        SPUtil.put(DuiLianStartActivity.this, LAST_TIME_OPEN_SOFTWARE_DATE, df.format(date));
                        SPUtil.put(DuiLianStartActivity.this, TODAY_TAN_KUANG_ADS_SHOW_TIMES, 1);
                    }
                }
            }else{
                SPUtil.put(DuiLianStartActivity.this, SOFTWARE_OPEN_NUMBERS, software_open_numbers+1);
            }

        }

        // Opens AppStart with a left-slide transition; this activity is not finished, so Back
        // returns here.
        findViewById(R.id.button_dui_lian_da_quan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it01 = new Intent(DuiLianStartActivity.this, AppStart.class);
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        findViewById(R.id.button_dui_lian_zhi_shi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() writes synchronously, so mode 3 and kind 12 are stored before the next
                // screen is started.
                SharedPreferences.Editor edit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                edit.putInt(SHI_PIN_MODEL, 3);
                edit.putInt(WHICH_KIND_SHI_PIN,12);
                edit.commit();

                Intent it01 = new Intent(DuiLianStartActivity.this, ErTongLeYuan.class);
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });


        findViewById(R.id.button_geng_duo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null animation means a slide is still running, so the tap is ignored
                // rather than starting a second animation.
                if(findViewById(R.id.geng_duo_gong_neng_layout).getAnimation()==null)
                {
                    UtilAnimation.addBottomMoveInAnimation(findViewById(R.id.geng_duo_gong_neng_layout));
                }

            }
        });

        // The close icon and a tap on the panel itself both slide it out, under the same
        // running-animation guard.
        findViewById(com.android.mali.tangshi.R.id.close_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(findViewById(R.id.geng_duo_gong_neng_layout).getAnimation()==null) {
                    UtilAnimation.addBottomMoveOutAnimation(findViewById(R.id.geng_duo_gong_neng_layout));
                }
            }
        });

        findViewById(R.id.geng_duo_gong_neng_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(findViewById(R.id.geng_duo_gong_neng_layout).getAnimation()==null) {
                    UtilAnimation.addBottomMoveOutAnimation(findViewById(R.id.geng_duo_gong_neng_layout));
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // While the panel is visible and not animating, any key slides it out and is consumed,
        // since result stays true. If it is still animating, Back falls through to the exit
        // dialog.
        if(findViewById(R.id.geng_duo_gong_neng_layout).getVisibility()==View.VISIBLE&&findViewById(R.id.geng_duo_gong_neng_layout).getAnimation()==null)
        {
            UtilAnimation.addBottomMoveOutAnimation(findViewById(R.id.geng_duo_gong_neng_layout));
        }
        else if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            // Back is consumed here. The activity is finished only by the dialog's exit button.
            showExitAppDialog(this);
        }
        else
        {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Builds a confirmation dialog from a shared layout, relabels its buttons as close and exit,
     * and fills its container with an ad from UtilAd. It is static and takes the Activity to
     * finish, so any activity can reuse it.
     */
    public static void showExitAppDialog(final Activity context){
        View view =  LayoutInflater.from(context).inflate(com.android.mali.tangshi.R.layout.how_to_use_di_zi_gui_shipin,null);
        final MyDialog dialog2 = new MyDialog(context, view, R.style.PrivacyThemeDialog);
        Window dialogWindow = dialog2.getWindow();
        final android.view.WindowManager m;
        m = context.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // Example: a display 1080 pixels wide gives 1036.8, which the cast truncates to 1036.
        p.width = (int) (d.getWidth() * 0.96);    //宽度设置为屏幕的96%
        dialogWindow.setAttributes(p);

        ImageButton close_image = (ImageButton)view.findViewById(com.android.mali.tangshi.R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog2.dismiss();
            }
        });

        // The layout's about_us button is reused as a second close button; only close_button
        // finishes the activity.
        final Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
        about_us.setText("关  闭");
        final Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
        about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog2.dismiss();
            }
        });
        close_button.setText("退  出");
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog2.dismiss();
                context.finish();
            }
        });
        TextView change_result_head = (TextView) view.findViewById(com.android.mali.tangshi.R.id.change_result_head);
        change_result_head.setText("确定退出？");
        LinearLayout container = (LinearLayout) view.findViewById(com.android.mali.tangshi.R.id.container);
        UtilAd.showCustomAd(container, context);
        // Not cancelable, so Back and outside taps leave it open; only its buttons dismiss it.
        dialog2.setCancelable(false);
        dialog2.show();
    }
}
