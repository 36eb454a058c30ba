/*
 * Shows the about screen: onCreate inflates the layout, looks up four link rows and the toolbar's
 * exit control, and attaches click listeners. Each link row builds a view intent for a fixed web
 * address, hands it to the system, and replaces the transition animation. The exit control
 * finishes the activity with a slide animation.
 */
package com.example.mali.baidu.dizigui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mali.dizigui.R;

public class AboutUs extends Activity {
    /**
     * These view references are filled in onCreate and only read by the listeners registered
     * there.
     */
    RelativeLayout bt_goto_16change,bt_goto_2048,bt_goto_fangdai;
    LinearLayout bt_goto_boke;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_dzg);


        // These lookups must follow setContentView, and each cast must match the view type in
        // about_us_dzg, or a ClassCastException is thrown.
        bt_goto_boke = (LinearLayout)findViewById(R.id.bt_goto_boke);
        bt_goto_16change = (RelativeLayout)findViewById(R.id.bt_goto_16change);
        bt_goto_2048 = (RelativeLayout)findViewById(R.id.bt_goto_2048);
        bt_goto_fangdai = (RelativeLayout)findViewById(R.id.bt_goto_fangdai);

        ((TextView) findViewById(R.id.toolbar_head_title)).setText("关于我们");
        // Hides the view with id about_us on this screen; INVISIBLE keeps its space in the layout,
        // unlike GONE.
        findViewById(R.id.about_us).setVisibility(View.INVISIBLE);

        findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutUs.this.finish();
                // overridePendingTransition must run right after finish or startActivity for its
                // animations to apply to that transition.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        bt_goto_boke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("http://blog.example/articlelist.html");
                // ACTION_VIEW lets the system pick an app for the address; if no app can handle
                // it, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                overridePendingTransition(R.anim.scale_rotate, R.anim.my_alpha_action);
            }
        });
        bt_goto_fangdai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("http://apps.example/detail/1");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                overridePendingTransition(R.anim.scale_rotate, R.anim.my_alpha_action);
            }
        });
        bt_goto_2048.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("http://blog.example/post.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                overridePendingTransition(R.anim.scale_rotate, R.anim.my_alpha_action);
            }
        });
        bt_goto_16change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("http://apps.example/detail/2");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                overridePendingTransition(R.anim.scale_rotate, R.anim.my_alpha_action);
            }
        });

    }
}
