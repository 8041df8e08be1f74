/*
 * Stand-in for the WeChat SDK's factory (not served by any registry). WeChat is a payment service
 * that can't be had here, so the API it makes answers every result intent with an unpaid payment
 * response (errCode -2). Only a test's own call of setNextResult changes the next answer; no start,
 * setting or run does.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
	/** The kind of command that a payment response answers. */
	static final int COMMAND_PAY_BY_WX = 5;
	static final int ERR_USER_CANCEL = -2;
	private static int nextResult = ERR_USER_CANCEL;

	/** For tests only: the errCode of the next response handed on; later ones are unpaid again. */
	public static void setNextResult(int errCode) {
		nextResult = errCode;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				BaseResp resp = new BaseResp() {
					@Override
					public int getType() {
						return COMMAND_PAY_BY_WX;
					}
				};
				resp.errCode = nextResult;
				nextResult = ERR_USER_CANCEL;
				handler.onResp(resp);
				return true;
			}
		};
	}
}
