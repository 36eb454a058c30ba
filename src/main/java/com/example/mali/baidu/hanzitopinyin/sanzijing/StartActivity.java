/*
 * Builds the app's start screen. onCreate first runs the SanZiJingData loaders, then reads their
 * results into result_of_show and the chapter list. A two-tab control toggles between that list
 * (gview) and shi_pin_layout. Each row tap in AltColorAdapter picks a target from its position: a
 * fixed screen, or goToShowPage, which stores the chapter in the "data" preferences before
 * starting SanZiJing. The back key and the exit button both go to UtilAd.showBackAd. The about
 * button and showExitAppDialog open 80%-wide animated dialogs built from inflated layouts.
 */
package com.example.mali.baidu.hanzitopinyin.sanzijing;

import com.example.shipin.view.MyDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.example.mali.data.prepare.sanzijing.SanZiJingData;
import com.example.mali.data.prepare.sanzijing.ZhangJie;
import com.example.mali.sanzijing.quanwen01.R;
import com.example.mali.shipin.util.Util;
import com.example.mali.util.hanzitopinyin.UtilAd;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lidynast.customdialog.dialog.effects.BaseEffects;
import com.lidynast.customdialog.dialog.Effectstype;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StartActivity extends AppCompatActivity {
    /**
     * Public and static, so other classes can read it. From onCreate on it points at the same list
     * object as SanZiJingData.data_list_search, not at this initial empty list.
     */
    public static List<Map<String,Object>> result_of_show = new ArrayList<>();
    AnimationDrawable animationDrawable;
    LinearLayout loading;

    private Dialog progressDialog;
    SegmentTabLayout tab_view;

    /**
     * Tab order matters: onTabSelect treats index 0 as the list and index 1 as the video layout.
     */
    private String[] mTitles = {"原文", "视频"};

    private ViewGroup mContainer;
    static final String WHETHER_SHOW_SHENG_MING = "whetheShowShengMing";
    private static final String TAG = "VerticalSplash";

    private static final String POSITION_ID = "YOUR_POSITION_ID";

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
        }
    };

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.start_sanzijing);

        // These static loaders must run before the code below reads SanZiJingData.yuan_wen_play
        // and SanZiJingData.data_list_search. Each pair keeps its order, getShowData after getData
        // and handlePlayData after getPlayData.
        SanZiJingData.getData();
        SanZiJingData.getShowData();

        SanZiJingData.getPlayData();
        SanZiJingData.handlePlayData();

        tab_view = (SegmentTabLayout) findViewById(R.id.tab_view);

        final View shi_pin_layout = findViewById(R.id.shi_pin_layout);


        // The labels come from mTitles, so tab positions follow that array's order.
        tab_view.setTabData(mTitles);
        tab_view.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Exactly one of the two views is visible. INVISIBLE, unlike GONE, keeps the
                // hidden view's space in the layout.
                if(position == 0){
                    shi_pin_layout.setVisibility(View.INVISIBLE);
                    findViewById(R.id.gview).setVisibility(View.VISIBLE);
                } else if(position == 1){
                    shi_pin_layout.setVisibility(View.VISIBLE);
                    findViewById(R.id.gview).setVisibility(View.INVISIBLE);
                }
            }

            // Reselecting a tab leaves visibility unchanged, because onTabSelect already set it.
            @Override
            public void onTabReselect(int position) {

            }
        });

        System.out.println("\u4e09\u5b57\u7ecf\u6717\u8bfb\u539f\ufffd?   =  " + SanZiJingData.yuan_wen_play);


        result_of_show = SanZiJingData.data_list_search;

        ListView zhang_jie = (ListView) findViewById(R.id.gview);

        // Each row binds the "zhangjie" value of one map from ZhangJie.getZhangJieShow() into
        // zhang_jie_name. The list order fixes which position each row has in getView's routing.
        AltColorAdapter simpleAdapter_zhang_jie_adapter = new AltColorAdapter(this,
                ZhangJie.getZhangJieShow(), R.layout.zhang_jie_single_line_sanzijing,
                new String[] {"zhangjie"}, new int[] {
                R.id.zhang_jie_name
        });

        // If the layout has no gview, no adapter is attached and the list stays empty.
        if (zhang_jie != null) {
            zhang_jie.setAdapter(simpleAdapter_zhang_jie_adapter);
        }


        ImageButton exit_app = (ImageButton) findViewById(R.id.exit_app);


        // This does not finish the activity directly. It takes the same path as the hardware back
        // key in onKeyDown.
        exit_app.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                UtilAd.showBackAd(StartActivity.this);
            }
        });

        ImageButton about_us = (ImageButton) findViewById(R.id.about_us);
        // The button is made visible in code, whatever the layout sets. A tap opens the
        // moreSoftware dialog.
        about_us.setVisibility(View.VISIBLE);
        about_us.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                moreSoftware();
            }
        });

        UtilAd.showInScreenAd(this);

    }

    public void showExitAppDialog() {
        View view = LayoutInflater.from(StartActivity.this)
                .inflate(R.layout.how_to_use_di_zi_gui, null);
        // Sizing and animation are applied before show(). The width is set through the window
        // attributes, so it replaces the width the dialog style gives.
        final MyDialog dialog = new MyDialog(StartActivity.this, view, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // On a 1080-pixel-wide display this gives 864. The int cast truncates, so a 1081-pixel
        // display also gives 864 (864.8).
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p); // 设置生效
        Effectstype ffect = Effectstype.Slideright;
        BaseEffects animator = ffect.getAnimator();
        animator.setDuration(700);
        // The 700 ms slide is applied to the inflated content view, not to the dialog window.
        animator.start(view);
        dialog.show();

        Button shuo_ming_first = (Button) view.findViewById(R.id.shuo_ming_first);
        shuo_ming_first.setText("  \u786e\u5b9a\ufffd?\u51fa\u7a0b\ufffd?.");

        ImageButton close_image = (ImageButton) view.findViewById(R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        Button about_us = (Button) view.findViewById(R.id.about_us);
        about_us.setText("\ufffd?  \ufffd?");

        Button close_button = (Button) view.findViewById(R.id.close_button);

        // Whatever its id, this button dismisses the dialog and then calls finish(), so it closes
        // the activity. The close image and close_button only dismiss.
        about_us.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                finish();

            }
        });
        close_button.setText("\ufffd?  \ufffd?");
        close_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Blocks the calling thread for about two seconds. If the thread is interrupted, the trace is
     * printed and the method returns early.
     */
    private void spandTimeMethod() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On focus loss the dialog is hidden rather than dismissed, so the same instance can be
        // shown again. The null check covers a dialog that was never created.
        if (!hasFocus) {
            if (progressDialog != null) {
                progressDialog.hide();
            }
        }
    }

    /**
     * i is a chapter index already shifted by the adapter. For example, row 3 gives 2.
     */
    public void goToShowPage(int i) {
        SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
        editor.putInt("whichZhangJie", i);
        editor.putInt("whichModeToChange", 0);
        // commit() writes synchronously, so both values are stored before SanZiJing starts and
        // reads them.
        editor.commit();
        Intent it01 = new Intent(StartActivity.this, SanZiJing.class);
        startActivity(it01);

    }

    /**
     * Only the key-down of BACK is handled. Returning true stops the default back action, so
     * leaving the app depends on showBackAd. All other keys go to super.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            UtilAd.showBackAd(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the same kind of dialog as showExitAppDialog, but with the more_software_szj layout
     * and a left slide.
     */
    public void moreSoftware() {

        View view = LayoutInflater.from(StartActivity.this)
                .inflate(R.layout.more_software_szj, null);
        final MyDialog dialog = new MyDialog(StartActivity.this, view, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p); // 设置生效
        Effectstype ffect = Effectstype.Slideleft;
        BaseEffects animator = ffect.getAnimator();
        animator.setDuration(700);
        animator.start(view);
        dialog.show();

        Button about_us = (Button) view.findViewById(R.id.about_us);
        about_us.setText("关于我们");
        about_us.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                startActivity(new Intent(StartActivity.this, AboutUs.class));
            }
        });

        // This entry dismisses the dialog after opening AboutUs. The langdu_layout entry below
        // leaves the dialog open.
        view.findViewById(R.id.help_layout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent it01 = new Intent(StartActivity.this, AboutUs.class);
                startActivity(it01);

                // overridePendingTransition must follow startActivity to affect that transition.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.langdu_layout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Util.addViewClickEffect(arg0);
                Intent it01 = new Intent(StartActivity.this, SanZiJingLangDu.class);
                startActivity(it01);
                overridePendingTransition(R.anim.in_translate_top, R.anim.out_translate_top);
            }
        });


        ImageButton close_image = (ImageButton) view.findViewById(R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        Button about_us_dialog = (Button) view.findViewById(R.id.about_us_dialog);

        Button close_button = (Button) view.findViewById(R.id.close_button);

        // Unlike help_layout, this opens AboutUs but does not dismiss the dialog.
        about_us_dialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent it01 = new Intent(StartActivity.this, AboutUs.class);
                startActivity(it01);
                System.out.println("\u5173\u4e8e\u6211\u4eec\u8fd0\u884c\ufffd?");
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        close_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }



    /**
     * An inner, non-static class, so its click handlers can call startActivity and goToShowPage on
     * the enclosing activity.
     */
    public class AltColorAdapter extends SimpleAdapter {

        public AltColorAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // super.getView binds the row data and may reuse convertView. The listener is set
            // again on every call, so a reused row always routes by its current position.
            final View localView = super.getView(position, convertView, parent);
            localView.findViewById(R.id.zhang_jie_layout)
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View arg0) {

                            // The listener captures the final position parameter, so a tap is
                            // judged by the row's index in the adapter.
                            Util.addViewClickEffect(localView);

                            // 0: 朗读, 8: 关于我们, 9: 小知识, 其余为章节
                            if (position == 0) {
                                Intent it01 = new Intent(StartActivity.this, SanZiJingLangDu.class);
                                startActivity(it01);
                                overridePendingTransition(R.anim.in_translate_top, R.anim.out_translate_top);
                            }
                            else if (position == 8) {
                                Intent it01 = new Intent(StartActivity.this, AboutUs.class);
                                startActivity(it01);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            } else if (position == 9) {
                                Intent it01 = new Intent(StartActivity.this, SanZijingXiaoZhiShi.class);
                                startActivity(it01);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            } else {
                                // Rows 1 to 7 and from 10 on become chapter index position - 1;
                                // row 1 gives 0 and row 10 gives 9. Rows 8 and 9 are handled
                                // above, so chapter indices 7 and 8 never come from this path.
                                goToShowPage(position - 1 );
                            }

                        }
                    });

            // Hidden with GONE on every row, so it takes no space, whatever the row layout sets.
            localView.findViewById(R.id.container)
                    .setVisibility(View.GONE);

            return localView;
        }
    }


}
