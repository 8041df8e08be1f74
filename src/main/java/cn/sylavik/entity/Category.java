/*
 * Holds a category's name and picture as two plain mutable strings, with no checks on either.
 */
package cn.sylavik.entity;

/** A category of goods: its name and picture. */
public class Category {
	private String name;
	private String pic;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
}
