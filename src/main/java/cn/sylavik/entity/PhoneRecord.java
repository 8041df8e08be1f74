/*
 * Holds one phone recharge record in read-only fields; having no setters, it can be filled only by
 * reflection, such as a JSON parser.
 */
package cn.sylavik.entity;

/** One phone recharge record of the back end's phoneRechargeRecord list. */
public class PhoneRecord {
	private int id;
	/**
	 * The two status codes and statusName are stored separately, and nothing here derives the text
	 * from either code.
	 */
	private int rechagre_status;
	private int pay_status;
	/**
	 * Primitive doubles, so absent amounts read 0.0 rather than null.
	 */
	private double pay_money;
	private double total_money;
	private String phone_number;
	private String statusName;
	private String yearTime;
	private String dayTime;

	public int getId() {
		return id;
	}
	public int getRechagre_status() {
		return rechagre_status;
	}
	public int getPay_status() {
		return pay_status;
	}
	public double getPay_money() {
		return pay_money;
	}
	public double getTotal_money() {
		return total_money;
	}
	public String getPhone_number() {
		return phone_number;
	}
	public String getStatusName() {
		return statusName;
	}
	public String getYearTime() {
		return yearTime;
	}
	public String getDayTime() {
		return dayTime;
	}
}
