/*
 * Carries one flash-sale good for display: name, picture, prices, discount, stock, sale state,
 * countdown and thumbnail size. All fields are independent and unchecked. is_started and
 * remain_time must be read together, because the same remain_time counts either to the start or to
 * the end, depending on is_started.
 */
package cn.sylavik.entity;

/** A flash-sale good: is_started 1 once the sale runs; remain_time in seconds (till its end, or till its start). */
public class MsqGood {
	private Integer id;
	private String p_name;
	private String pic;
	private Double p_price;
	private Double discount;
	private Double mkt_price;
	/**
	 * stock is boxed and null when not set, so a sold-out check must handle null before it
	 * compares.
	 */
	private Integer stock;
	/**
	 * A plain int that reads 0 when unset, which is not 1 and so means the sale is not running.
	 */
	private int is_started;
	/**
	 * In seconds; for example 3725 splits into 1 h, 2 min and 5 s (3600 + 120 + 5).
	 */
	private long remain_time;
	/**
	 * The thumbnail size fields are boxed and null until set, so they must be checked before they
	 * are unboxed.
	 */
	private Integer thumb_pic_width;
	private Integer thumb_pic_height;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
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
	public Double getMkt_price() {
		return mkt_price;
	}
	public void setMkt_price(Double mkt_price) {
		this.mkt_price = mkt_price;
	}
	public Integer getStock() {
		return stock;
	}
	public void setStock(Integer stock) {
		this.stock = stock;
	}
	public int getIs_started() {
		return is_started;
	}
	public void setIs_started(int is_started) {
		this.is_started = is_started;
	}
	public long getRemain_time() {
		return remain_time;
	}
	public void setRemain_time(long remain_time) {
		this.remain_time = remain_time;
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
}
