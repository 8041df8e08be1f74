/*
 * Carries one order good in two parallel sets of image, price and quantity fields. Only the set
 * that matches the order's type is filled, and the other stays at its default. Because the class
 * is Serializable, any field added to it must also be serializable, or writing the enclosing order
 * fails.
 */
package cn.sylavik.entity;

import java.io.Serializable;

/**
 * One good of an order. Shop orders (order_type 0) fill pic, price and product_number; store orders fill
 * product_img, product_price and product_num. Serializable, as OrderInfo travels in an Intent.
 */
public class OrderItem implements Serializable {
	private int id;
	/**
	 * A plain int, so it reads 0 when the good carries no activity.
	 */
	private int activity_id;
	private String pic;
	private String product_img;
	private String product_name;
	private String product_attr;
	/**
	 * price and product_price are boxed, so the unfilled one of the pair is null, and unboxing it
	 * throws a NullPointerException.
	 */
	private Double price;
	private Double product_price;
	/**
	 * The unfilled quantity reads 0 rather than null: a store line with product_num 3 still shows
	 * 0 here, so a total taken from the wrong field silently comes out 0.
	 */
	private int product_number;
	private int product_num;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getActivity_id() {
		return activity_id;
	}

	public void setActivity_id(int activity_id) {
		this.activity_id = activity_id;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getProduct_img() {
		return product_img;
	}

	public void setProduct_img(String product_img) {
		this.product_img = product_img;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getProduct_attr() {
		return product_attr;
	}

	public void setProduct_attr(String product_attr) {
		this.product_attr = product_attr;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Double getProduct_price() {
		return product_price;
	}

	public void setProduct_price(Double product_price) {
		this.product_price = product_price;
	}

	public int getProduct_number() {
		return product_number;
	}

	public void setProduct_number(int product_number) {
		this.product_number = product_number;
	}

	public int getProduct_num() {
		return product_num;
	}

	public void setProduct_num(int product_num) {
		this.product_num = product_num;
	}
}
