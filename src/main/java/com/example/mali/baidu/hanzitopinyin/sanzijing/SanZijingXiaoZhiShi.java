/*
 * Shows a fixed info screen titled "三字经小知识" with a back button that finishes the activity and
 * slides it out. On API levels above 18, a placeholder at the top is sized to the status bar
 * height so the content starts below it.
 */
package com.example.mali.baidu.hanzitopinyin.sanzijing;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mali.sanzijing.quanwen01.R;

/**
 * 三字经小知识界面
 *
 */
public class SanZijingXiaoZhiShi extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.san_zi_jing_xiao_zhi_shi);

        if (Build.VERSION.SDK_INT>18) {
            int result = 0;
            // Looks up the system status_bar_height dimension by name; if it is not found, the id
            // is 0 and the placeholder height stays 0.
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = this.getResources().getDimensionPixelSize(resourceId);
            }

            //顶部占位布局的高度设为状态栏高度
            LinearLayout toptop = (LinearLayout) this.findViewById(R.id.toptop);
            // Full display width, with the status-bar height found above.
            RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(getWindowManager().getDefaultDisplay()
                    .getWidth(), result);
            toptop.setLayoutParams(para);
        }

        ((TextView)findViewById(R.id.toolbar_head_title)).setText("三字经小知识");

        findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Finishes and plays the same slide transition the reading screen uses when it
                // closes.
                SanZijingXiaoZhiShi.this.finish();
                SanZijingXiaoZhiShi.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }


}
