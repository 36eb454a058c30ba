/*
 * Sets up the full-screen home screen. It builds a reverse lookup over the shared surname table,
 * shows the attention count and fills a chapter list whose rows open other screens. On the first
 * launch it also seeds the stored preferences. onCreate calls getXingToNumber before anything
 * else, since xint_to_number is filled only there. The exit dialog and the more-apps dialog are
 * built the same way: sized to 80% of the screen width and slid in with a 700 ms effect. The Back
 * key and the exit button both open the exit dialog, whose confirm button finishes the activity.
 */
package com.example.mali.baidu.hanzitopinyin;

import com.example.shipin.view.MyDialog;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.android.mali.tangshi.songci.R;
import com.example.mali.baidu.dizigui.AboutUs;
import com.example.mali.baidu.dizigui.StartActivity;
import com.example.mali.data.prepare.BaiJiaXingData;
import com.example.mali.data.prepare.BaiJiaXingLangDuData;
import com.example.mali.data.prepare.BaiJiaXingZhangJie;
import com.example.mali.data.prepare.GuanZhuStringHandle;
import com.example.mali.util.dizigui.UtilAd;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuan;
import com.lidynast.customdialog.dialog.Effectstype;
import com.lidynast.customdialog.dialog.effects.BaseEffects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds static maps that keep their contents across activity instances for as long as the process
 * lives.
 */
public class ZongChengXuStartActivity extends Activity {

    LinearLayout loading;
    private Dialog progressDialog;
    AnimationDrawable animationDrawable;
    /**
     * Preference key for the first-launch flag. A missing key reads as 0, meaning first launch,
     * and onCreate stores 1 once it has seeded the defaults.
     */
    public static String WHETHER_SHOW_SHENG_MING = "whetheShowShengMing";  //首次打开标记
    /**
     * Static and reassigned on every onCreate, so it always refers to the most recently created
     * handler.
     */
    public static GuanZhuStringHandle guanZhuStringHandle;   //数据处理对象

    static List<Map<String, Object>> result_of_show = new ArrayList<Map<String, Object>>();
    //数字和值的转化 map
    public static Map<String, Object> xint_to_number = new HashMap<String, Object>();
    /**
     * Both static initializers run once when the class loads, before any onCreate, so the tables
     * are shared rather than rebuilt per screen.
     */
    public static Map<String, Object> map_xing = BaiJiaXingData.getZongXu();
    public static Map<String, Object> single_xing_jie_shi_start_time = BaiJiaXingLangDuData.addSingleXingShiJieShiTimeData();
    private static final String TAG = "VerticalSplash";
    private static final String POSITION_ID = "YOUR_POSITION_ID";
    private ViewGroup mContainer;

    /**
     * Any message dismisses progressDialog, whatever its what field holds.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
        }
    };

    @SuppressLint("ShowToast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; the framework throws if content
        // has already been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.zong_cheng_xu_start);

        getXingToNumber();

        /**----------------------------- ----------------------------------------------
         *
         * 数据处理
         *
         *-------------------------------------------------------------------------**/

        guanZhuStringHandle = new GuanZhuStringHandle(this);

        Button button_lin_shi = (Button) findViewById(R.id.button_lin_shi);
        // Concatenating with "" turns whatever getGuanZhuMap returns into text. If it returned an
        // int, passing it directly would select setText(int), which treats the number as a
        // resource id.
        button_lin_shi.setText("" + GuanZhuStringHandle.getGuanZhuMap(GuanZhuStringHandle.xing_guan_zhu));   //关注数字显示

        // Each getZongXu call here builds the table again. The cast on the "502" lookup throws
        // ClassCastException if that value is not a String.
        System.out.println(BaiJiaXingData.getZongXu());
        System.out.println("马马马马马马马马马马BaiJiaXingData.getZongXu()  =  " + BaiJiaXingData.getZongXu().size());
        System.out.println("马马马马马马马马马马BaiJiaXingData.getZongXu(502)  =  " + (String) BaiJiaXingData.getZongXu().get("502"));


        ListView zhang_jie = (ListView) findViewById(R.id.zhang_jie);  //listview  one piece

        // Each row map supplies its "zhangjie" entry to the zhang_jie_name view; row clicks are
        // wired in AltColorAdapter.getView.
        AltColorAdapter simpleAdapter_zhang_jie_adapter
                = new AltColorAdapter(this, BaiJiaXingZhangJie.getZongZhangJieShow(),
                R.layout.zhang_jie_single_line,
                new String[]{"zhangjie"},
                new int[]{R.id.zhang_jie_name});

        zhang_jie.setAdapter(simpleAdapter_zhang_jie_adapter);


        ImageButton exit_app = (ImageButton) findViewById(com.android.mali.tangshi.R.id.exit_app);       //退出app
        exit_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitAppDialog();
            }
        });

        ImageButton about_us = (ImageButton) findViewById(com.android.mali.tangshi.R.id.about_us);         //更多应用
        about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreSoftware();
            }
        });

        //本地存储的数据
        SharedPreferences pref_zhi_jie = getSharedPreferences("data", MODE_PRIVATE);  //本地存储的数据
        // Defaults to 0 when the key has never been written, which is how a fresh install is
        // detected.
        int whether_first_open = pref_zhi_jie.getInt(WHETHER_SHOW_SHENG_MING, 0);

        if (whether_first_open == 0) {

            // Seeds the starting attention string and an empty followed-surname string, then sets
            // the flag so this branch runs only once until app data is cleared. commit writes
            // synchronously before returning.
            SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
            editor.putString(GuanZhuStringHandle.WHETHER_ATTENTION_NUMBER_STRING_BJX, GuanZhuStringHandle.getStartAttentionString());
            editor.putString(GuanZhuStringHandle.GUAN_ZHU_XING_STRING_BJX, "");
            editor.putInt(WHETHER_SHOW_SHENG_MING, 1);
            editor.commit();
        }

        LinearLayout container = (LinearLayout) findViewById(com.android.mali.tangshi.R.id.rl);
        UtilAd.showSmallCustomAd(container, this);

    }

    public void moreSoftware() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.more_software, null);
        // The dialog window's attributes are resized below before show, so it opens at the final
        // width.
        final MyDialog dialog = new MyDialog(this, view, com.sx.brainsharp.R.style.dialog);
        // 设置宽度
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a 1080-pixel-wide display gives (int)(1080 * 0.8) = 864 pixels; the cast
        // truncates any fraction.
        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        Effectstype effect = Effectstype.Slideleft;
        BaseEffects animator = effect.getAnimator();
        animator.setDuration(700);
        // The slide animation is started on the content view just before the dialog is shown.
        animator.start(view);
        dialog.show();

        view.findViewById(R.id.dizigui_layout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each tap starts a new instance of the activity and leaves this dialog open
                // underneath.
                Intent it01 = new Intent(ZongChengXuStartActivity.this, StartActivity.class);
                startActivity(it01);
                overridePendingTransition(com.android.mali.tangshi.R.anim.in_translate_top, com.android.mali.tangshi.R.anim.out_translate_top);
            }
        });
        view.findViewById(R.id.fantizi_layout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ZongChengXuStartActivity.this, com.example.mali.baidu.fantizi.StartActivity.class));
            }
        });
        view.findViewById(R.id.pinyin_layout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ZongChengXuStartActivity.this, com.example.mali.real.hanzitopinyin.MainActivity.class));
            }
        });

        ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
        Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);

        about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it01 = new Intent(ZongChengXuStartActivity.this, AboutUs.class);
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Walks every entry of map_xing and stores it reversed, so a value such as the one under "502"
     * maps back to "502". The (String) cast throws ClassCastException if any value is not a
     * String. When two keys share a value, the key visited last wins, and HashMap iteration order
     * is not defined. Repeated onCreate calls overwrite the same entries, so the map does not
     * grow.
     */
    public void getXingToNumber() {
        Iterator<Map.Entry<String, Object>> iter = map_xing.entrySet().iterator();//用于遍历所有 单个的Entry（键值对）
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = iter.next();
            Object key = entry.getKey();
            Object val = entry.getValue();

            xint_to_number.put((String) val, key);
            System.out.println("" + key + val);
        }

    }

    /**
     * Reuses a general layout: the first button is relabelled as the prompt, two buttons are
     * hidden, and the remaining pair becomes confirm and cancel.
     */
    public void showExitAppDialog() {

        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.how_to_use_di_zi_gui, null);
        final MyDialog dialog = new MyDialog(this, view, com.sx.brainsharp.R.style.dialog);
        // 设置宽度
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);

        Effectstype effect = Effectstype.Slideright;

        BaseEffects animator = effect.getAnimator();
        animator.setDuration(700);
        animator.start(view);
        dialog.show();


        Button shuo_ming_first = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
        shuo_ming_first.setText("  确定退出程序.");
        Button shuo_ming_secong = (Button) view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
        // GONE rather than INVISIBLE, so the hidden buttons take no space in the layout.
        shuo_ming_secong.setVisibility(View.GONE);
        Button secong_star = (Button) view.findViewById(com.android.mali.tangshi.R.id.secong_star);
        secong_star.setVisibility(View.GONE);

        ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button about_us = (Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
        about_us.setText("确  定");
        Button close_button = (Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);

        about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finish so that its window is not still attached
                // when the activity is destroyed.
                dialog.dismiss();
                ZongChengXuStartActivity.this.finish();
            }
        });
        close_button.setText("取  消");
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Blocks the calling thread for 2000 ms. An interrupt ends the wait early, and the exception
     * is only printed.
     */
    private void spandTimeMethod() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * On losing focus the progress dialog is hidden, not dismissed, so it can be shown again. The
     * null check covers the case where it was never created.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            if (progressDialog != null) {
                progressDialog.hide();
            }
        }
    }

    //按下返回键时弹出退出确认对话框
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press of Back is handled, not the release. Returning true consumes the event,
        // so the default behaviour of finishing the activity does not run and the confirmation
        // dialog takes its place.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            showExitAppDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Extends SimpleAdapter only to attach a click action to each row it binds.
     */
    public class AltColorAdapter extends SimpleAdapter {
        public AltColorAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
                               String[] from, int[] to) {
            super(context, data, resource, from, to);

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // super.getView inflates or recycles the row and binds its text; the click listener is
            // then set on the result.
            View localView = super.getView(position, convertView, parent);
            // A listener is set on every call, so a recycled row gets a fresh listener holding its
            // current position instead of the old one.
            localView.findViewById(R.id.zhang_jie_layout).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The action is chosen by row position: 0 opens BaiJiaXingStartActivity, 2
                    // opens StartActivity, 6 opens AboutUs and 7 opens ErTongLeYuan. Every other
                    // position, including any beyond 7, does nothing.
                    if (position == 0) {
                        Intent it01 = new Intent(ZongChengXuStartActivity.this, BaiJiaXingStartActivity.class);
                        startActivity(it01);
                        // The same top slide animation as the dizigui entry in the more-apps
                        // dialog; it applies to the transition just started.
                        overridePendingTransition(com.android.mali.tangshi.R.anim.in_translate_top, com.android.mali.tangshi.R.anim.out_translate_top);

                    } else if (position == 1) {
                    } else if (position == 2) {
                        Intent it01 = new Intent(ZongChengXuStartActivity.this, StartActivity.class);
                        startActivity(it01);
                        overridePendingTransition(com.android.mali.tangshi.R.anim.in_translate_top, com.android.mali.tangshi.R.anim.out_translate_top);

                    } else if (position == 3) {
                    } else if (position == 4) {
                    } else if (position == 5) {
                    } else if (position == 6) {
                                              Intent it01 = new Intent(ZongChengXuStartActivity.this, AboutUs.class);
                           startActivity(it01);
                          overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    } else if (position == 7) {
                        //儿童乐园
                        Intent it01 = new Intent(ZongChengXuStartActivity.this, ErTongLeYuan.class);
                        startActivity(it01);
                      // overridePendingTransition has to come right after startActivity to replace
                      // the default transition animation.
                      overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
            });
            return localView;
        }
    }
}
