package cn.sylavik.entity;

/** One level of a partner's distribution figures (first/second/third_level_data). */
public class HeHuoRenFenXiaoinfo {
}
