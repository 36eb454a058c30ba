/*
 * Splash for 繁体字, opened by the hub while ads show: opens the 繁体字 StartActivity and finishes.
 */
package com.example.mali.baidu.hanzitopinyin;

public class SplashFTZActivity extends SplashOpenActivity {

	@Override
	protected Class<?> getTargetActivity() {
		return com.example.mali.baidu.fantizi.StartActivity.class;
	}
}
