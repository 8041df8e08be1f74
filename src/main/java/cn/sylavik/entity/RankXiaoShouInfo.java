/*
 * Holds one sales-ranking row as three strings.
 */
package cn.sylavik.entity;

/**
 * One row of the sales ranking: avatar, nickname and the amount c, shown as it comes.
 */
public class RankXiaoShouInfo {
	private String headimgurl;
	private String nickname;
	/**
	 * A String, unlike the int count in RankUserInfo, so the amount keeps the exact text received
	 * and nothing here parses it.
	 */
	private String c;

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

	public String getC() {
		return c;
	}

	public void setC(String c) {
		this.c = c;
	}
}
