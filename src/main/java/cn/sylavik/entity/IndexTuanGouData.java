/*
 * Carries one group-buy gallery item: title, full and thumbnail pictures, current and old prices,
 * a population count and the thumbnail's size.
 */
package cn.sylavik.entity;

/** A group-buy good of the home page's gallery. */
public class IndexTuanGouData {
	private String title;
	private String pic;
	private String thumb_pic;
	/**
	 * now_price and old_price are independent boxed values: nothing here checks that one is below
	 * the other, and either is null when not set.
	 */
	private Double now_price;
	private Double old_price;
	/**
	 * A boxed count, so it is null rather than 0 when absent.
	 */
	private Integer population;
	/**
	 * The thumbnail width and height are boxed Integers that stay null when not set, so layout
	 * code must check both before unboxing or dividing by the width.
	 */
	private Integer thumb_pic_width;
	private Integer thumb_pic_height;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getThumb_pic() {
		return thumb_pic;
	}
	public void setThumb_pic(String thumb_pic) {
		this.thumb_pic = thumb_pic;
	}
	public Double getNow_price() {
		return now_price;
	}
	public void setNow_price(Double now_price) {
		this.now_price = now_price;
	}
	public Double getOld_price() {
		return old_price;
	}
	public void setOld_price(Double old_price) {
		this.old_price = old_price;
	}
	public Integer getPopulation() {
		return population;
	}
	public void setPopulation(Integer population) {
		this.population = population;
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
