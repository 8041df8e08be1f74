/*
 * Carries one gallery good as six independent mutable fields, with no logic that ties the prices
 * and the discount together.
 */
package cn.sylavik.entity;

/** A good of the home page's flash-sale gallery; discount is in tenths (8 is 80%). */
public class CxtGoodInfo {
	private String product_name;
	private String pic;
	private Double price;
	/**
	 * A boxed Double, so it is null until set and unboxing it before then throws a
	 * NullPointerException.
	 */
	private Double discount;
	/**
	 * Stored exactly as given: nothing here derives it from price and discount, so changing either
	 * of those leaves this value as it was.
	 */
	private Double discount_price;
	private Double mkt_price;

	public String getProduct_name() {
		return product_name;
	}
	public void setProduct_name(String product_name) {
		this.product_name = product_name;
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
	public Double getDiscount_price() {
		return discount_price;
	}
	public void setDiscount_price(Double discount_price) {
		this.discount_price = discount_price;
	}
	public Double getMkt_price() {
		return mkt_price;
	}
	public void setMkt_price(Double mkt_price) {
		this.mkt_price = mkt_price;
	}
}
