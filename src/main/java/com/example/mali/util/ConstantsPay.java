/*
 * Holds payment credentials and key names that are passed to SPUtil for stored values; UtilAdsShow
 * reads the two hui_yuan keys to decide whether ads are shown.
 */
package com.example.mali.util;

public class ConstantsPay {
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	
	public static final String MCH_ID = "YOUR_MCH_ID";
	
	public static final String API_KEY = "YOUR_API_KEY";
	
	public static final String WEI_XIN_PAY_ERRCODE = "wei_xin_pay_errcode";
	
	public static final String KAI_TONT_VIP_KIND = "kai_tong_vip_kind";
	
	   /**
     * vip的手机号，
     */
    public static final String HUI_YUAN_MOBILE_PHONE_NUMBER = "hui_yuan_mobile_phone_number";
    /**
     * vip的到期日期，
     */
    public static final String HUI_YUAN_VIP_EXPIRE_DATE = "hui_yuan_vip_expire_date";
}
