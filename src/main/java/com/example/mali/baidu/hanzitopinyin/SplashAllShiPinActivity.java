/*
 * Splash for the video buttons (全部视频 of the stored category), opened by the hub while ads show: opens AllShiPinActivity and finishes.
 */
package com.example.mali.baidu.hanzitopinyin;

public class SplashAllShiPinActivity extends SplashOpenActivity {

	@Override
	protected Class<?> getTargetActivity() {
		return AllShiPinActivity.class;
	}
}
