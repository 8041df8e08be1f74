/*
 * A plain data holder for one cart line: the shop's id, name and logo; the good's id, picture,
 * name, spec text, price and count; and ctime and the is_group_first marker. Only getters and
 * setters, with no checks, so any value, including null for the object fields, is stored as given.
 */
package cn.sylavik.entity;

/** One good in the shopping cart, with its shop (the first row of a shop's group shows the shop). */
public class Cart {
	private long ctime;
	private int is_group_first;
	/**
	 * Nullable, unlike product_id, which reads 0 when it was never set.
	 */
	private Integer product_sid;
	private String logo;
	private String shop_name;
	private int product_id;
	private String pic;
	private String goods_name;
	private String attr;
	/**
	 * price may be null, while num is a primitive that defaults to 0; callers multiplying the two
	 * must unbox price.
	 */
	private Double price;
	private int num;

	public long getCtime() {
		return ctime;
	}
	public void setCtime(long ctime) {
		this.ctime = ctime;
	}
	public int getIs_group_first() {
		return is_group_first;
	}
	public void setIs_group_first(int is_group_first) {
		this.is_group_first = is_group_first;
	}
	public Integer getProduct_sid() {
		return product_sid;
	}
	public void setProduct_sid(Integer product_sid) {
		this.product_sid = product_sid;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getShop_name() {
		return shop_name;
	}
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	public int getProduct_id() {
		return product_id;
	}
	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}
	public String getAttr() {
		return attr;
	}
	public void setAttr(String attr) {
		this.attr = attr;
	}
	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
}
