package cn.sylavik.entity;

/** A good of a takeaway shop (productInfo). */
public class ZhypGoodInfo {
}
