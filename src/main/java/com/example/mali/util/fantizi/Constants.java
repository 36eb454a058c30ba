/*
 * Holds the ad settings for this package: a third-party app ID and secret, then the Tencent GDT
 * app ID and the position IDs for splash, banner and native ads.
 */
package com.example.mali.util.fantizi;

public class Constants {
	// 第三方强广
	public static String my_appId = "YOUR_APP_ID";
	/**
	 * my_appId and my_appSecret are not final, so any code can reassign them at runtime, unlike
	 * the Tencent IDs below.
	 */
	public static String my_appSecret = "YOUR_APP_SECRET";
	//腾讯
	// App ID
	public static final String APPID = "YOUR_GDT_APP_ID";
    // 开屏广告位ID
    public static final String SplashPosID = "4052458772663106";
    // 小广告条广告位ID
    public static final String BannerPosID = "7010032216230452";
    // 大的原生广告ID
    public static final String native_big = "5092554772861158";
    // 大小两个原生广告ID
    public static final String native_big_and_small = "6050534265175266";
    // 小的原生广告ID
	public static final String native_small = "7092851762066117";
}
