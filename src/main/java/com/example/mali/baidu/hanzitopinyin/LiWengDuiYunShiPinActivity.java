/*
 * Hosts a single LiWengDuiYunFragment page in a ViewPager. The exit button and the Back key both
 * finish the activity with the same push_right slide animation.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.android.mali.tangshi.songci.R;
import com.aven.qqdemo.shipin.MyFragmentPagerAdapter;
import com.example.shipin.fragmentnew.LiWengDuiYunFragment;

import java.util.ArrayList;

public class LiWengDuiYunShiPinActivity extends FragmentActivity{
    private ViewPager viewpager_search_result;  
    private ArrayList<Fragment> fragmentsList;  

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.li_weng_dui_yun_shi_pin_activity_bjx);
        
        // The layout comes from the songci R class, but the view ids and animations here come from
        // com.android.mali.tangshi.R.
        findViewById(com.android.mali.tangshi.R.id.exit_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                LiWengDuiYunShiPinActivity.this.finish();
                LiWengDuiYunShiPinActivity.this.overridePendingTransition(com.android.mali.tangshi.R.anim.push_right_in, com.android.mali.tangshi.R.anim.push_right_out);
            }
        });
        
        InitViewPager(); 
        
    }
    
    
    //初始化Viewpager页面  
    private void  InitViewPager() {  
        // The list holds exactly one fragment, so the pager has one page and setCurrentItem(0)
        // selects it.
        viewpager_search_result = (ViewPager) findViewById(com.android.mali.tangshi.R.id.vPager);  
        fragmentsList = new ArrayList<Fragment>();  
        LiWengDuiYunFragment liWengDuiYunFragment = new LiWengDuiYunFragment(); 
        fragmentsList.add(liWengDuiYunFragment);
        viewpager_search_result.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList));  
        viewpager_search_result.setCurrentItem(0); 
    } 
    
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
        // Only the DOWN event of the Back key is consumed; every other key returns false without
        // calling super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.finish();
            this.overridePendingTransition(com.android.mali.tangshi.R.anim.push_right_in, com.android.mali.tangshi.R.anim.push_right_out);
            return true;  
        } 
        return false;  
    }
    
    @Override
    protected void onResume() {
        
        super.onResume();
    }
    
}
