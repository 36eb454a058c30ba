/*
 * Splash for 成语接龙, opened by the hub while ads show: opens its WelcomeActivity and finishes.
 */
package com.example.mali.baidu.hanzitopinyin;

public class SplashChengYuJLActivity extends SplashOpenActivity {

	@Override
	protected Class<?> getTargetActivity() {
		return com.mali.chengyu.jielong.ui.WelcomeActivity.class;
	}
}
