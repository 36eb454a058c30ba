/*
 * About page: onCreate inflates about_us_szj, clears the toolbar title and wires five click
 * targets. The exit view finishes the activity with a push-left transition. The other four each
 * open a fixed web address through an ACTION_VIEW intent, followed by the same scale-rotate and
 * alpha transition.
 */
package com.example.mali.baidu.hanzitopinyin.sanzijing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mali.sanzijing.quanwen01.R;

/**
 * 关于我们
 */
public class AboutUs extends Activity{
    RelativeLayout bt_goto_16change;
    RelativeLayout bt_goto_2048;
    RelativeLayout bt_goto_fangdai;
    LinearLayout bt_goto_boke;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载视图布局文件
        setContentView(R.layout.about_us_szj);
        TextView toolbar_head_title = (TextView) findViewById(R.id.toolbar_head_title);
        toolbar_head_title.setText("");
        // The casts must match the view types in the layout: bt_goto_boke is a LinearLayout and
        // the other three are RelativeLayouts, otherwise a ClassCastException is thrown here.
        bt_goto_boke = (LinearLayout) findViewById(R.id.bt_goto_boke);
        bt_goto_16change = (RelativeLayout) findViewById(R.id.bt_goto_16change);
        bt_goto_2048 = (RelativeLayout) findViewById(R.id.bt_goto_2048);
        bt_goto_fangdai = (RelativeLayout) findViewById(R.id.bt_goto_fangdai);
        View exit_app = findViewById(R.id.exit_app);



        exit_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish so the closing animation replaces the default one.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        bt_goto_boke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://blog.example/s/articlelist_0_1.html");
                // ACTION_VIEW on an http Uri lets the system pick a browser; if no app can handle
                // it, startActivity throws ActivityNotFoundException, and nothing here catches it.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                overridePendingTransition(R.anim.scale_rotate, R.anim.my_alpha_action);
            }
        });

        bt_goto_fangdai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://apps.example/detail/app1");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                overridePendingTransition(R.anim.scale_rotate, R.anim.my_alpha_action);
            }
        });

        bt_goto_2048.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://blog.example/s/post1.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                overridePendingTransition(R.anim.scale_rotate, R.anim.my_alpha_action);
            }
        });

        // All four link handlers follow the same pattern and differ only in their address.
        bt_goto_16change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://apps.example/detail/app2");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                overridePendingTransition(R.anim.scale_rotate, R.anim.my_alpha_action);
            }
        });


    }


}
