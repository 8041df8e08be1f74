/*
 * Keeps the amount as a String, so no numeric parsing or rounding happens here.
 */
package cn.sylavik.entity;

/**
 * A fuel-card top-up amount, shown as text.
 */
public class OilMoneyInfo {
	private String productPrice;

	public String getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}
}
