package cn.sylavik.entity;

/** One good of a takeaway order being submitted (productsInfo). */
public class ZhypOrderSubmitGoodInfo {
}
