/*
 * Holds a post's text and share link together with a list of AdvertiseInfo pictures.
 */
package cn.sylavik.entity;

import java.util.List;

/** A marketing post: its text, its share link and its pictures. */
public class TeSeTuWenInfo {
	private String text;
	private String shareLink;
	/**
	 * setImg keeps the given list itself, not a copy, and the list is null when never set.
	 */
	private List<AdvertiseInfo> img;

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getShareLink() {
		return shareLink;
	}
	public void setShareLink(String shareLink) {
		this.shareLink = shareLink;
	}
	public List<AdvertiseInfo> getImg() {
		return img;
	}
	public void setImg(List<AdvertiseInfo> img) {
		this.img = img;
	}
}
