package cn.sylavik.entity;

/** The delivery terms of a takeaway shop (shopInfo). */
public class ZhypShopPeiSongInfo {
}
