/*
 * Carries one grid good with two name fields and two price fields side by side, plus a discount,
 * score, stock, distribute_record_count, thumbnail size and shopmid. Every field is boxed, so each
 * is null until set, and all of them are independent, with no fallback between the paired fields.
 */
package cn.sylavik.entity;

/** A good of the waterfall grids (home, flash sale, shop): a discount other than null or 0 marks a discounted good. */
public class SaleGood {
	private Integer id;
	/**
	 * name and p_name are kept separately, and nothing here falls back from one to the other when
	 * one is null.
	 */
	private String name;
	private String p_name;
	private String pic;
	/**
	 * price and p_price are likewise independent, with no rule here that picks or reconciles them.
	 */
	private Double price;
	private Double p_price;
	/**
	 * Both null and 0 mean no discount, so null has to be tested first: discount == null ||
	 * discount == 0 is the undiscounted case, and 9.5 counts as discounted. Comparing an unset
	 * value with 0 first would unbox null and throw.
	 */
	private Double discount;
	private Integer score;
	/**
	 * stock is boxed and null when absent, so a sold-out test must check for null before it
	 * compares.
	 */
	private Integer stock;
	private Integer distribute_record_count;
	/**
	 * The thumbnail width and height are null until set, so they must be checked before they are
	 * unboxed for layout.
	 */
	private Integer thumb_pic_width;
	private Integer thumb_pic_height;
	private Integer shopmid;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getP_name() {
		return p_name;
	}
	public void setP_name(String p_name) {
		this.p_name = p_name;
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
	public Double getP_price() {
		return p_price;
	}
	public void setP_price(Double p_price) {
		this.p_price = p_price;
	}
	public Double getDiscount() {
		return discount;
	}
	public void setDiscount(Double discount) {
		this.discount = discount;
	}
	public Integer getScore() {
		return score;
	}
	public void setScore(Integer score) {
		this.score = score;
	}
	public Integer getStock() {
		return stock;
	}
	public void setStock(Integer stock) {
		this.stock = stock;
	}
	public Integer getDistribute_record_count() {
		return distribute_record_count;
	}
	public void setDistribute_record_count(Integer distribute_record_count) {
		this.distribute_record_count = distribute_record_count;
	}
	public Integer getThumb_pic_width() {
		return thumb_pic_width;
	}
	public void setThumb_pic_width(Integer thumb_pic_width) {
		this.thumb_pic_width = thumb_pic_width;
	}
	public Integer getThumb_pic_height() {
		return thumb_pic_height;
	}
	public void setThumb_pic_height(Integer thumb_pic_height) {
		this.thumb_pic_height = thumb_pic_height;
	}
	public Integer getShopmid() {
		return shopmid;
	}
	public void setShopmid(Integer shopmid) {
		this.shopmid = shopmid;
	}
}
