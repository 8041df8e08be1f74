/*
 * Holds one address search hit: city, key, district and coordinates.
 */
package cn.sylavik.entity;

/**
 * 搜索到的地址
 *
 */
public class SuggestAddressInfo {
	private String city;
	private String key;
	/**
	 * Has a setter but no getter, so once set it can be read only by reflection.
	 */
	private String district;
	/**
	 * Primitive doubles, so an unset point reads 0.0, 0.0 rather than null.
	 */
	private double latitude;
	private double longtitude;

	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public double getLongtitude() {
		return longtitude;
	}
	public void setLongtitude(double longtitude) {
		this.longtitude = longtitude;
	}
}
