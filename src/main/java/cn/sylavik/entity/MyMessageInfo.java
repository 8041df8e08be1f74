package cn.sylavik.entity;

/**
 * 
 * 我的消息model
 * 
 */
public class MyMessageInfo implements Cloneable {
	/**
	 * type decides which fields equals compares, so renaming a type value changes which messages
	 * count as equal.
	 */
	private String type;
	private String title;
	private int is_online;
	private String logo;
	private String store_name;
	private int has_red_point;
	private String sid;
	private String to_uid;
	private int clientUid;
	private int msg_id;
	private int uid;
	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getHas_red_point() {
		return has_red_point;
	}

	public void setHas_red_point(int has_red_point) {
		this.has_red_point = has_red_point;
	}

	public int getMsg_id() {
		return msg_id;
	}

	public void setMsg_id(int msg_id) {
		this.msg_id = msg_id;
	}

	public String getTo_uid() {
		return to_uid;
	}

	public void setTo_uid(String to_uid) {
		this.to_uid = to_uid;
	}

	public int getIs_online() {
		return is_online;
	}

	public void setIs_online(int is_online) {
		this.is_online = is_online;
	}

	public int getClientUid() {
		return clientUid;
	}

	public void setClientUid(int clientUid) {
		this.clientUid = clientUid;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * This is a shallow copy. Every field is a primitive or an immutable String, so the copy
	 * shares no mutable state. null is returned only if super.clone throws.
	 */
	@Override
	public Object clone() {
		MyMessageInfo copy = null;
		try {
			copy = (MyMessageInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return copy;
	}

	/**
	 * A "系统消息" matches on type alone, a "创客伙伴" also needs to_uid to match, and any other type
	 * compares only uid, with a message that is of neither of those two types. getType() and
	 * getTo_uid() on the argument are dereferenced with no null check.
	 */
	@Override
	public boolean equals(Object o) {

		if (o instanceof MyMessageInfo) {
			MyMessageInfo other = (MyMessageInfo) o;
			if (other.getType().equals("系统消息")) {
				return other.getType().equals(this.type);
			} else if (other.getType().equals("创客伙伴")) {
				if (other.getType().equals(this.type)
						&& other.getTo_uid().equals(this.to_uid)) {
					return true;
				} else {
					return false;
				}
			} else {
				return other.uid == this.uid && !"系统消息".equals(this.type)
						&& !"创客伙伴".equals(this.type);
			}
		} else {
			return false;
		}
	}

	/**
	 * Follows equals: the type of a "系统消息", the to_uid of a "创客伙伴", and otherwise uid * 38, for
	 * example uid 2 gives 76.
	 */
	@Override
	public int hashCode() {
		if ("系统消息".equals(this.type)) {
			return this.type.hashCode();
		} else if ("创客伙伴".equals(this.type)) {
			return String.valueOf(this.to_uid).hashCode();
		}
		return this.uid * 37 + this.uid;
	}

}
