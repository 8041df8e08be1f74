package cn.sylavik.entity;

/** One product shown with a market shop (products). */
public class MarketShopProduct {
}
