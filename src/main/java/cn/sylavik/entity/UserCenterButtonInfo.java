/*
 * Holds one grid entry's name and type.
 */
package cn.sylavik.entity;

/** An entry of the user-centre grid: its name and its type (0 for a plain user). */
public class UserCenterButtonInfo {
	/**
	 * A plain int, so an entry whose type was never set reads 0, the plain-user value.
	 */
	private int type;
	private String name;

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
