/*
 * Persists the red-point flag of a user as a SugarRecord row in ckb_system_message_point; both
 * fields have setters and no getters.
 */
package cn.sylavik.entity;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;

/** Whether the system-message red point shows for a user (ckb_system_message_point): is_display 1 shows it. */
@Table(name = "ckb_system_message_point")
public class MessageRedPoint extends SugarRecord {
	@Column(name = "user_id")
	private int user_id;
	/**
	 * A plain int, so a row saved without calling setIs_display stores 0, not 1.
	 */
	@Column(name = "is_display")
	private int is_display;

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	public void setIs_display(int is_display) {
		this.is_display = is_display;
	}
}
