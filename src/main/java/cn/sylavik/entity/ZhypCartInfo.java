package cn.sylavik.entity;

/** One good in a takeaway shop's cart (product_info). */
public class ZhypCartInfo {
}
