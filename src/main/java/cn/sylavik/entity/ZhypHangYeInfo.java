package cn.sylavik.entity;

/** One trade of the takeaway shops (industry_types). */
public class ZhypHangYeInfo {
}
