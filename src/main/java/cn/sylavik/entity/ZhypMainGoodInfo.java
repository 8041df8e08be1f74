package cn.sylavik.entity;

/** A good of a takeaway shop's list (productLists). */
public class ZhypMainGoodInfo {
}
