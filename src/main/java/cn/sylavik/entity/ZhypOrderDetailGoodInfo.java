package cn.sylavik.entity;

/** One good of a takeaway order's detail (product_info). */
public class ZhypOrderDetailGoodInfo {
}
