/*
 * Splash for 汉字转拼音, opened by the hub while ads show: opens the 汉字转拼音 MainActivity and finishes.
 */
package com.example.mali.baidu.hanzitopinyin;

public class SplashHZTPYActivity extends SplashOpenActivity {

	@Override
	protected Class<?> getTargetActivity() {
		return com.example.mali.real.hanzitopinyin.MainActivity.class;
	}
}
