/*
 * Splash for 千字文全文, opened by the hub while ads show: opens the 千字文 StartActivity and finishes.
 */
package com.example.mali.baidu.hanzitopinyin;

public class SplashQZWActivity extends SplashOpenActivity {

	@Override
	protected Class<?> getTargetActivity() {
		return com.example.mali.baidu.hanzitopinyin.qianziwen.StartActivity.class;
	}
}
