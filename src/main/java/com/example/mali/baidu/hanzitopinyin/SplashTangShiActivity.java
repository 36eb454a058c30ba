/*
 * Splash for 唐诗三百首, opened by the hub while ads show: opens the poem browser (AppStart) and finishes.
 */
package com.example.mali.baidu.hanzitopinyin;

public class SplashTangShiActivity extends SplashOpenActivity {

	@Override
	protected Class<?> getTargetActivity() {
		return com.android.gsc.AppStart.class;
	}
}
