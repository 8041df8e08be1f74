/*
 * Holds one partner record: id, name, telephone, l_sheng and l_shi text, join time, star, gain and
 * supplier count, all as plain fields without validation.
 */
package cn.sylavik.entity;

/**
 * A partner with their star level (0 to 5); ctime (joined) is in seconds.
 */
public class JyhhrInfo {
	private int id;
	private String name;
	private String telephone;
	private String l_sheng;
	private String l_shi;
	/**
	 * In seconds, per the class comment, so multiply by 1000 for millisecond-based APIs; for
	 * example 60 becomes 60000.
	 */
	private long ctime;
	/**
	 * A plain int with no range check: the setter accepts values outside 0 to 5, and an unset star
	 * reads 0.
	 */
	private int star;
	/**
	 * A boxed Double, null when never set, unlike the int fields here, which default to 0.
	 */
	private Double gain;
	private int supplier_count;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getL_sheng() {
		return l_sheng;
	}

	public void setL_sheng(String l_sheng) {
		this.l_sheng = l_sheng;
	}

	public String getL_shi() {
		return l_shi;
	}

	public void setL_shi(String l_shi) {
		this.l_shi = l_shi;
	}

	public long getCtime() {
		return ctime;
	}

	public void setCtime(long ctime) {
		this.ctime = ctime;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public Double getGain() {
		return gain;
	}

	public void setGain(Double gain) {
		this.gain = gain;
	}

	public int getSupplier_count() {
		return supplier_count;
	}

	public void setSupplier_count(int supplier_count) {
		this.supplier_count = supplier_count;
	}
}
