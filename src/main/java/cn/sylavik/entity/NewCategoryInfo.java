package cn.sylavik.entity;

/** One category of a takeaway shop's menu (categoryLists). */
public class NewCategoryInfo {
}
