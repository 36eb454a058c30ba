/*
 * Decides whether ads may appear by reading the stored member phone number and expiry date through
 * SPUtil; ads are hidden only when both are non-empty.
 */
package com.example.mali.util.qianziwen;

import com.example.mali.shipin.util.SPUtil;
import android.content.Context;

public class UtilAdsShow {

	public static boolean judgeWhetherShowAds(Context activity){
		boolean result = true;

		String huiYuanMobile = (String) SPUtil.get(activity, ConstantsPay.HUI_YUAN_MOBILE_PHONE_NUMBER, "");
		if (huiYuanMobile == null || huiYuanMobile.equals("")) {
			result = true;
		}else {
			// Values are cast to String. Example: phone set, expiry empty gives true; both set
			// gives false, whatever the date says.
			String huiYuanExpireDate = (String) SPUtil.get(activity, ConstantsPay.HUI_YUAN_VIP_EXPIRE_DATE, "");
			if (huiYuanExpireDate == null || huiYuanExpireDate.equals("")) {
				// 没有到期时间，仍然显示广告
			}else {
				// 已登录的会员且有到期时间，不显示广告
				result = false;
			}
		}

		return result;
	}
}
