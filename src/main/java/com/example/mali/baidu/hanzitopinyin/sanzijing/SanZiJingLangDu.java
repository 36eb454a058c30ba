/*
 * Plays a bundled recording of the text aloud and keeps two alternating buttons showing the line
 * being read, in step with the audio. onCreate sets the volume, prepares and starts the
 * MediaPlayer, fills the line list from SanZiJingData and wires the play/pause, jump-to-line,
 * explanation and video buttons. A Handler polls the player position every 50 ms and moves
 * index_time_now_play forward when the position passes the time stored for the next line, swapping
 * text between the two buttons with slide animations. The header button's text ("朗 读 中", "暂 停 中",
 * "朗 读 结 束") is the shared playback state that every click handler, onPause and the completion
 * listeners read and write. onDestroy clears is_playing so the polling loop stops, then releases
 * the player.
 */
package com.example.mali.baidu.hanzitopinyin.sanzijing;

import com.example.shipin.view.MyDialog;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuan;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.mali.data.prepare.sanzijing.SanZiJingData;
import com.example.mali.sanzijing.quanwen01.R;
import com.example.mali.util.UtilAd;
import com.example.mali.shipin.util.Util;
import com.sx.util.UtilAnimation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 这是朗读三字经的类
 */
public class SanZiJingLangDu extends Activity {
    private static final int MSG_SHI_YONG_SHUO_MING = 2;//显示使用说明
    private static final int MSG_CHANGE_PHOTO = 1;//刷新当前朗读的行
    /**
     * Delay in milliseconds passed to sendEmptyMessageDelayed each time the polling message is
     * re-posted.
     */
    private static final int PHOTO_CHANGE_TIME = 50;//每隔多少毫秒检查一次播放进度

    /**
     * 1-based position in items; the polling handler reads items[index_time_now_play] for the next
     * threshold, and the jump dialog and play button reset it.
     */
    int index_time_now_play = 1;//当前播放到第几行了
    /**
     * Keyed by line text (looked up as play_time_zhou.get(items[i])), with values parsed to int
     * and compared against MediaPlayer positions. It is the same map object SanZiJingData holds.
     */
    Map<String, Object> play_time_zhou = SanZiJingData.real_play_time;//画面要跟随音乐一起进行转换
    /**
     * Keyed by the line number as a string ("1", "2", ...), with the line text as the value.
     */
    Map<String, Object> lang_du_show_text = SanZiJingData.yuan_wen_play;//这个是朗读的文本信息

    /**
     * Sized during field initialisation, so SanZiJingData.yuan_wen_play must already be filled
     * when the activity object is created. onCreate stores line i+1 in items[i].
     */
    String[] items = new String[lang_du_show_text.size()];
    /**
     * Filled by getLangDuXingToTimeMap with each line's text mapped back to its line-number key.
     */
    Map<String, Object> xing_to_lang_du_time = new HashMap<String, Object>();

    private MediaPlayer mp;

    Button button_head;
    Button button_close;

    Button play_pause;
    Button play_location_select;

    Button button_xing_text01;//与 button_xing_text02 交替显示当前朗读的行
    Button button_xing_text02;

    /**
     * Stays true until onDestroy; the polling handler re-posts itself only while it is true.
     */
    private Boolean is_playing = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lang_du_san_zi_jing);

        //添加进入三字经解释界面的点击事件
        this.findViewById(R.id.show_jie_shi_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Reloads the shared data before yuan_wen is searched below.
                SanZiJingData.getData();

                //默认取 text02 的文本，text01 可见时取 text01 的文本
                String current_yuan_wen_str=((Button)SanZiJingLangDu.this.findViewById(R.id.button_xing_text02)).getText().toString().replace(" ", "");
                if(button_xing_text01.getVisibility()==View.VISIBLE){
                    current_yuan_wen_str=((Button)SanZiJingLangDu.this.findViewById(R.id.button_xing_text01)).getText().toString().replace(" ", "");
                }

                System.out.println("当前的朗读文职  ===== "+current_yuan_wen_str);

                //在原文中查找当前朗读的文本，得到所在的行
                int current_lang_du_position = 1;
                // Checks every entry with keys "0" to size-1 and keeps the last one containing the
                // shown text, stored 1-based. If nothing matches, the position stays at 1.
                for(int i=0;i<SanZiJingData.yuan_wen.size();i++){
                    String current_jie_shi_yuan_wen_str="" + SanZiJingData.yuan_wen.get("" + i);
                    //在这个里面找到了这字符串
                    if(current_jie_shi_yuan_wen_str.indexOf(current_yuan_wen_str)!=-1){
                        current_lang_du_position = i+1;//这是行下标是从0开始的，所以加1
                    }
                }

                System.out.println("current_lang_du_position  ===== "+current_lang_du_position);

                //保存必要的参数，下一个界面传递过去，让这个界面显示就行了
                SharedPreferences prefPlay = getSharedPreferences("data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefPlay.edit();
                // commit writes synchronously, so both values are saved before
                // ShowJieShiOfSanZiJing is started.
                editor.putInt("whichModeToChange", 1);
                editor.putInt("whicHangShow", current_lang_du_position);
                editor.commit();

                Intent it01 = new Intent(SanZiJingLangDu.this,ShowJieShiOfSanZiJing.class);
                startActivity(it01);

                SanZiJingLangDu.this.overridePendingTransition(R.anim.in_translate_top, R.anim.out_translate_top);
                System.out.println("000000000000000000000000");
            }
        });

        //进入儿童乐园的视频列表
        findViewById(R.id.lwdy_shi_pin_play_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences prefPlay = getSharedPreferences("data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefPlay.edit();
                // Both video entries write the same two keys and differ only in this value and in
                // the activity they start.
                editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 5);
                editor.putBoolean(ErTongLeYuan.WHETHER_ZHI_JIE_TIAO_ZHUAN, false);//默认不直接跳转
                editor.commit();

                Intent it01 = new Intent(SanZiJingLangDu.this,ErTongLeYuan.class);
                startActivity(it01);
            }
        });
        UtilAnimation.addViewClickEffect(findViewById(R.id.lwdy_shi_pin_play_layout));

        //进入新版儿童乐园的视频列表
        findViewById(R.id.szbf_shi_pin_play_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences prefPlay = getSharedPreferences("data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefPlay.edit();
                editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 2);
                editor.putBoolean(ErTongLeYuan.WHETHER_ZHI_JIE_TIAO_ZHUAN, false);//默认不直接跳转
                editor.commit();

                Intent it01 = new Intent(SanZiJingLangDu.this,ErTongLeYuanNew.class);
                startActivity(it01);
            }
        });
        UtilAnimation.addViewClickEffect(findViewById(R.id.szbf_shi_pin_play_layout));

        button_xing_text01 = (Button) findViewById(R.id.button_xing_text01);
        button_xing_text02 = (Button) findViewById(R.id.button_xing_text02);

        //一开始显示标题
        button_xing_text01.setText("三 字 经");
        button_xing_text02.setText("三 字 经");

        button_head = (Button) findViewById(R.id.button_head);
        button_close = (Button) findViewById(R.id.button_close);
        button_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Util.addViewClickEffect(button_close);
                SanZiJingLangDu.this.finish();
                SanZiJingLangDu.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        //进入界面的时候开始默认播放音乐
        try {
            //把音乐音量设为最大音量的 2/3
            AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Two thirds of the maximum, truncated; for example max 15 gives 10.
            int value = (int) (max / 1.5);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
            // mp is always null at this point in onCreate, so the player is always created here.
            if (mp == null) {
                AssetFileDescriptor fd = getAssets().openFd("sanzijing.mp3");
                mp = new MediaPlayer();
                // The offset and length are needed because openFd describes a slice of the
                // packaged file rather than a standalone file.
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
                mp.prepare();
                mp.start();
            }
            // On completion mp is replaced by a fresh player that is prepared but not started, so
            // the next start plays from the beginning. The listener belongs to the old player,
            // which is why later handlers attach a new one after completion.
            mp.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer arg0) {
                    arg0.release();
                    button_head.setText("朗 读 结 束");
                    play_pause.setBackgroundResource(R.drawable.button_play);
                    //如果播放完毕。那么重新准备
                    try {
                        AssetFileDescriptor fd = getAssets().openFd("sanzijing.mp3");
                        mp = new MediaPlayer();
                        mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                        fd.close();
                        mp.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        //添加所有可以选择的朗读行，方便用户选择播放位置
        for (int i = 0; i < items.length; i++) {
            items[i] = "" + lang_du_show_text.get("" + (i + 1));
        }

        //获取从行朗读文本信息到时间的映射
        getLangDuXingToTimeMap();

        Button viewTookit = (Button) findViewById(R.id.play_location_select);
        play_location_select = viewTookit;

        //让用户选择从哪一行开始朗读
        play_location_select.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View arg0) {
                //添加按钮的点击事件
                Util.addViewClickEffect(play_location_select);
                AlertDialog.Builder builder = new AlertDialog.Builder(SanZiJingLangDu.this);
                builder.setTitle("请选择朗读位置");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {

                        int time;
                        // Seek target: the last item uses the fixed 901060, the first uses 20200,
                        // and otherwise the value stored for the following item is used. For
                        // example, which = 3 seeks to the time of items[4].
                        if(which+1 == items.length){
                            time = 901060;//最后一行
                        }else if(which == 0){
                            time = 20200;//开始播放
                        }else{
                            time = Integer.valueOf("" + play_time_zhou.get(items[which + 1]));//获取播放时间
                        }

                        // which 0 and 1 both give index 1, and the last item gives items.length.
                        // Otherwise the index equals which, so the handler's next threshold is the
                        // time of items[which].
                        if(which == 0){
                            SanZiJingLangDu.this.index_time_now_play = 1;
                        }else{
                            SanZiJingLangDu.this.index_time_now_play = which;
                        }

                        //如果选择的是最后一个元素，那么定位到最后一行
                        if(which+1 == items.length){
                            SanZiJingLangDu.this.index_time_now_play = items.length;
                        }

                        play_pause.setBackgroundResource(R.drawable.button_pause);

                        // After completion mp is a new player with no listener, so one is attached
                        // here. The else branch skips this because the current player already has
                        // its listener.
                        if (button_head.getText().toString().equals("朗 读 结 束")) {//读取结束之后要对结尾点击事件进行处理
                            // MediaPlayer positions are in milliseconds, so time is a millisecond
                            // offset into the recording.
                            mp.start();
                            mp.seekTo(time);
                            button_head.setText("朗 读 中");

                            mp.setOnCompletionListener(new OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer arg0) {
                                    arg0.release();
                                    button_head.setText("朗 读 结 束");
                                    play_pause.setBackgroundResource(R.drawable.button_play);
                                    //如果播放完毕。那么重新准备
                                    try {
                                        AssetFileDescriptor fd = getAssets().openFd("sanzijing.mp3");
                                        mp = new MediaPlayer();
                                        mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                                        fd.close();
                                        mp.prepare();

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            mp.start();
                            mp.seekTo(time);
                            button_head.setText("朗 读 中");
                        }
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        play_pause = (Button) findViewById(R.id.play_pause);
        play_pause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View arg0) {
                Util.addViewClickEffect(play_pause);
                String text_head = button_head.getText().toString();
                // The header text decides the action: reading pauses, ended restarts from the top
                // on the freshly prepared player, and anything else (paused) resumes.
                if (text_head.equals("朗 读 中")) {
                    //把当前的音乐暂停播放
                    mp.pause();
                    play_pause.setBackgroundResource(R.drawable.button_play);
                    button_head.setText("暂 停 中");
                } else if (text_head.equals("朗 读 结 束")) {
                    // Resets the line index so highlighting follows the replay from the first
                    // line.
                    SanZiJingLangDu.this.index_time_now_play = 1;//恢复到初始的时间
                    play_pause.setBackgroundResource(R.drawable.button_pause);
                    mp.start();
                    button_head.setText("朗 读 中");

                    // mp is the player created by the previous completion, so it needs its own
                    // listener for the next end of playback.
                    mp.setOnCompletionListener(new OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer arg0) {
                            arg0.release();
                            button_head.setText("朗 读 结 束");
                            play_pause.setBackgroundResource(R.drawable.button_play);
                            //如果播放完毕。那么重新准备
                            try {
                                AssetFileDescriptor fd = getAssets().openFd("sanzijing.mp3");
                                mp = new MediaPlayer();
                                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                                fd.close();
                                mp.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    button_head.setText("朗 读 中");
                    play_pause.setBackgroundResource(R.drawable.button_pause);
                    mp.start();
                }
            }
        });

        //定时检查播放进度，让显示的行跟随音乐变换
        mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO, PHOTO_CHANGE_TIME);
    }


    /**
     * dispatchMessage is overridden instead of handleMessage, so every message to this Handler
     * goes through the switch, and only MSG_CHANGE_PHOTO has a case.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_CHANGE_PHOTO:
                    if (is_playing) {//这个是表示界面是不是还是存在
                        //index_time_now_play 是播放时间的下标，play_time_zhou 是每一行开始的播放时间
                        if (index_time_now_play < (play_time_zhou.size() + 1)) {
                            int play_time_current = mp.getCurrentPosition();
                            int time_zhou_index;//转换播放时间下标

                            if (index_time_now_play == play_time_zhou.size()) {
                                time_zhou_index = 901060;//最后要播放完
                            } else if (index_time_now_play == 1) {
                                time_zhou_index = 20200;//先让前面的不播放那么久
                            } else {
                                time_zhou_index = Integer.valueOf("" + play_time_zhou.get(items[index_time_now_play]));
                            }

                            //如果可以播放下一个时间的话，那么就播放下一个
                            if (time_zhou_index < play_time_current) {
                                SanZiJingLangDu.this.index_time_now_play++;//进入下一行

                                //判断当前的哪一个是亮的
                                if (button_xing_text01.getVisibility() == View.VISIBLE) {
                                    button_xing_text02.setVisibility(View.VISIBLE);
                                    String middle = ""+lang_du_show_text.get("" + (index_time_now_play - 1));

                                    // Puts a space after the first three characters, turning
                                    // "人之初性本善" into "人之初 性本善". String.replace changes every
                                    // occurrence of that prefix, and substring(0,3) needs at least
                                    // three characters.
                                    middle = middle.replace(middle.substring(0,3),
                                            middle.substring(0,3)+ " ");

                                    button_xing_text02.setText(middle);

                                    // On the first advance (index 2) there is no animation, and
                                    // both buttons are simply made visible.
                                    if (index_time_now_play > 2) {
                                        addjieShiMoveInScreenAnimation(button_xing_text02);//添加动画
                                        addjieShiMoveOutScreenAnimation(button_xing_text01);//添加动画
                                    } else {
                                        button_xing_text01.setVisibility(View.VISIBLE);
                                        button_xing_text01.setText("三 字 经");//第一行显示在标题下面，不留上一次的行
                                    }
                                } else {
                                    button_xing_text01.setVisibility(View.VISIBLE);
                                    String middle = ""+lang_du_show_text.get("" + (index_time_now_play - 1));

                                    middle = middle.replace(middle.substring(0,3),
                                            middle.substring(0,3)+ " ");

                                    button_xing_text01.setText(middle);

                                    if (index_time_now_play > 2) {
                                        addjieShiMoveInScreenAnimation(button_xing_text01);//添加动画
                                        addjieShiMoveOutScreenAnimation(button_xing_text02);//添加动画
                                    } else {
                                        button_xing_text02.setVisibility(View.VISIBLE);
                                        button_xing_text02.setText(middle);//第一行显示在标题下面，不留上一次的行
                                        button_xing_text01.setText("三 字 经");
                                    }
                                }
                            }
                        }
                        System.out.println("当前的  index_time_now_play = " + index_time_now_play);
                        // Re-posted whether or not the line changed, so polling continues at a
                        // fixed rate.
                        mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO, PHOTO_CHANGE_TIME);
                        break;
                    } else {
                        //界面已经不存在，停止检查
                        mHandler.removeMessages(MSG_CHANGE_PHOTO);
                        break;
                    }
            }
        }
    };

    /**
     * 获取行文本和时间的映射信息
     */
    public void getLangDuXingToTimeMap() {
        // Cleared first so repeated calls rebuild the map rather than keep stale entries.
        xing_to_lang_du_time.clear();//先清空一个这个东西

        Iterator<Entry<String, Object>> iter = lang_du_show_text.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iter.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            // If two lines have the same text, the later entry in iteration order overwrites the
            // earlier one.
            xing_to_lang_du_time.put((String) val, key);
            System.out.println("" + key + "" + val);
        }
    }

    /**
     * 动画由上面消逝
     */
    public void addjieShiMoveOutScreenAnimation(final View view) {
        //播放移动动画
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f
        );

        // Moves the view from its own position up by one of its own heights over 500 ms.
        translateAnimation.setDuration(500);
        // Setting INVISIBLE when the animation starts leaves the view hidden afterwards, which the
        // polling handler's visibility check relies on to pick the current button.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //设置为不可见即可
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        view.startAnimation(translateAnimation);//开始动画
    }

    /**
     * 动画进入屏幕
     */
    public void addjieShiMoveInScreenAnimation(final View view) {
        //播放移动动画
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );

        // Moves the view from one of its own heights below up to its resting place over 500 ms.
        translateAnimation.setDuration(500);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        view.startAnimation(translateAnimation);//开始动画
    }

    @Override
    protected void onPause() {
        super.onPause();

        // onPause runs whenever another screen covers this one, including the explanation and
        // video screens opened here, so playback is paused and the resume dialog is shown whenever
        // reading was in progress.
        String center_text = button_head.getText().toString();
        if (center_text.equals("朗 读 中")) {
            //把当前的音乐暂停播放
            mp.pause();
            play_pause.setBackgroundResource(R.drawable.button_play);
            button_head.setText("暂 停 中");

            if (!isFinishing()) showLangDuPauseDialog(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //如果退出了，那么标记该界面不存在了
        is_playing = false;

        // mp is set to null after release, so a second pass never stops or releases the same
        // player again.
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }

    /**
     * 弹出对话框让用户决定是否继续播放
     */
    public void showLangDuPauseDialog(final Activity context) {
        // 0.准备生成对话框需要的视图
        View view = LayoutInflater.from(context).inflate(
                R.layout.how_to_use_di_zi_gui_shipin, null); // 将一个xml文件转换为对应的View对象
        final MyDialog dialog2 = new MyDialog(context, view, R.style.dialog);

        // 设置最外层的布局
        Window dialogWindow = dialog2.getWindow();
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialogWindow
                .getAttributes(); // 获取对话框当前的参数值
        // Width is 96% of the screen width, truncated; for example 1080 px gives 1036.
        p.width = (int) (d.getWidth() * 0.96); // 宽度设置为屏幕的0.96
        dialogWindow.setAttributes(p);

        ImageButton close_image = (ImageButton) view
                .findViewById(R.id.close_image);
        close_image.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog2.dismiss();
            }

        });

        // 关闭按钮
        Button about_us = (Button) view.findViewById(R.id.about_us);
        about_us.setText("关  闭");
        Button close_button = (Button) view.findViewById(R.id.close_button);
        // This button only dismisses the dialog, so playback stays paused with the header at "暂 停
        // 中" and the play button can resume it later.
        about_us.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog2.dismiss();
            }

        });

        close_button.setText("继  续");
        // Resumes the paused player and restores the header and button to the reading state that
        // play_pause expects.
        close_button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                //到这里后语音就要继续播放了
                dialog2.dismiss();
                button_head.setText("朗 读 中");
                play_pause.setBackgroundResource(R.drawable.button_pause);
                mp.start();
            }

        });

        Button change_result_head = (Button) view.findViewById(R.id.change_result_head);//标题
        change_result_head.setText("继续朗读？");

        LinearLayout container = (LinearLayout) view.findViewById(R.id.container);//广告
        UtilAd.addBigNatiiveAd(container, context);
        // Not cancelable, so the dialog closes only through its buttons and the close image.
        dialog2.setCancelable(false);
        dialog2.show();
    }
}
