package cn.sylavik.entity;

/** One province, city or area to choose from (provinces, citys, areas). */
public class ZhypLocationInfo {
}
