package cn.sylavik.entity;

import java.util.List;

/** A good of a shop found by the search, with its specs. */
public class ZhypShopSearchGoodInfo {
	private Integer id;
	private Integer shop_id;
	private String name;
	private Double price;
	private List<ZhypGoodAttr> info;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getShop_id() {
		return shop_id;
	}
	public void setShop_id(Integer shop_id) {
		this.shop_id = shop_id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public List<ZhypGoodAttr> getInfo() {
		return info;
	}
	public void setInfo(List<ZhypGoodAttr> info) {
		this.info = info;
	}
}
