/*
 * Splash for 三字经全文, opened by the hub while ads show: opens the 三字经 StartActivity and finishes.
 */
package com.example.mali.baidu.hanzitopinyin;

public class SplashSZJActivity extends SplashOpenActivity {

	@Override
	protected Class<?> getTargetActivity() {
		return com.example.mali.baidu.hanzitopinyin.sanzijing.StartActivity.class;
	}
}
