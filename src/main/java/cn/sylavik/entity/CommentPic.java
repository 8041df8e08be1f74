package cn.sylavik.entity;

/** A picture of a review, by its full address. */
public class CommentPic {
	private String src;

	public String getSrc() {
		return src;
	}
	public void setSrc(String src) {
		this.src = src;
	}
}
