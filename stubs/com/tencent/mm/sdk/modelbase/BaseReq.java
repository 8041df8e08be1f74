/*
 * Stand-in for the WeChat SDK's request type (not served by any registry): the app only names it in
 * IWXAPIEventHandler.onReq.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
