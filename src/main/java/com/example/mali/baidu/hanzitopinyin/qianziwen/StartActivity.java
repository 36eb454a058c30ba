/*
 * Home screen: onCreate loads both text data sets through the static QianZiWenData and
 * SanZiJingData loaders, then builds a two-segment tab bar that swaps between the chapter list and
 * the video layout. It fills the chapter ListView through the inner AltColorAdapter and wires the
 * exit and about buttons. Row taps either open a fixed screen chosen by position or go through
 * goToShowPage, which saves the chosen chapter to the "data" SharedPreferences file and then
 * starts QianZiWen. The back key and the exit button both hand off to UtilAd.showBackAd. The two
 * dialog builders share the same 80%-width, 700 ms slide-in setup.
 */
package com.example.mali.baidu.hanzitopinyin.qianziwen;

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

import com.example.mali.baidu.hanzitopinyin.sanzijing.AboutUs;
import com.example.mali.data.prepare.qianziwen.QianZiWenData;
import com.example.mali.data.prepare.qianziwen.SanZiJingData;
import com.example.mali.data.prepare.qianziwen.ZhangJie;
import com.example.mali.qianziwenyuanwen.R;
import com.example.mali.shipin.util.Util;
import com.example.mali.util.qianziwen.UtilAd;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lidynast.customdialog.dialog.effects.BaseEffects;
import com.lidynast.customdialog.dialog.Effectstype;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *  首页
 */

public class StartActivity extends AppCompatActivity  {
    AnimationDrawable animationDrawable;
    /**
     * Any message, whatever its contents, dismisses progressDialog, so the field must already hold
     * a dialog when a message is handled.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
        }
    };
    private Dialog progressDialog;
    private static final String POSITION_ID = "";
    static final String WHETHER_SHOW_SHENG_MING = "whetheShowShengMing";
    private static final String TAG = "VerticalSplash";
    private ViewGroup mContainer;
    /**
     * Public and static, so it outlives this activity and is shared with anything that reads it;
     * onCreate points it at QianZiWenData's list object itself, not at a copy.
     */
    public static List<Map<String, Object>> result_of_show = new ArrayList<Map<String, Object>>();
    /**
     * Order matters: index 0 shows the chapter list and index 1 shows the video layout, matching
     * the position checks in onTabSelect.
     */
    private String[] mTitles = {"原文", "视频"};
    SegmentTabLayout tab_view;
    LinearLayout loading;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载首页布局
        setContentView(R.layout.start_qianziwen);
        // Both data sets are loaded synchronously on the UI thread before any view is wired, each
        // with the same get, show, play, handle call order.
        QianZiWenData.getData();
        QianZiWenData.getShowData();
        QianZiWenData.getPlayData();
        QianZiWenData.handlePlayData();
        SanZiJingData.getData();
        SanZiJingData.getShowData();
        SanZiJingData.getPlayData();
        SanZiJingData.handlePlayData();


        System.out.println("" + SanZiJingData.yuan_wen_play);
        // Plain reference assignment, so later changes made through either name are seen through
        // the other.
        result_of_show = QianZiWenData.data_list_search;
        tab_view = (SegmentTabLayout) findViewById(R.id.tab_view);
        // Declared final so the anonymous tab listener below can capture it.
        final View shi_pin_layout = findViewById(R.id.shi_pin_layout);

        tab_view.setTabData(mTitles);
        tab_view.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // INVISIBLE rather than GONE keeps both views' layout space reserved while they
                // swap; any position other than 0 or 1 changes nothing.
                if (position == 0) {
                    shi_pin_layout.setVisibility(View.INVISIBLE);
                    StartActivity.this.findViewById(R.id.gview).setVisibility(View.VISIBLE);
                } else if (position == 1) {//千字文视频、
                    shi_pin_layout.setVisibility(View.VISIBLE);
                    StartActivity.this.findViewById(R.id.gview).setVisibility(View.INVISIBLE);
                }
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {
            }
        });
        ListView zhang_jie = (ListView) findViewById(R.id.gview);
        // Each row map's "zhangjie" value is bound into the zhang_jie_name text view of the
        // single-line row layout.
        AltColorAdapter simpleAdapter_zhang_jie_adapter = new AltColorAdapter(this, ZhangJie.getZhangJieShow(),
                R.layout.zhang_jie_single_line_qianziwen, new String[]{"zhangjie"}, new int[]{R.id.zhang_jie_name});
        zhang_jie.setAdapter(simpleAdapter_zhang_jie_adapter);




        ImageButton exit_app = (ImageButton) findViewById(R.id.exit_app);
        //添加监听事件。。。
        exit_app.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The exit button does not finish the activity itself; it takes the same
                // UtilAd.showBackAd path as the back key in onKeyDown.
                UtilAd.showBackAd(StartActivity.this);
            }
        });


        final ImageButton about_us = (ImageButton) findViewById(R.id.about_us);
        // Made visible in code whatever the layout's default visibility is.
        about_us.setVisibility(View.VISIBLE);
        about_us.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                moreSoftware();
            }
        });

        // 加载首页广告

        UtilAd.showInScreenAd(this);

    }

    /**
     * Builds a dialog from the how-to-use layout that slides in from the right. Its about_us
     * button dismisses the dialog and finishes this activity, while close_image and close_button
     * only dismiss it.
     */
    public void showExitAppDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.how_to_use_di_zi_gui_qianziwen, null);
        final MyDialog dialog = new MyDialog(this, view, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // The int cast truncates: a 1080 px display gives 864, and a 1081 px display gives 864.8,
        // which becomes 864.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);

        Effectstype type = Effectstype.Slideright;
        BaseEffects animator = type.getAnimator();
        animator.setDuration(700);
        // The slide animation is started on the content view just before show, so it plays as the
        // dialog appears.
        animator.start(view);
        dialog.show();
        final Button shuo_ming_first = (Button) view.findViewById(R.id.shuo_ming_first);
        shuo_ming_first.setText("");

        ImageButton close_image = (ImageButton) view.findViewById(R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss(); //对话框消失

            }
        });

        Button about_us = (Button) view.findViewById(R.id.about_us);
        about_us.setText("");
        Button close_button = (Button) view.findViewById(R.id.close_button);


        about_us.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss(); //对话框消失
                // The dialog is dismissed before finish so its window is gone before the activity
                // that owns it closes.
                StartActivity.this.finish();
            }
        });

        close_button.setText("");
        close_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss(); //对话框消失
            }
        });
    }

    /**
     * Blocks the calling thread for 2000 ms; an interrupt is only printed, so the method returns
     * early without restoring the interrupt flag.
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
        // hide keeps the dialog object so it can be shown again, unlike the handler above, which
        // dismisses it.
        if (!hasFocus && null != progressDialog) {
            progressDialog.hide();
        }
    }

    /**
     * Stores the chapter index and a mode of 0 under the keys "whichZhangJie" and
     * "whichModeToChange", then opens QianZiWen. commit writes synchronously, so the values are
     * saved before the next activity starts.
     */
    public void goToShowPage(int whichZhangJie) {

        int whichModeToChange = 0;
        SharedPreferences prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedata = prefs.edit();
        sharedata.putInt("whichZhangJie", whichZhangJie);
        sharedata.putInt("whichModeToChange", whichModeToChange);
        sharedata.commit();
        Intent intent = new Intent(StartActivity.this, QianZiWen.class);
        startActivity(intent);

        return;

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        int code = keyCode;
        KeyEvent keyEvent = event;
        // Only when the code is 4 and the action is 0 does the ad path run, and returning true
        // consumes the event; every other key or action goes to the default handling.
        if (code != 4 || keyEvent.getAction() != 0) {
            flag = super.onKeyDown(keyCode, event);
        } else {
            UtilAd.showBackAd(this);
            flag = true;
        }
        return flag;
    }

    /**
     * ListView中某项被选中后的逻辑
     *
     */

    public class AltColorAdapter extends SimpleAdapter {

        public AltColorAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
                               String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        /**
         * Binds the row with SimpleAdapter's usual mapping, then sets a click listener on the
         * row's zhang_jie_layout rather than using the ListView item click. Because recycled rows
         * are rebound here, the listener is replaced each time and always captures the current
         * position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final View localView = super.getView(position, convertView, parent);
            View search_rs_dan_yuan_layout = localView.findViewById(R.id.zhang_jie_layout);
            search_rs_dan_yuan_layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Util.addViewClickEffect(localView);//添加图片点击效果

                    // Routing by row: 0 opens the reading screen, 8 opens AboutUs and 9 opens the
                    // tips screen. Any other row n opens chapter n-1 because row 0 is not a
                    // chapter, so row 1 gives chapter 0 and row 3 gives chapter 2.
                    if (position == 0) {
                        //查看朗读
                        Intent intent = new Intent(StartActivity.this, QianZiWenLangDu.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_translate_top, R.anim.out_translate_top);

                    } else if (position == 8) {
                        //查看关于我们。。
                        Intent intent = new Intent(StartActivity.this, AboutUs.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else if (position == 9) {
                        //查看小知识。。
                        Intent intent = new Intent(StartActivity.this, QianZiWenXiaoZhiShi.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        goToShowPage(position - 1);//去掉最上方的一项

                    }

                }
            });
            // Hidden on every bind, so a recycled row never shows this child again.
            localView.findViewById(R.id.container).setVisibility(View.GONE);
            return localView;
        }

    }

    /**
     * Builds the more-options dialog, which slides in from the left. help_layout opens AboutUs and
     * dismisses the dialog. about_us, about_us_dialog and langdu_layout open their screens but
     * leave the dialog open underneath. close_image and close_button only dismiss it.
     */
    public void moreSoftware() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.more_software_start_qianziwen, null);
        final MyDialog dialog = new MyDialog(this, view, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高、
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);

        Effectstype type = Effectstype.Slideleft;
        //使用 Effectstype.SlideLeft  表示调用向左划出消失效果
        BaseEffects animator = type.getAnimator();
        animator.setDuration(700);
        animator.start(view);
        dialog.show();
        final Button about_us = (Button) view.findViewById(R.id.about_us);
        about_us.setText("关于我们");
        about_us.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No transition override here, unlike help_layout and about_us_dialog, which use
                // the push-left animations.
                startActivity(new Intent(StartActivity.this, AboutUs.class));
            }
        });

        View help_layout = view.findViewById(R.id.help_layout);

        help_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {//查看关于我们。。。
                Intent intent = new Intent(StartActivity.this, AboutUs.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                dialog.dismiss(); //对话框消失
            }
        });
        View langdu_layout = view.findViewById(R.id.langdu_layout);
        langdu_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The press effect is applied to the tapped view itself rather than to the whole
                // dialog.
                Util.addViewClickEffect(v);//添加图片点击效果
                Intent intent = new Intent(StartActivity.this, QianZiWenLangDu.class);//查看朗读视频。。
                startActivity(intent);
                // overridePendingTransition takes effect only when called right after
                // startActivity, which is why each override follows the start call.
                overridePendingTransition(R.anim.in_translate_top, R.anim.out_translate_top);


            }
        });


        ImageButton close_image = (ImageButton) view.findViewById(R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss(); //对话框消失

            }
        });


        Button about_us_dialog = (Button) view.findViewById(R.id.about_us_dialog);

        Button close_button = (Button) view.findViewById(R.id.close_button);


        about_us_dialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity.this, AboutUs.class);
                startActivity(intent);
                System.out.println("");
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }
        });

        close_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss(); //对话框消失
            }
        });

    }

}
