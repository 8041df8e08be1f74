package cn.sylavik.entity;

/** A spec (attribute) of a takeaway good. */
public class ZhypGoodAttr {
	private String attribute;

	public String getAttribute() {
		return attribute;
	}
	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}
}
