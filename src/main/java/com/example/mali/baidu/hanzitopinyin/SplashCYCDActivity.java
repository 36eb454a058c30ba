/*
 * Splash for 成语词典, opened by the hub while ads show: opens ChengYuStartActivity and finishes.
 */
package com.example.mali.baidu.hanzitopinyin;

public class SplashCYCDActivity extends SplashOpenActivity {

	@Override
	protected Class<?> getTargetActivity() {
		return com.example.superchengyu.ChengYuStartActivity.class;
	}
}
