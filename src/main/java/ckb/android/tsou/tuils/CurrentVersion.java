/*
 * Returns the device's ANDROID_ID string, read through the given context's content resolver, for
 * callers that need a device code.
 */
package ckb.android.tsou.tuils;

import android.content.Context;
import android.provider.Settings;

public class CurrentVersion {
	/** The device's id: the platform's ANDROID_ID. */
	public static String GetDeviceCode(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
