package cn.sylavik.entity;

/** Held by a data entity; nothing reads its members yet. */
public class ZhypShopMenberInfo {
}
