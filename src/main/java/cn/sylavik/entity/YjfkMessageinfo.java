/*
 * Holds one feedback exchange: the user's text, time and head picture, the admin's reply text,
 * time and head picture, a type and an is_history flag. The times are strings, and nothing formats
 * them.
 */
package cn.sylavik.entity;

/** A feedback message of the user and the reply of the admin. */
public class YjfkMessageinfo {
	/**
	 * type and is_history are plain ints that read 0 when unset; no range is checked here.
	 */
	private int type;
	private String feedbackcontent;
	private String feedbacktime;
	private String user_head_pic;
	/**
	 * The reply fields are independent of the feedback fields, so a message without a reply leaves
	 * them null.
	 */
	private String replycontent;
	private String replytime;
	private String admin_head_pic;
	private int is_history;

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getFeedbackcontent() {
		return feedbackcontent;
	}
	public void setFeedbackcontent(String feedbackcontent) {
		this.feedbackcontent = feedbackcontent;
	}
	public String getFeedbacktime() {
		return feedbacktime;
	}
	public void setFeedbacktime(String feedbacktime) {
		this.feedbacktime = feedbacktime;
	}
	public String getUser_head_pic() {
		return user_head_pic;
	}
	public void setUser_head_pic(String user_head_pic) {
		this.user_head_pic = user_head_pic;
	}
	public String getReplycontent() {
		return replycontent;
	}
	public void setReplycontent(String replycontent) {
		this.replycontent = replycontent;
	}
	public String getReplytime() {
		return replytime;
	}
	public void setReplytime(String replytime) {
		this.replytime = replytime;
	}
	public String getAdmin_head_pic() {
		return admin_head_pic;
	}
	public void setAdmin_head_pic(String admin_head_pic) {
		this.admin_head_pic = admin_head_pic;
	}
	public int getIs_history() {
		return is_history;
	}
	public void setIs_history(int is_history) {
		this.is_history = is_history;
	}
}
