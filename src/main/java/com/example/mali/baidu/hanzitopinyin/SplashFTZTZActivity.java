/*
 * Splash for 繁体字挑战, opened by the hub while ads show: opens the stage picker (StageSelect) and finishes.
 */
package com.example.mali.baidu.hanzitopinyin;

public class SplashFTZTZActivity extends SplashOpenActivity {

	@Override
	protected Class<?> getTargetActivity() {
		return com.example.mali.baidu.fantizi.StageSelect.class;
	}
}
