/*
 * Groups the text fields of one buyer comment with a list of CommentPic entries, all as plain
 * mutable properties with no validation.
 */
package cn.sylavik.entity;

import java.util.List;

/** A buyer's comment on a good, with its pictures and the shop's reply. */
public class GoodCommentInfo {
	private String commentator;
	private String productAttr;
	/**
	 * Kept as text, so no parsing or time-zone handling happens here.
	 */
	private String commentTime;
	private String levelName;
	private String commentContent;
	private String reply;
	/**
	 * Holds the very list passed to setPics, not a copy, so later changes to that list show
	 * through here; it is null when never set, so readers must check it before iterating.
	 */
	private List<CommentPic> pics;

	public String getCommentator() {
		return commentator;
	}
	public void setCommentator(String commentator) {
		this.commentator = commentator;
	}
	public String getProductAttr() {
		return productAttr;
	}
	public void setProductAttr(String productAttr) {
		this.productAttr = productAttr;
	}
	public String getCommentTime() {
		return commentTime;
	}
	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}
	public String getLevelName() {
		return levelName;
	}
	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}
	public String getCommentContent() {
		return commentContent;
	}
	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}
	public String getReply() {
		return reply;
	}
	public void setReply(String reply) {
		this.reply = reply;
	}
	public List<CommentPic> getPics() {
		return pics;
	}
	public void setPics(List<CommentPic> pics) {
		this.pics = pics;
	}
}
