/*
 * Stand-in for the AMap location SDK's client (not served by any registry). The device's position is
 * a setting: the system properties amap.latitude and amap.longitude, with the place's amap.poiName,
 * amap.address, amap.country, amap.province, amap.city and amap.district. Once started, the client
 * reports it to the listener on the main thread, again every interval unless set to locate once; with
 * no position set, each report is a failed fix (error code 12).
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AMapLocationClientOption option = new AMapLocationClientOption();
	private AMapLocationListener listener;
	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (!option.isOnceLocation()) {
				handler.postDelayed(this, option.getInterval());
			}
			if (listener != null) {
				listener.onLocationChanged(locate());
			}
		}
	};

	/**
	 * The context is ignored here; the SDK's client uses it to reach the device's location
	 * service.
	 */
	public AMapLocationClient(Context context) {
	}

	public void setLocationOption(AMapLocationClientOption option) {
		this.option = option;
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	public void startLocation() {
		handler.removeCallbacks(report);
		handler.post(report);
	}

	public void stopLocation() {
		handler.removeCallbacks(report);
	}

	public void onDestroy() {
		stopLocation();
		listener = null;
	}

	private static AMapLocation locate() {
		String latitude = System.getProperty("amap.latitude");
		String longitude = System.getProperty("amap.longitude");
		if (latitude == null || longitude == null) {
			return new AMapLocation(12);
		}
		return new AMapLocation(Double.parseDouble(latitude), Double.parseDouble(longitude),
				System.getProperty("amap.poiName", ""), System.getProperty("amap.address", ""),
				System.getProperty("amap.country", ""), System.getProperty("amap.province", ""),
				System.getProperty("amap.city", ""), System.getProperty("amap.district", ""));
	}
}
