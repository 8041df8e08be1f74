/*
 * Carries one picture's address plus its width and height as nullable Integers, so a missing size
 * stays null rather than 0.
 */
package cn.sylavik.entity;

/** A picture of a banner, brand or good gallery, with its size. */
public class AdvertiseInfo {
	private String src;
	private Integer w;
	private Integer h;

	public String getSrc() {
		return src;
	}
	public void setSrc(String src) {
		this.src = src;
	}
	public Integer getW() {
		return w;
	}
	public void setW(Integer w) {
		this.w = w;
	}
	public Integer getH() {
		return h;
	}
	public void setH(Integer h) {
		this.h = h;
	}
}
