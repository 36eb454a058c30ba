/*
 * Splash screen that shows the welcome layout and, after 2500 ms, opens
 * ZongChengXuStartOfBaiJiaXIngActivity with a slide animation. It then finishes itself, so Back
 * does not return to it. createLoadingDialog separately builds a non-cancelable loading dialog
 * with an animated image.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.android.mali.tangshi.songci.R;

public class WelcomeActivity extends Activity {
    private ViewGroup mContainer;
    static final String WHETHER_SHOW_SHENG_MING = "whetheShowShengMing";


    private static final String POSITION_ID = "YOUR_POSITION_ID";
    private static final String TAG = "VerticalSplash";
    Dialog progressDialog;
    private Handler mHandler;
    private Runnable mStartNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome00);

        // The Handler is created on the main thread, so the delayed runnable runs there. Finishing
        // after startActivity removes the splash from the back stack.
        mHandler = new Handler();
        mHandler.postDelayed(mStartNext = new Runnable() {

            @Override
            public void run() {
                Intent it01 = new Intent(WelcomeActivity.this, ZongChengXuStartOfBaiJiaXIngActivity.class);
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                WelcomeActivity.this.finish();
            }

        }, 2500);

    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mStartNext);
        }
        super.onDestroy();
    }


    /**
     * 得到自定义的progressDialog
     * @param context
     * @return
     */
    public Dialog createLoadingDialog(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root, so the layout's root parameters come from the dialog rather
        // than a parent.
        View v = inflater.inflate(R.layout.customprogressdialog, null);// 得到加载view
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.loadingImageView);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, com.android.mali.tangshi.R.anim.loading);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);

        // The dialog is only built, not shown; the caller must show it and dismiss it in code,
        // because Back cannot cancel it.
        Dialog loadingDialog = new Dialog(context, com.sx.brainsharp.R.style.dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setContentView(v);// 设置布局
        return loadingDialog;

    }


}
