/*
 * Holds one good's name, picture, price and discount as plain mutable fields.
 */
package cn.sylavik.entity;

/** A good with its price and discount (on a ten-point scale). */
public class GoodInfo {
	private String name;
	private String pic;
	/**
	 * price and discount are boxed Doubles, so either stays null when never set, and unboxing it
	 * then throws a NullPointerException.
	 */
	private Double price;
	private Double discount;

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
	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public Double getDiscount() {
		return discount;
	}
	public void setDiscount(Double discount) {
		this.discount = discount;
	}
}
