/*
 * Feedback form that checks the content field is not empty and the network is reachable, then
 * saves a FeedBack object holding the content and the optional contact text. On a successful save
 * both fields are cleared and a confirmation toast is shown through one reused Toast. The
 * toolbar's exit button closes the screen with a slide transition, and its about button is hidden.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.android.mali.tangshi.songci.R;
import com.example.mali.baidu.bean.FeedBack;
import com.example.mali.util.JudgeNewworkCanUse;

public class FeedbackActivity extends Activity {
	
	private EditText mContactEdit = null;
	private EditText mContentEdit = null;
	private Button mSubmitBtn = null;
	
	
	/**
	 * Shared by both ShowToast overloads; it is created on first use and later only has its text
	 * replaced.
	 */
	Toast mToast;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_back_activity);
		
		// initView gives the content field focus before the soft keyboard is toggled.
		initView();
		((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		
	}

	private void initView(){
		mContactEdit = (EditText)findViewById(R.id.feedback_contact_edit);
		mContentEdit = (EditText)findViewById(R.id.feedback_content_edit);	
		mContentEdit.requestFocus();
		findViewById(com.android.mali.tangshi.R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FeedbackActivity.this.finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		findViewById(com.android.mali.tangshi.R.id.about_us).setVisibility(View.INVISIBLE);

		((TextView)findViewById(R.id.toolbar_head_title)).setText("意见建议");

		mSubmitBtn = (Button)findViewById(R.id.submit_button);
		mSubmitBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both values are trimmed, so content made only of spaces counts as empty; the
				// contact text may be empty and is still saved.
				String feed_back_content =mContentEdit.getText().toString().trim();		
				String contact_way = mContactEdit.getText().toString().trim();				
				
				
				if(feed_back_content.equals(""))
				{
					Toast.makeText(FeedbackActivity.this,R.string.request_content, Toast.LENGTH_SHORT).show();
				}
				else if(!JudgeNewworkCanUse.checkNetworkAvailable(FeedbackActivity.this)){
					Toast.makeText(FeedbackActivity.this, R.string.no_netowork, Toast.LENGTH_SHORT).show();
				}
				//添加数据
				else{
					saveFeedBack(feed_back_content,contact_way);
				}
				
			}
		});
	}

	private void saveFeedBack(String feed_back_content,String contact_way) {
		FeedBack feedBack = new FeedBack();
		feedBack.setFeedBackContent(feed_back_content);
		feedBack.setContactWay(contact_way);
		// A null exception means success. On failure the error is shown and the typed text stays in
		// place.
		feedBack.save(new SaveListener<String>() {
			@Override
			public void done(String objectId,BmobException e) {
				if(e==null){
					ShowToast(R.string.request_content_submit_success);
					mContactEdit.setText("");
					mContentEdit.setText("");
				} else {
					ShowToast("提交失败：" + e.getMessage());
				}
			}
		});
	}
	/**
	 * Null or empty text is ignored. Posting to the UI thread lets callers on other threads use
	 * this.
	 */
	public void ShowToast(final String text) {
		if(!TextUtils.isEmpty(text)){
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if (mToast == null) {
						mToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG);
					} else {
						mToast.setText(text);
					}
					mToast.show();
				}
			});
		}
	}
	
	/**
	 * Same as the String overload but takes a string resource id, with no empty check.
	 */
	public void ShowToast(final int resId){	
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				if (mToast == null) {
					mToast = Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_LONG);
				} else {
					mToast.setText(resId);
				}
				mToast.show();
				
			}
		});
		
	}
}
