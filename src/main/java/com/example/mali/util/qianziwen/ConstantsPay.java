/*
 * Names the keys passed to SPUtil for member state (VIP kind, the phone number that identifies a
 * member, the expiry date string, the WeChat Pay error code) and holds the WeChat app ID, API key
 * and merchant ID used for payment.
 */
package com.example.mali.util.qianziwen;

/**
 * UtilAdsShow reads the phone number and expiry date keys, so changing either key string changes
 * whether ads appear.
 */
public class ConstantsPay {

	// 开通会员的种类
	public static final String KAI_TONT_VIP_KIND = "kai_tong_vip_kind";

	// 手机号的SP值，会员唯一的ID
	public static final String HUI_YUAN_MOBILE_PHONE_NUMBER = "hui_yuan_mobile_phone_number";

	// 会员到期的时间值字符串
	public static final String HUI_YUAN_VIP_EXPIRE_DATE = "hui_yuan_vip_expire_date";

	// 微信支付的错误码保存
	public static final String WEI_XIN_PAY_ERRCODE = "wei_xin_pay_errcode";

	///////////////////////////////////////////////////////// 支付相关////////////////////////////////////////////////////////////

	// 微信的APPID
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";

	// API 密钥
	public static final String API_KEY = "YOUR_WECHAT_PAY_API_KEY";

	// 商家的ID
	public static final String MCH_ID = "YOUR_WECHAT_MCH_ID";
}
