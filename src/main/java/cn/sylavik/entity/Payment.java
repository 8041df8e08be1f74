package cn.sylavik.entity;

import java.io.Serializable;

/** A payment way offered at the cashier; it travels in the "payment_list" extra. */
public class Payment implements Serializable {
	private static final long serialVersionUID = 1L;
}
