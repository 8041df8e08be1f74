package cn.sylavik.entity;

/** One spec key of a good, with its values (chineseAttr). */
public class GoodAttrKey {
}
