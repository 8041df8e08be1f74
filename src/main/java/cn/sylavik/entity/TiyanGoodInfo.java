/*
 * Holds one trial good's name, thumbnail and two prices.
 */
package cn.sylavik.entity;

/** A good of the trial centre, with its market and its sale price. */
public class TiyanGoodInfo {
	private String name;
	private String thumb_pic;
	/**
	 * Both prices are boxed and may be null when not set. Nothing checks that sale_price is below
	 * mkt_price, so a saving such as 100 - 80 = 20 needs both values present.
	 */
	private Double mkt_price;
	private Double sale_price;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getThumb_pic() {
		return thumb_pic;
	}
	public void setThumb_pic(String thumb_pic) {
		this.thumb_pic = thumb_pic;
	}
	public Double getMkt_price() {
		return mkt_price;
	}
	public void setMkt_price(Double mkt_price) {
		this.mkt_price = mkt_price;
	}
	public Double getSale_price() {
		return sale_price;
	}
	public void setSale_price(Double sale_price) {
		this.sale_price = sale_price;
	}
}
