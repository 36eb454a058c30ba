/*
 * Holds app-wide identifiers as static strings: an app id and secret pair, then the ad platform
 * app id and the placement ids for the splash, banner and native ad slots used by UtilAd.
 */
package com.example.mali.util;

public class Constants {
	
	/**
	 * Unlike the ad ids below, these two are not final, so any code can reassign them at runtime.
	 */
	public static String my_appId = "YOUR_APP_ID";
	public static String my_appSecret = "YOUR_APP_SECRET";
	
	/**
	 * 腾讯AD广告，start
	 */
	
	//申请得到的AD  appId
	public static final String APPID = "YOUR_AD_APP_ID";
	
	//申请得到的AD  开屏 posId
	public static final String SplashPosID = "YOUR_SPLASH_POS_ID";
	
	//申请得到的AD  banner  posId
	public static final String BannerPosID = "YOUR_BANNER_POS_ID";
	
	//申请得到的AD  大原生 posId
	public static final String native_big = "YOUR_NATIVE_BIG_POS_ID";
	
	//申请得到的AD  小原生 posId
	public static final String native_small = "YOUR_NATIVE_SMALL_POS_ID";
	
	//申请得到的AD  大小原生 posId
	public static final String native_big_and_small = "YOUR_NATIVE_BIG_AND_SMALL_POS_ID";
	
	/**
	 * 腾讯AD广告，end
	 */
}
