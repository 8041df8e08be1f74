/*
 * Wraps one tag string behind a getter and setter.
 */
package cn.sylavik.entity;

/** A tag of a category. */
public class CategoryTag {
	private String tag;

	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
}
