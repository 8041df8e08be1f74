/*
 * Persists one notice as a SugarRecord row in ckb_message_attach. Only user_id has a setter; the
 * other fields have only getters, so they are filled by reflection, for example when the ORM loads
 * a row.
 */
package cn.sylavik.entity;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;

/** A system notice of the message server, kept for the signed-in user (ckb_message_attach). */
@Table(name = "ckb_message_attach")
public class MessageAttach extends SugarRecord {
	/**
	 * The explicit column names fix these two fields to user_id and unique_id in the table, so
	 * queries on those columns must use these names.
	 */
	@Column(name = "user_id")
	private int user_id;
	@Column(name = "unique_id")
	private int unique_id;
	private String notice_type;
	private String title;
	private String content;
	private String add_time;
	private String webview_title;
	private String url;
	/**
	 * A plain int, so it reads 0 for a notice that carries no order.
	 */
	private int order_id;

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	public String getNotice_type() {
		return notice_type;
	}
	public String getTitle() {
		return title;
	}
	public String getContent() {
		return content;
	}
	public String getAdd_time() {
		return add_time;
	}
	public String getWebview_title() {
		return webview_title;
	}
	public String getUrl() {
		return url;
	}
	public int getOrder_id() {
		return order_id;
	}
}
