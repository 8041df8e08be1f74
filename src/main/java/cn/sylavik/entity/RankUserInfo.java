/*
 * Holds one ranking row.
 */
package cn.sylavik.entity;

/**
 * One row of the ranking: avatar, nickname and the count c.
 */
public class RankUserInfo {
	private String headimgurl;
	private String nickname;
	/**
	 * A primitive int, so a missing count reads 0, and the row cannot tell zero apart from absent.
	 */
	private int c;

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getC() {
		return c;
	}

	public void setC(int c) {
		this.c = c;
	}
}
