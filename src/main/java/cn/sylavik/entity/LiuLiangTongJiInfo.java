/*
 * Holds seven string fields of one statistics record, with setters only.
 */
package cn.sylavik.entity;

/** One page-statistics record, sent as JSON through the message service. */
public class LiuLiangTongJiInfo {
	/**
	 * With no getters, these values leave the object only through a serializer that reads the
	 * fields directly, so renaming a field changes its JSON key.
	 */
	private String type;
	private String sid;
	private String mid;
	private String position;
	private String key_id;
	private String role;
	private String terminal_type;

	public void setType(String type) {
		this.type = type;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public void setKey_id(String key_id) {
		this.key_id = key_id;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public void setTerminal_type(String terminal_type) {
		this.terminal_type = terminal_type;
	}
}
