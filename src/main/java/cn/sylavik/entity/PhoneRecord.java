package cn.sylavik.entity;

/** THROWAWAY: a compile-only copy until issue 5's entity lands (another developer writes it); drop at merge. */
public class PhoneRecord {
	public int getRechagre_status() { return 0; }
	public int getPay_status() { return 0; }
	public int getId() { return 0; }
	public double getPay_money() { return 0; }
	public double getTotal_money() { return 0; }
	public String getYearTime() { return null; }
	public String getDayTime() { return null; }
	public String getPhone_number() { return null; }
	public String getStatusName() { return null; }
}
