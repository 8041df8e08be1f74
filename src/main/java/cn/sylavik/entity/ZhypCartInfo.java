/*
 * Persists one cart line as a SugarRecord row in zhyp_cart_new, tagged with user, shop, product
 * and spec. The four tag fields carry explicit column names, so queries must use those names. The
 * name, image path, count and price are stored on the row itself.
 */
package cn.sylavik.entity;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;

/** One spec of a good in the takeaway-shop cart, kept on the device in the Sugar table zhyp_cart_new. */
@Table(name = "zhyp_cart_new")
public class ZhypCartInfo extends SugarRecord {
	/**
	 * The explicit column names here fix user_id, shop_id, product_id and product_attr in the
	 * table, so renaming a field does not change the column a query must use.
	 */
	@Column(name = "user_id")
	private int user_id;
	@Column(name = "shop_id")
	private int shop_id;
	@Column(name = "product_id")
	private int product_id;
	@Column(name = "product_attr")
	private String product_attr;
	private String product_name;
	private String product_img_path;
	/**
	 * A plain int, so a new line reads 0 until set, and nothing here rejects zero or negative
	 * counts.
	 */
	private int product_num;
	/**
	 * Boxed and null when unset. No method here multiplies it by product_num, so a line total such
	 * as 12.5 × 3 = 37.5 must be computed by the caller.
	 */
	private Double product_price;

	public int getUser_id() {
		return user_id;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	public int getShop_id() {
		return shop_id;
	}
	public void setShop_id(int shop_id) {
		this.shop_id = shop_id;
	}
	public int getProduct_id() {
		return product_id;
	}
	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}
	public String getProduct_attr() {
		return product_attr;
	}
	public void setProduct_attr(String product_attr) {
		this.product_attr = product_attr;
	}
	public String getProduct_name() {
		return product_name;
	}
	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}
	public String getProduct_img_path() {
		return product_img_path;
	}
	public void setProduct_img_path(String product_img_path) {
		this.product_img_path = product_img_path;
	}
	public int getProduct_num() {
		return product_num;
	}
	public void setProduct_num(int product_num) {
		this.product_num = product_num;
	}
	public Double getProduct_price() {
		return product_price;
	}
	public void setProduct_price(Double product_price) {
		this.product_price = product_price;
	}
}
