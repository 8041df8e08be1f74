package cn.sylavik.entity;

/** A region without free shipping (pinkage_special_area). */
public class NotBaoYouPlaceInfo {
}
