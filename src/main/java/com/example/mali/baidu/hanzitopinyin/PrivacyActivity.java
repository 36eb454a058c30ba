/*
 * Shows the privacy policy by loading a bundled HTML asset into a transparent WebView under a
 * header whose title is set in code. Both the header's return view and the action bar home item
 * close the screen.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.android.mali.tangshi.songci.R;

public class PrivacyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_layout);
		Button button01=(Button)this.findViewById(R.id.button_head_text);
		button01.setText("隐私政策");
		findViewById(R.id.return_calculator).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				PrivacyActivity.this.finish();		
			}			
		});
		
		WebView webView=(WebView)findViewById(R.id.webView1);
		webView.setBackgroundColor(0);
		// A zero background color plus zero alpha on the background drawable lets the layout
		// behind show through the page's empty areas.
		webView.getBackground().setAlpha(0);
		
		// The asset is always read fresh rather than from the WebView cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		
		webView.loadUrl("file:///android_asset/privacy_policy.html");
	}
	
	@Override
	   public boolean onOptionsItemSelected(MenuItem item) {
	      // Home finishes the activity and the call still falls through to the superclass, so
	      // other items keep their default handling.
	      switch (item.getItemId()) {
	      case android.R.id.home:
	         PrivacyActivity.this.finish();
	         break;
	         }
	      return super.onOptionsItemSelected(item);
	   }

	

}
