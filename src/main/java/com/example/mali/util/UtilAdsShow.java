/*
 * Decides whether ads should appear. It returns false only when both a stored VIP phone number and
 * a VIP expiry date are non-empty; both are read through SPUtil with empty-string defaults.
 */
package com.example.mali.util;

import com.example.mali.shipin.util.SPUtil;
import android.content.Context;

public class UtilAdsShow {
	public static boolean judgeWhetherShowAds(Context context){
		boolean whetherShowAds = true;//这个默认就写的true(有广告)
		String mobile_phone_str = (String) SPUtil.get(context,ConstantsPay.HUI_YUAN_MOBILE_PHONE_NUMBER,"");
	        if(mobile_phone_str != null && !mobile_phone_str.equals("")){//如果成为vip的时候
	        	String vip_expire_date_str = (String) SPUtil.get(context,ConstantsPay.HUI_YUAN_VIP_EXPIRE_DATE,"");
	        	if(vip_expire_date_str != null && !vip_expire_date_str.equals("")){
	        		whetherShowAds = false;
	        	}
	        }
	    return whetherShowAds;
	}
}
