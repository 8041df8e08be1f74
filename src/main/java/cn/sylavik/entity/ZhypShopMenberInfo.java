package cn.sylavik.entity;

/** The member details of a takeaway shop or its order (shopMemberInfo). */
public class ZhypShopMenberInfo {
}
