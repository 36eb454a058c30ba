/*
 * Splash for 百家姓全文, opened by the hub while ads show: opens BaiJiaXingStartActivity and finishes.
 */
package com.example.mali.baidu.hanzitopinyin;

public class SplashBJXActivity extends SplashOpenActivity {

	@Override
	protected Class<?> getTargetActivity() {
		return BaiJiaXingStartActivity.class;
	}
}
