package cn.sylavik.entity;

/** One good in the shopping cart. */
public class Cart {
	private long ctime;// 加入购物车的时间

	public long getCtime() {
		return ctime;
	}
}
