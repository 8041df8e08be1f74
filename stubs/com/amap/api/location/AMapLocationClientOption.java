/*
 * Stand-in for the AMap location SDK's options (not served by any registry): the stand-in client
 * uses the interval and the once setting; the others only tell a real device how to find the
 * position, so here they change nothing.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
	public enum AMapLocationMode {
		Hight_Accuracy
	}

	public enum AMapLocationProtocol {
		HTTP
	}

	private long interval = 2000;
	private boolean onceLocation;

	public static void setLocationProtocol(AMapLocationProtocol locationProtocol) {
	}

	public void setLocationMode(AMapLocationMode mode) {
	}

	public void setGpsFirst(boolean gpsFirst) {
	}

	public void setHttpTimeOut(long httpTimeOut) {
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	/**
	 * This getter and isOnceLocation are package-private here; in the SDK they are public.
	 */
	long getInterval() {
		return interval;
	}

	public void setNeedAddress(boolean needAddress) {
	}

	public void setOnceLocation(boolean onceLocation) {
		this.onceLocation = onceLocation;
	}

	boolean isOnceLocation() {
		return onceLocation;
	}

	public void setOnceLocationLatest(boolean onceLocationLatest) {
	}

	public void setSensorEnable(boolean sensorEnable) {
	}

	public void setWifiScan(boolean wifiScan) {
	}

	public void setLocationCacheEnable(boolean locationCacheEnable) {
	}
}
