package cn.sylavik.entity;

import java.io.Serializable;

/** One good of an order (good_list); it travels with its Serializable OrderInfo. */
public class OrderItem implements Serializable {
	private static final long serialVersionUID = 1L;
}
