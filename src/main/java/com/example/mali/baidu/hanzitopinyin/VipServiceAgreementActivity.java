/*
 * Shows the VIP service agreement (会员服务协议) from a bundled HTML asset in a WebView, on the
 * screen the user agreement uses; both the header's return button and the action bar home item
 * finish the activity.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.android.mali.tangshi.songci.R;

/**
 * 会员服务协议界面
 * 
 */
public class VipServiceAgreementActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_layout);
		findViewById(R.id.return_calculator).setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				finish();
			}
		});
		((Button)findViewById(R.id.button_head_text)).setText("会员服务协议");
		WebView webView =(WebView)findViewById(R.id.webView1);
		// 设置背景透明。
		webView.setBackgroundColor(0);
		webView.getBackground().setAlpha(0);
		WebSettings webSettings = webView.getSettings();
		// Without a cache the asset is always reloaded; zoom works by gesture, with no on-screen
		// zoom controls.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webView.loadUrl("file:///android_asset/vip_service_agreement.html");
	}
	/**
	 * 标题栏功能菜单点击响应
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The home item finishes the activity; super still runs for every item.
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
