/*
 * Stand-in for the Umeng share SDK's platform names (not served by any registry): the platforms that
 * the app removes and the two WeChat ones that its handlers add.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, SINA, QZONE, QQ, TENCENT, DOUBAN
}
