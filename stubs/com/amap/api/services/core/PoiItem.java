/*
 * Stand-in for the AMap search SDK's place (not served by any registry): its name (title), address
 * (snippet), city and coordinate.
 */
package com.amap.api.services.core;

public class PoiItem {
	private final String cityName;
	private final String title;
	private final String snippet;
	private final LatLonPoint latLonPoint;

	public PoiItem(String cityName, String title, String snippet, LatLonPoint latLonPoint) {
		this.cityName = cityName;
		this.title = title;
		this.snippet = snippet;
		this.latLonPoint = latLonPoint;
	}

	public String getCityName() {
		return cityName;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public LatLonPoint getLatLonPoint() {
		return latLonPoint;
	}
}
