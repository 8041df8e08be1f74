/*
 * Stores a partner's profile fields behind plain getters and setters, with no validation.
 */
package cn.sylavik.entity;

/**
 * A partner: avatar, names, who recommended them, and 1 when they are a distributor.
 */
public class HeHuoRenInfo {
	/**
	 * A primitive int, so a partner whose flag was never set reads 0, the same as a
	 * non-distributor.
	 */
	private int is_distributor;
	private String headpic;
	private String nickname;
	private String username;
	/**
	 * Free text: nothing here resolves it to another partner record.
	 */
	private String recommended;

	public int getIs_distributor() {
		return is_distributor;
	}

	public void setIs_distributor(int is_distributor) {
		this.is_distributor = is_distributor;
	}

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

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getRecommended() {
		return recommended;
	}

	public void setRecommended(String recommended) {
		this.recommended = recommended;
	}
}
