/*
 * Stand-in for the Umeng share SDK's WeChat handler (not served by any registry), a plain share
 * service: adding it to the SDK offers WeChat, or WeChat moments when it is set to the circle.
 */
package com.umeng.socialize.weixin.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public class UMWXHandler {
	private boolean toCircle;

	/**
	 * The arguments are ignored here; the SDK's handler uses the ids with WeChat.
	 */
	public UMWXHandler(Activity activity, String appId, String appSecret) {
	}

	public void setRefreshTokenAvailable(boolean available) {
	}

	public void setToCircle(boolean toCircle) {
		this.toCircle = toCircle;
	}

	public void addToSocialSDK() {
		SocializeConfig.getSocializeConfig().addPlatform(toCircle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN);
	}
}
