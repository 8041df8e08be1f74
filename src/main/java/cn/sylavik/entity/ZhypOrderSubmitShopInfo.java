package cn.sylavik.entity;

/** The shop of a takeaway order being submitted (shopInfo). */
public class ZhypOrderSubmitShopInfo {
}
