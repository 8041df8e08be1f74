package cn.sylavik.entity;

/** The member data of a takeaway shop (shopMemberInfo). */
public class ZhypShopMenberInfo {
}
