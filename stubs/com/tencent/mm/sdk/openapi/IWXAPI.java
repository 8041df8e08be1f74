/*
 * Stand-in for the WeChat SDK's API object (not served by any registry): the call that hands a
 * result intent to the app's handler.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * Only handleIntent here; the SDK's IWXAPI also has registerApp and sendReq.
 */
public interface IWXAPI {
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
