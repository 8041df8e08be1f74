/*
 * Holds a province and the cities under it.
 */
package cn.sylavik.entity;

/** A region without free shipping: the province and its cities. */
public class NotBaoYouPlaceInfo {
	private String province;
	/**
	 * A single string rather than a list, so all the cities arrive as one text value.
	 */
	private String children;

	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getChildren() {
		return children;
	}
	public void setChildren(String children) {
		this.children = children;
	}
}
