/*
 * Splash for 弟子规全文, opened by the hub while ads show: opens the 弟子规 StartActivity and finishes.
 */
package com.example.mali.baidu.hanzitopinyin;

public class SplashDZGActivity extends SplashOpenActivity {

	@Override
	protected Class<?> getTargetActivity() {
		return com.example.mali.baidu.dizigui.StartActivity.class;
	}
}
