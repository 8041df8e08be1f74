package cn.sylavik.entity;

/** One good of a takeaway shop's main list (productLists). */
public class ZhypMainGoodInfo {
}
