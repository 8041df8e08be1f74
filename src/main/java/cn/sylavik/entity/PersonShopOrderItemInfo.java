package cn.sylavik.entity;

/** One product of a personal shop's order (products). */
public class PersonShopOrderItemInfo {
}
