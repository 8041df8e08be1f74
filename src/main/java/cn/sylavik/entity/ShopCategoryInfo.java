/*
 * Holds one shop category: its id, name, goods count and chosed flag.
 */
package cn.sylavik.entity;

/** A category of a shop's goods. */
public class ShopCategoryInfo {
	private int id;
	private String name;
	private int goods_num;
	/**
	 * A plain int with no check: an unset flag reads 0, and the setter takes any value.
	 */
	private int chosed;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getGoods_num() {
		return goods_num;
	}
	public void setGoods_num(int goods_num) {
		this.goods_num = goods_num;
	}
	public int getChosed() {
		return chosed;
	}
	public void setChosed(int chosed) {
		this.chosed = chosed;
	}
}
