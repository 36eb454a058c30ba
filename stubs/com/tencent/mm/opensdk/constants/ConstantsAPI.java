/*
 * Stand-in for the WeChat open SDK's constants (com.tencent.mm.opensdk.constants.ConstantsAPI): the
 * pay command type, and the intent extras through which the stand-in IWXAPI hands a pay result to
 * <package>.wxapi.WXPayEntryActivity (sendReq writes them, handleIntent reads them back).
 */
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

	public static final int COMMAND_PAY_BY_WX = 5;

	public static final String EXTRA_COMMAND_TYPE = "wxapi_stand_in_command_type";
	public static final String EXTRA_ERR_CODE = "wxapi_stand_in_err_code";
	public static final String EXTRA_ERR_STR = "wxapi_stand_in_err_str";

	private ConstantsAPI() {
	}
}
