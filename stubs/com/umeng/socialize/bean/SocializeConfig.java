/*
 * Stand-in for the Umeng share SDK's set-up (not served by any registry), a plain share service: the
 * one process-wide set of share platforms, starting with the SDK's own, that the app's calls change.
 */
package com.umeng.socialize.bean;

import java.util.EnumSet;
import java.util.Set;

public class SocializeConfig {
	private static final SocializeConfig config = new SocializeConfig();
	private final Set<SHARE_MEDIA> platforms = EnumSet.of(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ,
			SHARE_MEDIA.TENCENT, SHARE_MEDIA.DOUBAN);

	public static SocializeConfig getSocializeConfig() {
		return config;
	}

	public void removePlatform(SHARE_MEDIA media) {
		platforms.remove(media);
	}

	public void addPlatform(SHARE_MEDIA media) {
		platforms.add(media);
	}

	/** The platforms offered now. */
	public Set<SHARE_MEDIA> getPlatforms() {
		return platforms;
	}
}
