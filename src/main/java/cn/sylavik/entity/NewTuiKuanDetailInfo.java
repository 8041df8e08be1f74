/*
 * Holds one refund history step: the acting role, the handling text, a remark and its time.
 */
package cn.sylavik.entity;

/**
 * One step of a refund's history. role picks the row layout (1 or 2); add_time is in seconds.
 */
public class NewTuiKuanDetailInfo {
	/**
	 * A plain int, so an unset step reads 0, which is neither of the two layout values.
	 */
	private int role;
	private String handle;
	private String remark;
	/**
	 * In seconds, so multiply by 1000 for millisecond APIs.
	 */
	private long add_time;

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public String getHandle() {
		return handle;
	}

	public void setHandle(String handle) {
		this.handle = handle;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public long getAdd_time() {
		return add_time;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}
}
