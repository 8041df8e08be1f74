/*
 * Stand-in for the MD5 helper of an SDK that no registry serves: a real MD5 (MessageDigest), as
 * lower-case hex.
 */
package com.tencent.weibo.sdk.android.component.sso.tools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Tools {
	public static String toMD5(byte[] source) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(source)) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
