/*
 * WeChat Pay's result screen (WeChat starts <application id>.wxapi.WXPayEntryActivity after a pay
 * request). It stores the result code under "wei_xin_pay_errcode" (0 = paid), marks that a pay
 * result came back in wheher_enter_weixin_pay, and closes; the hub reads both when it resumes.
 */
package com.android.mali.tangshi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.mali.shipin.util.SPUtil;
import com.example.mali.util.ConstantsPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	/** Set when a pay result has arrived; the hub resets it once it has read the result. */
	public static boolean wheher_enter_weixin_pay = false;

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, ConstantsPay.APP_ID);
		if (!api.handleIntent(getIntent(), this)) {
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if (!api.handleIntent(intent, this)) {
			finish();
		}
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			SPUtil.put(this, ConstantsPay.WEI_XIN_PAY_ERRCODE, resp.errCode);
			wheher_enter_weixin_pay = true;
		}
		finish();
	}
}
