/*
 * Pairs one spec string with its price; the price is a boxed Double, null when not set.
 */
package cn.sylavik.entity;

/** One spec (规格) of a takeaway-shop good and its price. */
public class ZhypGoodAttr {
	private String attribute;
	private Double price;

	public String getAttribute() {
		return attribute;
	}
	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}
	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
}
