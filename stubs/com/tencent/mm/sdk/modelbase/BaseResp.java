/*
 * Stand-in for the WeChat SDK's response type (not served by any registry): the result code that the
 * app reads (0 is success) and the kind of command answered.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public int errCode;

	public abstract int getType();
}
