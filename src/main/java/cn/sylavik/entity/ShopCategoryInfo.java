package cn.sylavik.entity;

/** One category of a shop's goods (category). */
public class ShopCategoryInfo {
}
