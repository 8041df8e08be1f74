/*
 * Stand-in for the AMap location SDK's fix (not served by any registry): a position and its address,
 * or a non-zero error code when there is none.
 */
package com.amap.api.location;

public class AMapLocation {
	private int errorCode;
	private double latitude;
	private double longitude;
	private String poiName;
	private String address;
	private String country;
	private String province;
	private String city;
	private String district;

	AMapLocation(int errorCode) {
		this.errorCode = errorCode;
	}

	AMapLocation(double latitude, double longitude, String poiName, String address, String country,
			String province, String city, String district) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.poiName = poiName;
		this.address = address;
		this.country = country;
		this.province = province;
		this.city = city;
		this.district = district;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Returns one of two fixed strings here, unlike the SDK, whose detail describes the actual fix
	 * or failure.
	 */
	public String getLocationDetail() {
		return errorCode == 0 ? "set position" : "no position set";
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getPoiName() {
		return poiName;
	}

	public String getAddress() {
		return address;
	}

	public String getCountry() {
		return country;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}
}
