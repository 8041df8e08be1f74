package cn.sylavik.entity;

/** A category of a takeaway shop's goods (categoryLists). */
public class NewCategoryInfo {
}
