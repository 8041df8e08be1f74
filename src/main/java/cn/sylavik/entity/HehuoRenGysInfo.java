/*
 * Holds a supplier's company name, join time and sales total.
 */
package cn.sylavik.entity;

/**
 * A supplier brought in by a partner; ctime (joined) is in seconds.
 */
public class HehuoRenGysInfo {
	private String company;
	/**
	 * In seconds, so multiply by 1000 for millisecond-based time APIs; for example 60 becomes
	 * 60000. An unset value reads 0.
	 */
	private long ctime;
	private Double sales;

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public long getCtime() {
		return ctime;
	}

	public void setCtime(long ctime) {
		this.ctime = ctime;
	}

	public Double getSales() {
		return sales;
	}

	public void setSales(Double sales) {
		this.sales = sales;
	}
}
