/*
 * Stand-in for the Umeng share SDK's share controller (not served by any registry), a plain share
 * service: it hands out the SDK's set-up.
 */
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SocializeConfig;

public class UMSocialService {
	public SocializeConfig getConfig() {
		return SocializeConfig.getSocializeConfig();
	}
}
