/*
 * Splash of the 对联 program, after the consent gate: opens DuiLianStartActivity and finishes.
 */
package com.example.mali.baidu.hanzitopinyin;

public class SplashDuiLianActivity extends SplashOpenActivity {

	@Override
	protected Class<?> getTargetActivity() {
		return DuiLianStartActivity.class;
	}
}
