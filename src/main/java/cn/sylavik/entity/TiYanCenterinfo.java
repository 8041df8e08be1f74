/*
 * Holds one trial-centre review: author headpic and nickname, time, trial id and product name,
 * content, a CommentPic list and donate_score_explain, all as plain fields.
 */
package cn.sylavik.entity;

import java.util.List;

/** A review of the trial centre: who wrote it, on which trial (activity_id), its text and pictures. */
public class TiYanCenterinfo {
	private String headpic;
	private String nickname;
	/**
	 * Kept as a String, unlike the long second-valued ctime of other entities, so nothing here
	 * converts it.
	 */
	private String ctime;
	/**
	 * A plain int that reads 0 when unset.
	 */
	private int activity_id;
	private String activity_product_name;
	private String content;
	/**
	 * Holds the very list passed to setPics, not a copy, and is null when never set, so readers
	 * must check before iterating.
	 */
	private List<CommentPic> pics;
	/**
	 * Free text stored alongside the review; nothing here computes a score.
	 */
	private String donate_score_explain;

	public String getHeadpic() {
		return headpic;
	}
	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getCtime() {
		return ctime;
	}
	public void setCtime(String ctime) {
		this.ctime = ctime;
	}
	public int getActivity_id() {
		return activity_id;
	}
	public void setActivity_id(int activity_id) {
		this.activity_id = activity_id;
	}
	public String getActivity_product_name() {
		return activity_product_name;
	}
	public void setActivity_product_name(String activity_product_name) {
		this.activity_product_name = activity_product_name;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public List<CommentPic> getPics() {
		return pics;
	}
	public void setPics(List<CommentPic> pics) {
		this.pics = pics;
	}
	public String getDonate_score_explain() {
		return donate_score_explain;
	}
	public void setDonate_score_explain(String donate_score_explain) {
		this.donate_score_explain = donate_score_explain;
	}
}
